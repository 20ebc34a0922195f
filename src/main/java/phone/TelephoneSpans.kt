/*
 * Marks a phone number inside spannable text with a TtsSpan, so that text-to-speech reads it as a
 * telephone number. The text is parsed with libphonenumber without a default region. When parsing
 * succeeds, its country code and national number fill the span. When parsing fails, the raw text,
 * reduced to dialpad characters, becomes the number parts.
 */
package phone

import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.style.TtsSpan

object TelephoneSpans {

    /**
     * This is read when the object is first initialised, so PhoneNumberUtilHolder must be set
     * before TelephoneSpans is first used.
     */
    private val phoneNumberUtil = PhoneNumberUtilHolder.phoneNumberUtil

    fun applyTtsSpan(s: Spannable, start: Int, end: Int) {
        val numberString = s.subSequence(start, end).toString()
        val span = buildTelephoneSpan(numberString)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge outside the
        // span.
        s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun buildTelephoneSpan(numberString: String): TtsSpan {
        val parsed = runCatching {
            phoneNumberUtil.parse(numberString, null)
        }.getOrNull()

        return TtsSpan.TelephoneBuilder().apply {
            if (parsed != null) {
                if (parsed.hasCountryCode()) {
                    setCountryCode(parsed.countryCode.toString())
                }

                if (setNumberParts(parsed.nationalNumber.toString()) == null) {
                    setNumberParts(normalizeNumber(numberString))
                }
            } else {
                setNumberParts(normalizeNumber(numberString))
            }
        }.build()
    }

    // Replaces every non-dialpad character with a space, collapses runs of spaces and trims.
    private fun normalizeNumber(
        phoneNumber: CharSequence
    ): String {
        val builder = StringBuilder(phoneNumber.length)
        for (c in phoneNumber) {
            val validChar = if (PhoneNumberUtils.is12Key(c)) c else ' '
            builder.append(validChar)
        }
        // For example, "(555) 123-4567" becomes " 555  123 4567", then " 555 123 4567" once runs
        // of spaces collapse, and "555 123 4567" after trimming.
        return builder.toString().replace("\u0020+".toRegex(), " ").trim()
    }
}
