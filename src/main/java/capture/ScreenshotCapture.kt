package capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Draws a laid-out view into a bitmap: from(context).capture(view).getAsync { bitmap -> }. The
 * callback runs on the main thread after the next frame and is skipped for a missing or empty
 * view.
 */
class ScreenshotCapture private constructor(private val context: Context) {
    private var view: View? = null

    fun capture(view: View?): ScreenshotCapture {
        this.view = view
        return this
    }

    fun getAsync(onBitmap: (Bitmap) -> Unit) {
        val target = view ?: return
        Handler(Looper.getMainLooper()).post {
            if (target.width > 0 && target.height > 0) {
                val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
                target.draw(Canvas(bitmap))
                onBitmap(bitmap)
            }
        }
    }

    companion object {
        fun from(context: Context): ScreenshotCapture = ScreenshotCapture(context)
    }
}
