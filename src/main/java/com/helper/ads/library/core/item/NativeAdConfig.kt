package com.helper.ads.library.core.item

import android.graphics.drawable.Drawable

/**
 * The look of a native ad, set in the block of AdLoader.loadNative: corner, elevation, text
 * sizes, action button (colour or drawable) and fonts (font resource ids).
 */
class NativeAdConfig private constructor(
    val cornerRadius: Float?,
    val elevation: Float?,
    val titleTextSize: Float?,
    val bodyTextSize: Float?,
    val buttonColor: Int?,
    val buttonBackground: Drawable?,
    val titleFontFamily: Int?,
    val bodyFontFamily: Int?
) {
    /**
     * Each value has a short setter and a set- form; both set the same value, the last call wins.
     */
    class NativeAdConfigBuilder {
        private var cornerRadius: Float? = null
        private var elevation: Float? = null
        private var titleTextSize: Float? = null
        private var bodyTextSize: Float? = null
        private var buttonColor: Int? = null
        private var buttonBackground: Drawable? = null
        private var titleFontFamily: Int? = null
        private var bodyFontFamily: Int? = null

        fun cornerRadius(radius: Float) {
            cornerRadius = radius
        }

        fun setCornerRadius(radius: Float) = cornerRadius(radius)

        fun setElevation(elevation: Float) {
            this.elevation = elevation
        }

        fun titleTextSize(size: Float) {
            titleTextSize = size
        }

        fun bodyTextSize(size: Float) {
            bodyTextSize = size
        }

        fun actionButtonColor(color: Int?) {
            buttonColor = color
        }

        fun setButtonColor(color: Int?) = actionButtonColor(color)

        fun actionButtonDrawable(drawable: Drawable?) {
            buttonBackground = drawable
        }

        fun setButtonBackground(drawable: Drawable?) = actionButtonDrawable(drawable)

        fun titleFontFamily(font: Int?) {
            titleFontFamily = font
        }

        fun setTitleFontFamily(font: Int?) = titleFontFamily(font)

        fun bodyFontFamily(font: Int?) {
            bodyFontFamily = font
        }

        fun setBodyFontFamily(font: Int?) = bodyFontFamily(font)

        fun build() = NativeAdConfig(
            cornerRadius, elevation, titleTextSize, bodyTextSize,
            buttonColor, buttonBackground, titleFontFamily, bodyFontFamily
        )
    }
}
