/*
 * Drives a fixed four-item RecyclerView whose styling comes from UpdateDialogFragment.Config: a
 * looping shapes indicator, an update-available card, a progress bar and an up-to-date card. Each
 * view is styled once, from the optional config, when its holder is created. User actions and
 * animation outcomes leave through onItemAction as codes 2, 3 and 4. Attach and detach callbacks
 * start and stop the shapes loop, so its animator exists only while that view is on screen. The
 * progress animation runs only when a caller invokes startProgressAnimation on its holder.
 */
package app.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ItemHasUpdateBinding
import databinding.ItemShapesBinding
import databinding.ItemUpToDateBinding
import databinding.ItemProgressBinding

class LoadingAdapter(
    private val rawViewTypes: Boolean,
    private val config: UpdateDialogFragment.Config?,
    private val onItemAction: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In raw mode these values double as item positions, so their order fixes which view appears
     * where.
     */
    companion object {
        const val VIEW_TYPE_SHAPES = 0
        const val VIEW_TYPE_BUTTON = 1
        const val VIEW_TYPE_PROGRESS = 2
        const val VIEW_TYPE_BUTTON_2 = 3
    }

    /**
     * The count is always four; in non-raw mode positions 1 to 3 all show the same up-to-date
     * card.
     */
    override fun getItemCount(): Int = 4
    /**
     * With rawViewTypes true, position 2 maps to the progress view; with it false, position 2 maps
     * to VIEW_TYPE_BUTTON_2 and shows an up-to-date card.
     */
    override fun getItemViewType(position: Int): Int {
        if (rawViewTypes) return position
        if (position == 0) return VIEW_TYPE_SHAPES
        return VIEW_TYPE_BUTTON_2
    }

    /**
     * Nothing varies by position, so all content and styling is applied in onCreateViewHolder and
     * recycled holders need no rebinding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SHAPES -> {
                val b = ItemShapesBinding.inflate(li, parent, false)
                // A null config leaves the layout's own texts, images and colours untouched.
                config?.apply {
                    b.title.setTextColor(textColor)
                    b.title.setText(loadingTitle)
                    b.subtitle.setTextColor(textColor)
                    b.subtitle.setText(loadingSubTitle)
                    // Every child of the shapes container is tinted; these are the same children
                    // that startShapeAnimation animates.
                    b.shapes.children.forEach {
                        it.backgroundTintList = ColorStateList.valueOf(tint)
                    }
                }
                ShapesViewHolder(b)
            }
            VIEW_TYPE_PROGRESS -> {
                val b = ItemProgressBinding.inflate(li, parent, false)
                config?.apply {
                    b.title.setText(updatingTitle)
                    b.title.setTextColor(textColor)
                    b.percent.setTextColor(textColor)
                    b.progressIndicator.setIndicatorColor(tint)
                    b.progressIndicator.setTrackColor(unSelectedTint)
                }
                ProgressViewHolder(b)
            }
            VIEW_TYPE_BUTTON -> {
                val b = ItemHasUpdateBinding.inflate(li, parent, false)
                config?.apply {
                    b.image.setImageResource(hasUpdateDrawable)
                    b.title.setText(hasUpdateTitle)
                    b.title.setTextColor(textColor)
                    b.button.setBackgroundResource(buttonDrawable)
                    b.button.setText(hasUpdateButtonText)
                    b.button.setTextColor(buttonTextColor)
                }
                // Code 2 tells the owner that the user tapped the update-available button.
                b.button.setOnClickListener { onItemAction.invoke(2) }
                BaseViewHolder(b)
            }
            else -> {
                val b = ItemUpToDateBinding.inflate(li, parent, false)
                config?.apply {
                    b.title.setText(upToDateTitle)
                    b.title.setTextColor(textColor)
                    b.image.setImageResource(upToDateDrawable)
                    b.button.setBackgroundResource(buttonDrawable)
                    b.button.setText(upToDateButtonText)
                    b.button.setTextColor(buttonTextColor)
                }
                // Code 4 tells the owner that the user tapped the up-to-date button.
                b.button.setOnClickListener { onItemAction.invoke(4) }
                BaseViewHolder(b)
            }
        }
    }

    /**
     * Open so that every item type shares one holder base built from a binding's root view.
     */
    open class BaseViewHolder(b: ViewBinding) : RecyclerView.ViewHolder(b.root)

    inner class ProgressViewHolder(val binding: ItemProgressBinding) : BaseViewHolder(binding) {

        // Reports the finished progress to the adapter's callback
        inner class ProgressAnimatorListener(val adapter: LoadingAdapter) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            /**
             * Code 3 signals that the progress run finished; Android also calls onAnimationEnd
             * after a cancel, so a cancelled run reports 3 as well.
             */
            override fun onAnimationEnd(animation: Animator) {
                adapter.onItemAction.invoke(3)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        private fun updateProgress(holder: ProgressViewHolder, animation: ValueAnimator) {
            val progress = animation.animatedValue
            // ValueAnimator.ofInt yields Int values, so for 57 the bar moves to 57 and the label
            // reads "57%".
            if (progress is Int) {
                with(holder.binding) {
                    progressIndicator.progress = progress
                    percent.text = "$progress%"
                }
            }
        }

        fun startProgressAnimation() {
            // Create a ValueAnimator for animating progress from 0 to 100
            val valueAnimator = ValueAnimator.ofInt(0, 100)
            valueAnimator.addUpdateListener { updateProgress(this, it) }
            // Together with the accelerate-decelerate interpolator, the bar moves slowly near 0
            // and 100 and fastest around the middle of its 2500 ms.
            valueAnimator.duration = 2500
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            // Each call builds a new animator and listener, so two calls run two animations, and
            // each one reports code 3 when it ends.
            val listener = ProgressAnimatorListener(this@LoadingAdapter)
            valueAnimator.addListener(listener)
            valueAnimator.start()
        }
    }

    inner class ShapesViewHolder(val binding: ItemShapesBinding) : BaseViewHolder(binding) {
        private var shapeAnimator: AnimatorSet? = null

        fun startShapeAnimation() {
            val cnt = binding.shapes
            // Each child pulses for 1200 ms, starting index times 200 ms later; with three
            // children the last one starts at 400 ms and ends at 1600 ms.
            val animators = cnt.children.toList().mapIndexed { index, it ->
                // Alpha animation for each view
                val alphaAnimator = ObjectAnimator.ofFloat(it, View.ALPHA, 0.4f, 1f, 0.4f)

                // Scale animation for each view
                val scaleInX = ObjectAnimator.ofFloat(it, View.SCALE_X, 1f, 1.66f, 1f)
                val scaleInY = ObjectAnimator.ofFloat(it, View.SCALE_Y, 1f, 1.66f, 1f)

                // Combine scale and alpha animations
                AnimatorSet().apply {
                    playTogether(alphaAnimator, scaleInX, scaleInY)
                    duration = 1200 // Duration for each view's animation
                    startDelay = (index * 200).toLong() // Staggered delay
                }
            }
            // Combine all animations into a final AnimatorSet
            val finalAnimator = AnimatorSet().apply {
                // The combined set ends only when its most delayed child ends, which is when the
                // loop listener restarts it.
                playTogether(animators)
            }

            finalAnimator.addListener(ShapeLoopListener(finalAnimator))
            // Start the animation
            finalAnimator.start()
            shapeAnimator = finalAnimator
        }

        fun stopShapeAnimation() {
            shapeAnimator?.apply {
                // Listeners must be removed before cancel, because cancel fires onAnimationEnd,
                // and ShapeLoopListener would then start the loop again.
                removeAllListeners()
                cancel()
            }
            // Clearing the field lets the next attach build a new animator set from scratch.
            shapeAnimator = null
        }

        // Loop the animation continuously
        inner class ShapeLoopListener(val animatorSet: AnimatorSet) : AnimatorListenerAdapter() {
            /**
             * Restarts the whole staggered set, so the shapes pulse in sequence again without end
             * until the listener is removed.
             */
            override fun onAnimationEnd(animation: Animator) {
                // restart the animation when it's done
                animatorSet.start()
            }
        }
    }

    /**
     * Starting the loop on attach keeps it running only while the shapes view is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if(holder is ShapesViewHolder) {
            holder.startShapeAnimation()
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Stopping on detach ends the endless restart loop once the view leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if(holder is ShapesViewHolder) {
            holder.stopShapeAnimation()
        }
        super.onViewDetachedFromWindow(holder)
    }

}
