/*
 * Wraps one Paint so it can be used as an osmdroid PaintList.
 */
package app.mapmodule.paint;

import android.graphics.Paint;

import org.osmdroid.views.overlay.PaintList;

public class PaintHolder implements PaintList {
    public final Paint paint;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }

    @Override
    public Paint getPaint(int i, float f, float f2, float f3, float f4) {
        // Returns null for every input; only the no-argument overload returns the held paint.
        return null;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }
}
