/*
 * Holds one shared PhoneNumberUtil that must be assigned before it is first read; a read before
 * that throws IllegalStateException.
 */
package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberUtilHolder {
    private var instance: PhoneNumberUtil? = null

    var phoneNumberUtil: PhoneNumberUtil
        get() = instance
            ?: throw IllegalStateException("PhoneNumberUtil instance hasn't been initialized.")
        set(phoneNumberUtil) {
            instance = phoneNumberUtil
        }
}
