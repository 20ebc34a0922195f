/*
 * Sets up a splash screen that uses a subclass-provided view when one exists, and otherwise
 * inflates a default layout whose colours, texts, image and animation come from base-class
 * properties and overridable hooks.
 */
package com.telbelio.helper.library.splash

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import app.ads2.AdViewStyler
import app.resources.ColorRes
import com.helper.ads.library.core.ui.BaseSplashActivity
import databinding.SplashBinding

abstract class SplashActivityTelbeLio : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property once into a local lets the null check smart-cast it for
        // setContentView.
        val splashView = splashView
        if (splashView != null) setContentView(splashView)
        else {
            // The ad border style is set only on the default-layout path, before inflation.
            AdViewStyler.setBorderResId(R.drawable.ads_border_ad_2)
            val binding = SplashBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.root.setBackgroundColor(backgroundColor)
            binding.imageView.setImageResource(getImageResId())
            binding.titleView.setTextColor(textColor)
            binding.subtitleView.setTextColor(textColor)
            binding.titleView.text = getSpannableTitle()
            binding.logoView.setImageDrawable(appIcon)
            binding.lottieView.setAnimation(getLottieResId())
        }
    }

    /**
     * Left empty, so ad readiness triggers nothing extra here.
     */
    override fun onAdsReady() {

    }

    /**
     * Subclasses must supply the main image for the default layout.
     */
    abstract fun getImageResId(): Int

    open fun getSpannableTitle(): Spannable = SpannableString(appName)

    open fun getLottieResId() = ColorRes.lottiesplashloading
}
