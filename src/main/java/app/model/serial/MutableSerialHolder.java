/*
 * Combines rm.f_2 and rm.d_2 with a descriptor getter and a SerialHandle setter.
 */
package app.model.serial;

public interface MutableSerialHolder extends rm.f_2, rm.d_2 {

    SerialDescriptor getDescriptor();

    void setHandle(SerialHandle handle);
}
