/*
 * Blurs or tints what lies behind fragment dialogs in one activity. attach fills a
 * BlurOptionsBuilder with a 24dp default radius and lets the caller adjust it. build then picks
 * either a RenderEffect blur of the activity's decor view, on API 31 and up, or a solid dialog
 * background colour, and pairs it with an exemption predicate. The controller registers recursive
 * fragment callbacks that apply the strategy when a non-exempt DialogFragment starts and clear it
 * when one stops. An activity observer clears the effect on stop and unregisters everything on
 * destroy.
 */
package app.core

import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * When handler returns true for a dialog, that dialog is exempt, and its start and stop neither
 * apply nor clear the effect.
 */
class DialogBlurController(
    activity: FragmentActivity,
    private val handler: (DialogFragment) -> Boolean,
    private val effect: DialogBlurController.BlurStrategy,
) {

    class BlurOptionsBuilder {
        private var radiusX = 0f
        private var radiusY = 0f
        private var tileMode = Shader.TileMode.CLAMP
        private var dimAmount = 0.6f
        private var fallbackColor = Color.GRAY
        /**
         * The builder exposes no setter for this field, so the returned predicate exempts no
         * dialog unless this class changes it.
         */
        private var exemption: (DialogFragment) -> Boolean = { false }

        fun setRadiusX(value: Float) { radiusX = value }
        fun setRadiusY(value: Float) { radiusY = value }
        fun build(): Pair<BlurStrategy, (DialogFragment) -> Boolean> {
            val strategy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur(
                    renderEffect = RenderEffect.createBlurEffect(radiusX, radiusY, tileMode),
                    dimAmount = dimAmount
                )
            } else {
                // Below API 31 the radii are ignored, and the dialog window just gets the fallback
                // colour, gray by default.
                ColorBackgroundBlur(fallbackColor)
            }
            return strategy to exemption
        }
    }



    interface BlurStrategy {
        fun apply(activity: FragmentActivity?, dialog: DialogFragment)
        fun clear(activity: FragmentActivity?)
    }

    companion object {
        /**
         * Attaches blur effect to any fragment-based dialog and attaches automatic cleanup.
         *
         * @param activity The activity hosting the dialog
         * @param builder Configures the blur options and which dialogs to exempt
         */
        fun attach(
            activity: FragmentActivity,
            builder: (BlurOptionsBuilder.() -> Unit)
        ): DialogBlurController {
            // Converts 24dp to pixels with the display density, for example 48px at density 2.0,
            // and uses the result for both blur radii.
            val cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, // Use "dp" for consistency
                24f, // Your desired radius in dp
                activity.resources.displayMetrics
            )
            val effects: DialogBlurController.BlurOptionsBuilder = BlurOptionsBuilder().apply {
                setRadiusX(cornerRadius)
                setRadiusY(cornerRadius)
            }.apply(builder)



            return with(effects.build()) {
                // build returns the strategy first and the exemption second, and the constructor
                // takes them in the opposite order.
                DialogBlurController(activity, second, first)
            }

        }
    }

    // -- Actual controller logic & constraints --
    private var dismissed = false
    /**
     * Held weakly, so after the activity is gone every strategy call gets null and does nothing.
     */
    private val activityRef = WeakReference(activity) // Prevent memory leak
    private var enabled = true

    private val callbacks: FragmentManager.FragmentLifecycleCallbacks = AttachedCallbacks()

    init {
        // Passing true for recursive registration also reports dialogs shown through child
        // fragment managers.
        activity.supportFragmentManager
            .registerFragmentLifecycleCallbacks(callbacks, true)

        // Releasing observers on destruction
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Setting dismissed first stops any later onFragmentStarted from reapplying the
                // effect.
                dismissed = true
                activityRef.get()?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(callbacks)
                // Clears the effect before dropping the reference, because clearing needs the
                // activity to reset its decor view.
                effect.clear(activityRef.get())
                activityRef.clear()
            }

            override fun onStop(owner: LifecycleOwner) {
                // Removes the blur while the activity is hidden; started dialogs fire
                // onFragmentStarted again when the activity restarts.
                effect.clear(activityRef.get())
            }
        })
    }


    private inner class AttachedCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStopped(
            fm: FragmentManager,
            fragment: Fragment
        ) {
            if (fragment is DialogFragment && !handler(fragment)) {
                // This runs even after destroy; it is harmless then because the weak reference is
                // already cleared.
                effect.clear(activityRef.get())
            }
        }

        override fun onFragmentStarted(
            fm: FragmentManager,
            fragment: Fragment
        ) {
            if (dismissed.not() && isEnabled()) {
                if (fragment is DialogFragment && !handler(fragment)) {
                    effect.apply(activityRef.get(), fragment)

                }
            }
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}

/**
 * Blurs the activity's whole decor view, while the dialog draws in its own window and stays sharp,
 * and sets that dialog window's dim amount.
 */
class RenderEffectBlur(
    private val renderEffect: RenderEffect,
    private val dimAmount: Float
) : DialogBlurController.BlurStrategy {

    override fun apply(activity: FragmentActivity?, dialog: DialogFragment) {
        // Check if activity is not null AND its window is not null
        activity?.window?.decorView?.setRenderEffect(renderEffect)
        dialog.dialog?.window?.setDimAmount(dimAmount)
    }

    override fun clear(activity: FragmentActivity?) {
        // Check if activity is not null AND its window is not null
        activity?.window?.decorView?.setRenderEffect(null)
    }

}

/**
 * Applies no blur, only a solid background drawable on the dialog's window.
 */
class ColorBackgroundBlur(
    private val color: Int
) : DialogBlurController.BlurStrategy {
    override fun apply(activity: FragmentActivity?, dialog: DialogFragment) {
        dialog.dialog?.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    override fun clear(activity: FragmentActivity?) {
        // Nothing to undo, since the colour lives on the dialog's own window.
        return
    }
}
