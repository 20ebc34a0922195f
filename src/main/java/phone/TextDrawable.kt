/*
 * A Drawable that paints one line of text in black, centred within its bounds, at the size given
 * to the constructor.
 */
package phone

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TextDrawable(
    private val text: String,
    private val textSize: Float
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        paint.apply {
            color = Color.BLACK
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
        }
    }
    override fun draw(canvas: Canvas) {
        canvas.drawText(
            text, 0, text.length,
            bounds.centerX().toFloat(),
            bounds.centerY() - (paint.descent() + paint.ascent()) / 2,
            paint
        )
    }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }
}
