/*
 * Combines rm.e_2 and rm.c_2 with getters for a descriptor and a SerialHandle.
 */
package app.model.serial;

public interface SerialEncodable extends rm.e_2, rm.c_2 {
    SerialDescriptor getDescriptor();

    SerialHandle getHandle();
}
