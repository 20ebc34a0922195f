/*
 * Converts an a_2 text into an Android SpannableString: buildSpannedString copies the string from
 * f(), then sets spans in four passes over the ranges from e(), g, h and d. Ranges from e() go
 * through k1_2.b into applyStyles, which lays down the k2.b_2 spans plus a StyleSpan, underline or
 * strikethrough and a ScaleXSpan, each of those only when its value is non-null. Ranges from d()
 * get a span from linkSpans chosen by the tag's type.
 */
package text.spans

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import e2.a_2
import e2.k1_2
import e2.q1_2
import e2.r1_2
import f2.g_2
import f2.o_2
import f2.q_2
import l2.h_2
import m2.d_2

fun applyStyles(
    string: SpannableString,
    style: k1_2,
    start: Int,
    end: Int,
    density: d_2,
    resolver: g_2.a_2
) {
    k2.b_2.b(string, style.g(), start, end)
    k2.b_2.c(string, style.j(), density, start, end)
    if (style.m() != null) {
        val fallbackWeight = style.m() ?: q_2.b.a()
        val styleType = o_2.a.b()
        // All spans here are exclusive on both ends, so text typed at a range edge does not take
        // on the style.
        string.setSpan(
            StyleSpan(f2.d_2.c(fallbackWeight, styleType)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (style.q() != null) {
        // The two checks are separate, so one range can carry both underline and strikethrough.
        if (style.q()?.c(h_2.b.b()) == true) string.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (style.q()?.c(h_2.b.a()) == true) string.setSpan(
            StrikethroughSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (style.r() != null) string.setSpan(
        android.text.style.ScaleXSpan(style.r()!!.a()),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    k2.b_2.d(string, style.o(), start, end)
    k2.b_2.a(string, style.d(), start, end)
}

fun buildSpannedString(text: a_2, density: d_2, fontFamilyResolver: g_2.a_2, linkSpans: e_2): SpannableString {
    val string = SpannableString(text.f())
    // apply span styles
    text.e()?.forEach { r ->
        val ss = r.a() as k1_2
        val s = r.b()
        val e = r.c()
        applyStyles(
            string,
            k1_2.b(ss, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65503, null),
            s,
            e,
            density,
            fontFamilyResolver
        )
    }
    // This pass and the next two ask for ranges over the whole text, from 0 to length.
    text.g(0, text.length()).forEach { r ->
        val paragraphStyleMerge = (r.a() as q1_2)
        val start = r.b()
        val end = r.c()
        string.setSpan(k2.c_2.a(paragraphStyleMerge), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text.h(0, text.length()).forEach { r ->
        val p = r.a() as r1_2
        string.setSpan(linkSpans.c(p), r.b(), r.c(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // links
    text.d(0, text.length()).forEach { range ->
        if (range.f() == range.d()) return@forEach
        val tag = range.e() as e2.e_2
        when (tag) {
            is e2.e_2.b_2 -> {
                // Only this branch calls cloneLinkRange, and here the tag is known to be
                // e2.e_2.b_2.
                val span = linkSpans.b(range.cloneLinkRange())
                string.setSpan(span, range.f(), range.d(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> {
                val span = linkSpans.a(range)
                string.setSpan(span, range.f(), range.d(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return string
}

/**
 * Rebuilds the range with its tag cast to e2.e_2.b_2 and the same f() and d() ends; any other tag
 * throws ClassCastException.
 */
fun a_2.b_2<e2.e_2>.cloneLinkRange(): a_2.b_2<e2.e_2.b_2> {
    return a_2.b_2(this.e() as e2.e_2.b_2, this.f(), this.d())
}
