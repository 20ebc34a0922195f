/*
 * Splash screen that supplies its own layout, colours and animation resources to
 * SplashActivityTelbeLio, along with the two activities that can follow it. It shows an
 * interstitial ad in the first session and an app-open ad in later ones.
 */
package com.zalvorix.trip.speedometer

import android.view.View
import app.ads2.SplashAppOpenAd
import app.ads2.SplashInterstitialAd
import adunit.AdManager
import com.telbelio.helper.library.splash.SplashActivityTelbeLio
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.binding.SplashBinding
import adloader.SplashAdLoader
import app.res.ColorRes
import app.res.DrawableRes
import app.res.RawRes
import util.LifecycleHelper

class SplashActivity : SplashActivityTelbeLio() {

    override val backgroundColorRes: Int get() = ColorRes.colorDarkBlue
    override fun getMainActivityClass(): Class<*> = RadarMainActivity::class.java
    override fun getNextActivityClass(): Class<*> = TutorialMainActivity::class.java

    var binding: SplashBinding? = null

    override fun onProgress(progress: Int) {
        // Writes a percent sign followed by the value, so 40 becomes "%40"; does nothing until
        // splashView has set binding.
        binding?.loading?.text = "%$progress"
    }

    override fun getAdLoader(): SplashAdLoader? {
        // Each loader gets its own ad key and its own timeout key.
        if (CoreSharedPreferences.isFirstSession)
            return SplashInterstitialAd(AdManager("applovin_interstitial_id"), "splash_interstitial_timeout")
        else
            return SplashAppOpenAd(AdManager("applovin_app_open_id"), "splash_app_open_timeout")
    }

    override fun getLottieResId(): Int = RawRes.lottie_load_2

    override fun getImageResId(): Int = DrawableRes.bg_exit_mask

    /**
     * Each read inflates a new layout and replaces binding.
     */
    override val splashView: View get() {
        val splashBinding = SplashBinding.inflate(layoutInflater)
        binding = splashBinding
        LifecycleHelper.install(this)
        return splashBinding.root
    }
}
