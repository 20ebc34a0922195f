package keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the activity's window for the soft keyboard (IME insets) while owner is alive and tells
 * listener each time it opens or closes.
 */
object KeyboardVisibilityObserver {
    fun observe(activity: Activity, owner: LifecycleOwner, listener: KeyboardVisibilityListener) {
        val root = activity.window.decorView
        var open = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val isOpen = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (isOpen != open) {
                open = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}
