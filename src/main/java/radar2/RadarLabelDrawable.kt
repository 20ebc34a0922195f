/*
 * Draws a radar pin label: a pin icon centred in the drawable's bounds, the label's value above
 * the centre line and "km" on the baseline, plus an 80-pixel removal icon above the pin when the
 * text starts with "saved". The constructor parses and measures the text once. Each draw lays
 * everything out again from the current bounds. Alpha and colour filter changes go to the paint
 * and to both icons, while the intrinsic size comes from the pin icon alone.
 */
package radar2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import radar.R

class RadarLabelDrawable(
    private val context: Context,
    private val text: String
) : Drawable() {

    private val paint = Paint().apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics
        )
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val bounds = Rect()
    private val kmText = "km"

    private var iconDrawable: Drawable? = null
    private var iconBg: Drawable? = null

    /**
     * Only the part before the first space is kept, e.g. "saved_1.2 km" gives "saved_1.2"; draw
     * later drops everything up to the first underscore, leaving "1.2".
     */
    private var primaryText = text.split(" ")[0]
    private var hasSaved = text.startsWith("saved")

    init {
        // Measures the whole original text; draw uses this height to lift the value line above the
        // centred baseline.
        paint.getTextBounds(text, 0, text.length, bounds)

        iconDrawable = run {
            if (hasSaved) {
                ContextCompat.getDrawable(context, R.drawable.saved_pin_radar)
            } else {
                ContextCompat.getDrawable(context, R.drawable.pin_radar)
            }
        }
        if (hasSaved) {
            iconBg = ContextCompat.getDrawable(context, R.drawable.radar_ic_remove_radar)
        }


        iconDrawable?.setBounds(0, 0, intrinsicWidth, intrinsicHeight)

    }

    override fun draw(canvas: Canvas) {
        val rect = getBounds()
        val centerX = rect.exactCenterX()
        val centerY = rect.exactCenterY()

        iconDrawable?.let { icon ->
            val w = icon.intrinsicWidth
            val h = icon.intrinsicHeight
            // Centres the icon on the bounds' centre using its intrinsic size; w / 2 is integer
            // division, so with centre (200, 300) and a 100x120 icon the rect is (150, 240, 250,
            // 360).
            val iconRect = Rect(
                (centerX - w / 2).toInt(),
                (centerY - h / 2).toInt(),
                (centerX + w / 2).toInt(),
                (centerY + h / 2).toInt()
            )
            icon.bounds = iconRect
            icon.draw(canvas)

            // Vertically centres text on centerY: with ascent -20 and descent 5 the baseline is
            // centerY + 7.5.
            val baseline = centerY - (paint.descent() + paint.ascent()) / 2

            val text = if (primaryText.contains("_")) {
                primaryText.split("_")[1]
            } else {
                primaryText
            }

            canvas.drawText(text, centerX, baseline - bounds.height(), paint)
            // Reuses bounds for the "km" measurement, so from here on it holds that height, which
            // the next draw call also applies to the value line.
            paint.getTextBounds(kmText, 0, kmText.length, bounds)
            canvas.drawText(kmText, centerX, baseline + bounds.height() - bounds.height(), paint)
            if (hasSaved) {

                // An 80x80 square, centred horizontally, whose bottom edge meets the pin's top:
                // with centerY 300 and h 120, y is 160 and the square ends at 240.
                val x = (centerX - (80 / 2)).toInt()
                val y = (centerY - h / 2 - 80).toInt()
                val backgroundRadius = 80
                iconBg?.setBounds(
                    x,
                    y,
                    x + backgroundRadius,
                    y + backgroundRadius
                )
                iconBg?.draw(canvas)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        iconDrawable?.alpha = alpha
        iconBg?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        paint.colorFilter = colorFilter
        iconDrawable?.colorFilter = colorFilter
        iconBg?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int {
        return iconDrawable?.intrinsicWidth ?: 0
    }

    override fun getIntrinsicHeight(): Int {
        return iconDrawable?.intrinsicHeight ?: 0
    }
}
