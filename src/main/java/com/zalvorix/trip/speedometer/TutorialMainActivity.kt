/*
 * Runs a three-page onboarding slider whose foreground overlay holds a next button, a go-to-app
 * button, a loading label and a percentage progress text. The base activity drives the flow
 * through callbacks: scrolling blends the tint of both buttons, selecting a page sets what the
 * overlay shows from the last-page and ads-loaded flags, and arming the interstitial forces the
 * ready state. Every callback reads the lateinit foreground binding, which only bindViews assigns.
 * The progress animator is cancelled before each restart and on destroy.
 */
package com.zalvorix.trip.speedometer

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator

import com.google.android.material.animation.ArgbEvaluatorCompat

import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity

import app.binding.OnboardingForegroundBinding
import app.binding.ImageTextTitleBinding as OnboardingPageBinding

import slider.EmptyDataBinding
import slider.PageSlider

import util.LifecycleHelper

import ads.InterstitialConfig

class TutorialMainActivity : BaseOnBoardingActivity() {

    private lateinit var foreground: OnboardingForegroundBinding
    /**
     * Holds the running progress animator so a restart or onDestroy can cancel it; it is null when
     * none is running.
     */
    private var progressAnimator: ValueAnimator? = null

    private val pinkColor = Color.parseColor("#ED6798")
    private val amberColor = Color.parseColor("#EAB34D")
    private val greenColor = Color.parseColor("#65C97F")

    override fun getPlacementId(): String? = null

    override fun getInterstitialTimeoutKey(): String = "onboarding_interstitial_timeout"

    override fun bindViews() {
        LifecycleHelper.install(this)
        foreground = createForeground(OnboardingForegroundBinding::inflate)
        // Advances one page with a smooth scroll; onPageSelected hides this button on the last
        // page.
        foreground.next.setOnClickListener { pager.setCurrentItem(pager.currentItem + 1, true) }
        foreground.btnGoToApp.setOnClickListener {
            finishOnboarding(true)
        }
    }

    override fun getNextActivityClass(): Class<*> =
        RadarMainActivity::class.java

    override fun createAdapterHelper(): EmptyDataBinding =
        EmptyDataBinding.Slider {
            // One transformer lambda is shared by all three pages, so each gets the same slide and
            // title fade.
            val transformer: (OnboardingPageBinding, Float) -> Unit =
                { binding, offset -> applyPageOffset(binding, offset) }

            page(
                R.layout.onboarding_page,
                OnboardingPageBinding::bind
            ) { configureFirstPage(transformer, this) }

            page(
                R.layout.onboarding_page,
                OnboardingPageBinding::bind
            ) { configureSecondPage(transformer, this) }

            page(
                R.layout.onboarding_page,
                OnboardingPageBinding::bind
            ) { configureThirdPage(transformer, this) }
        }

