package adloader

import androidx.activity.ComponentActivity

/**
 * The ad a splash screen shows before its next screen. show opens nextActivity when the ad is
 * done (or gives up); the complete listener hears when the ad is shown or the splash ends, so the
 * splash can finish its progress.
 */
abstract class SplashAdLoader {
    private var onComplete: (() -> Unit)? = null

    fun setOnCompleteListener(listener: () -> Unit) {
        onComplete = listener
    }

    abstract fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>)

    protected fun finishSplash() {
        onComplete?.invoke()
    }
}
