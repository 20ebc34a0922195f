/*
 * Medium-rectangle container that puts a given ad view into a ConstraintLayout, sized by
 * constraints to the parent at a fixed ratio with small dp margins.
 */
package app.ads2

import adapi.MRecAd
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

abstract class MediumRectangleAd(adUnitId: String) : BaseAdContainer(adUnitId), MRecAd {
    override val format = InjectorTarget.M_REC

    /**
     * Replaces the layout's children with the given ad view, constrained to the parent at a 6:5 ratio
     */
    fun ConstraintLayout.embedAdView(adView: View): ConstraintLayout {
        // Dp are converted to pixels for the screen density, so 4 dp at density 2.0 gives 8 px;
        // toInt truncates fractions.
        val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics).toInt()
        val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.displayMetrics).toInt()
        // A 0 by 0 size means match-constraint, so the size comes from the four parent constraints
        // and the ratio.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            dimensionRatio = "6:5"
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }

        adView.layoutParams = params
        // Clears any earlier ad, so repeated calls leave exactly one child.
        removeAllViews()
        addView(adView)

        return this
    }
}
