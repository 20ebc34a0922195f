package radar2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a detached view into a bitmap at its wrap-content size.
 */
object ViewBitmaps {
    fun capture(view: View): Bitmap? {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = view.measuredWidth
        val height = view.measuredHeight
        // An empty view has nothing to draw.
        if (width <= 0 || height <= 0) return null
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
