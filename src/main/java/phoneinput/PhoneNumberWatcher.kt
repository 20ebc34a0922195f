/*
 * Reformats a phone number field as the user types, using the as-you-type formatter for the given
 * region. Each edit forces one leading "+". An edit that removes or inserts a separator character
 * turns formatting off until the field is cleared back to "+". Otherwise, all dialable characters
 * are fed back into the formatter with the cursor's digit remembered. The formatted text then
 * replaces the field and the cursor is restored. The editing flag makes the watcher ignore
 * callbacks caused by its own replace calls.
 */
package phoneinput

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import java.util.Locale
import phone.PhoneNumberUtilHolder
import phone.TelephoneSpans

internal class PhoneNumberWatcher(regionCode: String = Locale.getDefault().country) : TextWatcher {
    /**
     * Set while this watcher rewrites the Editable, so the callbacks its own replace calls trigger
     * return early.
     */
    private var editing: Boolean = false
    private var suppressed: Boolean = false
    private val formatter = PhoneNumberUtilHolder.phoneNumberUtil.getAsYouTypeFormatter(regionCode)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The count characters at start are about to be replaced, so a deletion or replacement
        // touching a separator turns formatting off.
        if (!editing && !suppressed && count > 0 && hasDigitsInRange(s, start, count)) {
            markSuppressed()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!editing && !suppressed && count > 0 && hasDigitsInRange(s, start, count)) {
            markSuppressed()
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (editing) return

        if (!s.startsWith("+")) {
            editing = true
            // Strips every "+" and puts one in front, e.g. "12+3" becomes "+123", then moves the
            // cursor to the end.
            val fixed = "+" + s.toString().replace("+", "")
            s.replace(0, s.length, fixed)
            Selection.setSelection(s, s.length)
            editing = false
        }

        // Formatting stays off until the field holds nothing but "+".
        if (suppressed) {
            suppressed = s.isNotEmpty() && s.toString() != "+"
            return
        }

        val cursor = Selection.getSelectionEnd(s)
        val prefix = formatAtCursor(s, cursor)

        if (prefix != null) {
            // Position in the formatted text of the remembered digit, read before replace so the
            // cursor can follow that digit.
            val prefixLen = formatter.getRememberedPosition()
            editing = true
            s.replace(0, s.length, prefix)

            // Moves the cursor only if the Editable now holds exactly the formatted text.
            if (prefix == s.toString()) {
                Selection.setSelection(s, prefixLen)
            }

            editing = false
        }

        // Not reached while formatting is suppressed, because that branch returns first.
        TelephoneSpans.applyTtsSpan(s, 0, s.length)
    }

    private fun formatAtCursor(s: CharSequence, cursor: Int): String? {
        // Index of the character just before the cursor.
        val cursorIndex = cursor - 1
        formatter.clear()

        // Each character is fed one step late, so the cursor flag set after it can still apply to
        // it. The NUL char means none seen yet. E.g. "+12" with cursor 3 feeds "+" and "1"
        // plainly, then remembers "2".
        var lastDigit: Char = 0.toChar()
        var formatted: String? = null
        var hasCursor = false

        for (i in s.indices) {
            val c = s[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastDigit != 0.toChar()) {
                    formatted = formatDigit(lastDigit, hasCursor)
                    hasCursor = false
                }
                lastDigit = c
            }
            if (i == cursorIndex) {
                hasCursor = true
            }
        }

        // Feeds the last dialable character. A field with none gives null and is left unchanged.
        return if (lastDigit != 0.toChar()) formatDigit(lastDigit, hasCursor) else formatted
    }

    private fun formatDigit(digit: Char, hasCursor: Boolean): String {
        return if (hasCursor) formatter.inputDigitAndRememberPosition(digit) else formatter.inputDigit(digit)
    }

    private fun markSuppressed() {
        suppressed = true
        // Drops the formatter's accumulated input while formatting is off.
        formatter.clear()
    }

    private fun hasDigitsInRange(s: CharSequence, start: Int, count: Int): Boolean {
        // True if any character in the range is a separator, meaning it is not a dialable
        // character as judged by PhoneNumberUtils.
        return (start until start + count).any { index -> !PhoneNumberUtils.isNonSeparator(s[index]) }
    }
}