    override fun onPageScrolled(pos: Int, offset: Float) {
        super.onPageScrolled(pos, offset)
        // Blend the button tint between the colors of the current and the next page
        val (from, to) = when (pos) {
            0 -> pinkColor to amberColor
            1 -> amberColor to greenColor
            else -> greenColor to greenColor
        }
        val color = ArgbEvaluatorCompat.getInstance().evaluate(
            offset, from, to
        )
        foreground.next.backgroundTintList = ColorStateList.valueOf(color)
        foreground.btnGoToApp.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun onPageSelected(pos: Int, isLast: Boolean, isAdsLoaded: Boolean) {
        // On the last page the next button is replaced by the last-page container.
        foreground.lastPageContainer.visibility = if (isLast) View.VISIBLE else View.GONE
        foreground.next.visibility = if (isLast) View.GONE else View.VISIBLE

        // Until ads are loaded, the loading label and progress text show and the go-to-app button
        // stays hidden.
        foreground.loading.visibility = if (isAdsLoaded) View.GONE else View.VISIBLE
        foreground.progress.visibility = if (isAdsLoaded) View.GONE else View.VISIBLE
        // Tests the visibility set just above, so the animation runs only while the progress text
        // is shown.
        if (foreground.progress.visibility == View.VISIBLE) {
            startProgressAnimation()
        } else {
            stopProgressAnimation()
        }
        foreground.btnGoToApp.visibility = if (isAdsLoaded) View.VISIBLE else View.GONE
    }

    private fun startProgressAnimation() {
        progressAnimator?.cancel()
        // Counts from 0 to 98 linearly over 2000 ms, one step about every 20 ms, and ends at 98
        // instead of 100.
        progressAnimator = ValueAnimator.ofInt(0, 98).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val progressValue = animator.animatedValue as Int
                // The percent sign comes before the number, so 42 shows as "%42".
                foreground.progress.text = "%$progressValue"
            }
            start()
        }
    }

    private fun stopProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The update listener writes to the foreground binding, so the animator is cancelled to
        // stop it touching a destroyed activity's views.
        stopProgressAnimation()
    }

    override fun onInterstitialArmed() {
        // This callback gets no position, so the last-page flag comes from the pager; the rest
        // matches onPageSelected with ads loaded.
        val isLastPage = pager.currentItem == adapterHelper.lastIndex()
        foreground.lastPageContainer.visibility = if (isLastPage) View.VISIBLE else View.GONE
        foreground.next.visibility = if (isLastPage) View.GONE else View.VISIBLE
        foreground.loading.visibility = View.GONE
        foreground.progress.visibility = View.GONE
        foreground.btnGoToApp.visibility = View.VISIBLE
    }

    // The title slides faster than the text and image; it fades to black while swiping back
    private fun applyPageOffset(binding: OnboardingPageBinding, offset: Float) {
        // With root width 1000 and offset -0.4, the text and image shift by 400 and the title by
        // 500.
        val positiveOffset = -offset
        binding.title.translationX = binding.root.width * positiveOffset * 1.25f
        binding.text.translationX = binding.root.width * positiveOffset
        binding.image.translationX = binding.root.width * positiveOffset
        // At zero and positive offsets the title stays white.
        if (offset >= 0f) {
            binding.title.setTextColor(Color.WHITE)
            return
        }
        // The factor 6 makes the fade fast: at offset -0.1 the fraction is 0.6, and it reaches 1
        // near offset -1/6.
        val textColor = ArgbEvaluatorCompat().evaluate(
            positiveOffset * 6f, Color.WHITE, Color.BLACK
        )
        binding.title.setTextColor(textColor)
    }

    /**
     * Sets the first page's title, text and image when bound and attaches the shared transformer;
     * the other two pages differ only in resources.
     */
    private fun configureFirstPage(transformer: (OnboardingPageBinding, Float) -> Unit, page: PageSlider.Page<OnboardingPageBinding>) {
        page.onPageBind {
            title.setText(R.string.onboarding_title1)
            text.setText(R.string.onboarding_text1)
            image.setImageResource(R.drawable.radar_radar_on_boarding_p1)
        }
        page.onPageTransform(transformer)
    }

    private fun configureSecondPage(transformer: (OnboardingPageBinding, Float) -> Unit, page: PageSlider.Page<OnboardingPageBinding>) {
        page.onPageBind {
            title.setText(R.string.onboarding_title2)
            text.setText(R.string.onboarding_text2)
            image.setImageResource(R.drawable.radar_radar_on_boarding_p2)
        }
        page.onPageTransform(transformer)
    }

    private fun configureThirdPage(transformer: (OnboardingPageBinding, Float) -> Unit, page: PageSlider.Page<OnboardingPageBinding>) {
        page.onPageBind {
            title.setText(R.string.onboarding_title3)
            text.setText(R.string.onboarding_text3)
            image.setImageResource(R.drawable.radar_radar_on_boarding_p3)
        }
        page.onPageTransform(transformer)
    }

    /**
     * Gives the base class its interstitial configuration, built from a fixed id string.
     */
    override fun createAdsProvider(): InterstitialConfig =
        InterstitialConfig("applovin_interstitial_id")
}
