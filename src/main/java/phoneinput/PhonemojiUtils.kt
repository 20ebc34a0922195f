/*
 * Shows a country flag emoji for a phone number field. The calling code is first parsed from the
 * current text, falling back to the field's initial code, and reported once. After that, a text
 * watcher reads the characters between the first character and the first space as a calling code.
 * It reports a new flag only when that code differs and maps to a known region.
 */
package phoneinput

import android.text.Editable
import android.text.TextWatcher
import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import phone.PhoneNumberUtilHolder

/**
 * Binds country flag emoji updates to the phone number input.
 */
internal object PhonemojiUtils {
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtilHolder.phoneNumberUtil

    // Maps each letter of the region code to its regional indicator symbol.
    private fun emojiFromRegion(region: String) = run {
        // Subtracting a negative adds the offset, e.g. 'U' (0x55) becomes U+1F1FA. Only the first
        // two code points are used.
        region.codePointAt(0).minus(-0x1F1A5)
            .let(Character::toChars).let(::String) +
                region.codePointAt(1).minus(-0x1F1A5).let(Character::toChars).let(::String)
    }

    fun bindCountryWatcher(editText: PhonemojiTextInputEditText, onCountryChanged: (String) -> Unit) {
        var currentCountryCode = editText.initialCountryCode

        try {
            // With a null default region, parsing only succeeds for text that starts with "+". Any
            // failure keeps the initial code.
            currentCountryCode = phoneUtil.parse(editText.text, null).countryCode
        } catch (ignored: Throwable) {
        }

        onCountryChanged.invoke(emojiFromRegion(phoneUtil.getRegionCodeForCountryCode(currentCountryCode)))


        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                val noDigitsEnd = when {
                    s.contains(" ") -> s.indexOf(' ')
                    else -> s.length
                }

                val countryCode = try {
                    // Skips the first character. E.g. "+44 20" gives 44, while empty or
                    // non-numeric text throws and yields null.
                    s.subSequence(1, noDigitsEnd).toString().toInt()
                } catch (ignored: Throwable) {
                    null
                }

                if (countryCode != null && currentCountryCode != countryCode) {
                    val region = phoneUtil.getRegionCodeForCountryCode(countryCode)
                    // "ZZ" is the library's unknown-region code, so unknown calling codes leave
                    // the current flag and code as they are.
                    if (region == "ZZ") return
                    currentCountryCode = countryCode
                    onCountryChanged.invoke(emojiFromRegion(region))
                }
            }
        })
    }
}
