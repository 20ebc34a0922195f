/*
 * Applies one fixed look to a native ad view placed inside a LinearLayout host. The Builder
 * gathers paddings in dp, colors and font ids, and build turns them into an immutable styler,
 * replacing any zero padding side with defaultPadding. bindAd swaps the host's children for the ad
 * view and spaces it either by padding or by margins on a chosen child. It then tints the border
 * and, when view ids are given, the background, title and body. addSpacer fills the host with an
 * empty view instead, and the border drawable is a class-wide setting read on each bindAd call.
 */
package app.ads2

import adapi.AdViewIds
import adresources.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * The constructor is private, so instances come only from Builder.build; fonts holds the title
 * font id first and the body font id second.
 */
class AdViewStyler private constructor(
    private val padding: RectF,
    private val titleColor: Int?,
    private val bodyColor: Int?,
    private val backgroundTint: Int?,
    private val accentTint: Int?,
    private val background: Drawable?,
    private val fonts: Pair<Int?, Int?>
) {

    class Builder {
        var left: Float = 0f
        private var top: Float = 0f
        private var right: Float = 0f
        private var bottom: Float = 0f
        /**
         * Fallback in dp for any side left at exactly 0f, so a side cannot end up at zero unless
         * this is also 0f.
         */
        var defaultPadding: Float = 1f
        private var accentTint: Int? = null
        private var background: Drawable? = null
        private var backgroundTint: Int? = null
        private var titleColor: Int? = null
        private var bodyColor: Int? = null
        private var titleFont: Int? = null
        private var bodyFont: Int? = null

        fun setAccentTint(color: Int?) {
            this.accentTint = color
        }

        fun setBackgroundTint(color: Int?) {
            this.backgroundTint = color
        }

        fun setTitleColor(color: Int?) {
            this.titleColor = color
        }

        fun setBodyColor(color: Int?) {
            this.bodyColor = color
        }

        fun build(): AdViewStyler {
            return AdViewStyler(
                padding = RectF(
                    paddingOrDefault(left),
                    paddingOrDefault(top),
                    paddingOrDefault(right),
                    paddingOrDefault(bottom)
                ),
                titleColor = titleColor,
                bodyColor = bodyColor,
                backgroundTint = backgroundTint,
                accentTint = accentTint,
                background = background,
                fonts = titleFont to bodyFont
            )
        }

        // A padding of zero falls back to the default padding.
        private fun paddingOrDefault(value: Float): Float {
            // With defaultPadding 1f, a value of 0f gives 1f and a value of 12f stays 12f.
            return if (value == 0f) defaultPadding else value
        }
    }

    fun bindAd(
        layout: LinearLayout?,
        adView: View,
        identifiers: AdViewIds?
    ) {
        // apply returns the layout, so the trailing ?: return exits only when layout is null, and
        // everything after it runs with a non-null host.
        layout?.apply {
            this.background = ColorDrawable(Color.WHITE)
            // Clearing the host first means it holds exactly one child, the ad view, however often
            // bindAd is called.
            removeAllViews()
            addView(adView)

            // Without ids there is no inner view to take margins, so the padding goes on the ad
            // view itself; with ids it is applied as margins instead.
            if (identifiers == null) {
                adView.applyPadding(padding)
            }

            identifiers?.marginViewId()?.let {
                adView.findViewById<View>(it)?.apply {
                    // Margins are set only when the child sits in a LinearLayout; a child under
                    // any other parent keeps its params unchanged.
                    if (layoutParams is LinearLayout.LayoutParams) {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.setMargins(
                            padding.left.dpToPx(adView.context.resources.displayMetrics),
                            padding.top.dpToPx(adView.context.resources.displayMetrics),
                            padding.right.dpToPx(adView.context.resources.displayMetrics),
                            padding.bottom.dpToPx(adView.context.resources.displayMetrics)
                        )
                        layoutParams = lp
                    }
                }
            }
        } ?: return

        // The border tint prefers backgroundTint, then titleColor, then a fixed light gray.
        val tintColor = backgroundTint ?: titleColor ?: Color.rgb(209, 209, 209)
        adView.setBackgroundResource(borderResId)
        adView.backgroundTintList = ColorStateList.valueOf(tintColor)

        identifiers?.apply {
            adView.findViewById<View>(backgroundViewId())?.apply {
                when {
                    // A supplied drawable takes priority over any tint; otherwise accentTint is
                    // used, and otherwise the theme's colorAccent is resolved from the host's
                    // context.
                    this@AdViewStyler.background != null -> {
                        this.background = this@AdViewStyler.background
                    }
                    accentTint != null -> {
                        backgroundTintList = ColorStateList.valueOf(accentTint)
                    }
                    else -> {
                        val typedValue = TypedValue()
                        layout.context.theme.resolveAttribute(
                            android.R.attr.colorAccent,
                            typedValue,
                            true
                        )
                        // Because resolveRefs is true, resolveAttribute leaves the resolved color
                        // value in data.
                        backgroundTintList = ColorStateList.valueOf(typedValue.data)
                    }
                }
            }

            // Unlike the body, the title id is always looked up, and a found view that is not a
            // TextView is skipped by the safe cast.
            adView.findViewById<View>(titleViewId()).apply {
                (this as? TextView)?.apply {
                    titleColor?.let { setTextColor(it) }
                    // ResourcesCompat.getFont can return null, and in that case the current
                    // typeface is kept.
                    fonts.first?.let { titleFontId ->
                        ResourcesCompat.getFont(context, titleFontId)?.let {
                            typeface = it
                        }
                    }
                }
            }

            // bodyViewId may be null, and then the whole body step is skipped.
            bodyViewId()?.let { id ->
                adView.findViewById<View>(id)?.apply {
                    (this as? TextView)?.apply {
                        bodyColor?.let { setTextColor(it) }
                        fonts.second?.let { bodyFontId ->
                            ResourcesCompat.getFont(context, bodyFontId)?.let {
                                typeface = it
                            }
                        }
                    }
                }
            }
        }
    }

    fun addSpacer(layout: LinearLayout?, height: Int) {
        layout?.apply {
            this.background = ColorDrawable(Color.WHITE)
            removeAllViews()
            val spacer = View(context)
            // addView without params gives the child LinearLayout.LayoutParams, which the cast
            // below relies on.
            addView(spacer)

            (spacer.layoutParams as LinearLayout.LayoutParams).apply {
                // With height 50 and top and bottom at the default 1, this gives 52dp, which is
                // 104px at density 2.
                this.height = (height + padding.top + padding.bottom).dpToPx(spacer.context.resources.displayMetrics)
                spacer.layoutParams = this
            }
        } ?: return
    }

    /**
     * Multiplies dp by the display density and rounds, so 8dp at density 2.75 gives 22px.
     */
    private fun Float.dpToPx(metrics: DisplayMetrics): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            metrics
        ).roundToInt()
    }

    /**
     * Replaces any padding the ad view already had, on all four sides.
     */
    private fun View.applyPadding(padding: RectF) {
        setPadding(
            padding.left.dpToPx(context.resources.displayMetrics),
            padding.top.dpToPx(context.resources.displayMetrics),
            padding.right.dpToPx(context.resources.displayMetrics),
            padding.bottom.dpToPx(context.resources.displayMetrics)
        )
    }

    companion object {
        // Drawable used as the ad view's border background.
        private var borderResId = R.drawable.ads_border_ad_2

        /**
         * The value is shared by every styler, including ones already built, and takes effect from
         * their next bindAd call.
         */
        fun setBorderResId(resId: Int) {
            borderResId = resId
        }
    }
}
