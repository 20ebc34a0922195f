// Stand-in for the spotlight library (com.github.takusemba:spotlight, 1.x-style API), which Maven
// Central does not serve: start() lays a dimmed overlay over the activity's window with a clear
// circle at each target in turn and the target's description beside it. A tap ends the current
// target (its listener's onEnded) and shows the next; after the last, the overlay removes itself.
package com.takusemba.spotlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Spotlight {
    private final Activity activity;
    private final List<SimpleTarget> targets = new ArrayList<>();

    private Spotlight(Activity activity) {
        this.activity = activity;
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    public Spotlight setTargets(SimpleTarget... targets) {
        this.targets.clear();
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public void start() {
        if (targets.isEmpty() || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] origin = new int[2];
        decor.getLocationOnScreen(origin);
        Overlay overlay = new Overlay(activity, new ArrayList<>(targets), origin[0], origin[1]);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The first target shows at once with no animation, unlike the library, which animates the
        // lit circle over a duration the caller can set.
        overlay.show(0);
    }

    @SuppressLint("ViewConstructor")
    private static final class Overlay extends FrameLayout {
        private final List<SimpleTarget> targets;
        private final float offsetX;
        private final float offsetY;
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path shade = new Path();
        private final TextView description;
        private int current;

        Overlay(Context context, List<SimpleTarget> targets, float offsetX, float offsetY) {
            super(context);
            this.targets = targets;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            setWillNotDraw(false);
            // The overlay colour is fixed here, while the library lets the caller choose it with
            // setOverlayColor.
            dim.setColor(0xCC000000);
            shade.setFillType(Path.FillType.EVEN_ODD);
            description = new TextView(context);
            description.setTextColor(Color.WHITE);
            description.setTextSize(16f);
            description.setGravity(Gravity.CENTER);
            addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setClickable(true);
            setOnClickListener(v -> {
                SimpleTarget ended = this.targets.get(current);
                if (ended.listener != null) ended.listener.onEnded(ended);
                if (current + 1 < this.targets.size()) {
                    show(current + 1);
                } else if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
        }

        void show(int index) {
            current = index;
            SimpleTarget target = targets.get(index);
            description.setText(target.description);
            // The text sits under the circle when the target is in the upper half, else above it.
            post(() -> {
                float y = target.y - offsetY;
                float top = y < getHeight() / 2f
                        ? y + target.radius + 16f
                        : y - target.radius - 16f - description.getHeight();
                description.setTranslationY(Math.max(0f, top));
            });
            invalidate();
            if (target.listener != null) target.listener.onStarted(target);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            SimpleTarget target = targets.get(current);
            shade.reset();
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.addCircle(target.x - offsetX, target.y - offsetY, target.radius, Path.Direction.CW);
            canvas.drawPath(shade, dim);
        }
    }
}
