/*
 * Styles the part of a string before a delimiter, such as a number before its unit, with the
 * Regular12Dark appearance and a relative size factor. The delimiter and everything after it keep
 * their default style.
 */
package tracking

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import styles.TextStyles

/**
 * @func builds a [SpannableStringBuilder] styling the text before the delimiter
 * */
sealed class TextSpans {
    companion object {
        fun buildStyledText(context: Context, input: String, delimiter: Char, textSize: Float): SpannableStringBuilder {
            val builder = SpannableStringBuilder(input)
            val primarySpan: TextAppearanceSpan = TextAppearanceSpan(context, TextStyles.Regular12Dark)
            val sizeSpan: RelativeSizeSpan = RelativeSizeSpan(textSize)
            // The input must contain the delimiter. Otherwise indexOf returns -1 and setSpan
            // rejects the negative end. Example: "12.50 KM" with ' ' styles "12.50", indices 0 to
            // 5. Exclusive-exclusive spans do not grow over text inserted at either edge.
            builder.setSpan(primarySpan, 0, input.indexOf(delimiter), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(sizeSpan, 0, input.indexOf(delimiter), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }
}
