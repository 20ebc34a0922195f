/*
 * Builds a non-cancelable, centered dialog from an inflated binding, sized to 85% of the display
 * width, with chainable setters that store two callbacks.
 */
package navigation

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import app.navigation3.NavigationDialogBinding
import navigationmodule.R

internal class NavigationDialog(context: Context): Dialog(context, R.style.NavigationModule_Dialog) {
    private val binding = NavigationDialogBinding.inflate(LayoutInflater.from(context))
    private var primaryListener: ((NavigationDialog) -> Unit)? = null
    private var secondaryListener: ((NavigationDialog) -> Unit)? = null

    init {
        // Reads the display size into a fresh Point and keeps its x; if the window or window
        // manager is null, x stays 0.
        val width = with(Point()) point@{
            window?.windowManager?.apply {
                @Suppress("DEPRECATION")
                defaultDisplay?.getSize(this@point)
            }
            x
        }

        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false)
        setContentView(binding.root)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // A 1080-pixel-wide display gives 918 pixels.
        window?.setLayout((width * 0.85).toInt(), WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Returns this dialog so setter calls can be chained.
     */
    internal fun setSecondaryListener(listener: (NavigationDialog) -> Unit): NavigationDialog {
        secondaryListener = listener
        return this
    }

    internal fun setPrimaryListener(listener: (NavigationDialog) -> Unit): NavigationDialog {
        primaryListener = listener
        return this
    }
}
