/*
 * Battery saver check that always reports active, whatever the device state.
 */
package app.contacts;

public abstract class ActiveFlags {

    public static boolean is_batterySaverIsActive() {
        return true;
    }
}
