package com.helper.ads.library.core.onboarding

import android.view.View

/**
 * One onboarding page as SliderAdapter shows it: viewType is its layout, and modifierFactory makes
 * the PageModifier that binds the inflated view and follows the sliding.
 */
class OnboardingPage(
    val viewType: Int,
    val modifierFactory: ((View) -> PageModifier)?
)

interface PageModifier {
    fun attach()

    /**
     * progress is the page's offset from the centre: 0 shown, -1/1 a full page away.
     */
    fun slide(progress: Float)
}
