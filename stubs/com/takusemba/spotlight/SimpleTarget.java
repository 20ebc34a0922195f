// Stand-in for the spotlight library's SimpleTarget (com.github.takusemba:spotlight, which Maven
// Central does not serve): a point on screen, the radius of the lit circle around it, a
// description, and a listener.
package com.takusemba.spotlight;

import android.app.Activity;

public class SimpleTarget {
    final float x;
    final float y;
    final float radius;
    final CharSequence description;
    final OnTargetStateChangedListener<SimpleTarget> listener;

    private SimpleTarget(Builder b) {
        x = b.x;
        y = b.y;
        radius = b.radius;
        description = b.description;
        listener = b.listener;
    }

    public static class Builder {
        private float x;
        private float y;
        private float radius = 100f;
        private CharSequence description;
        private OnTargetStateChangedListener<SimpleTarget> listener;

        public Builder(Activity activity) {
        }

        /** Centre of the target, in screen coordinates. */
        public Builder setPoint(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setOnSpotlightStartedListener(OnTargetStateChangedListener<SimpleTarget> listener) {
            this.listener = listener;
            return this;
        }

        public SimpleTarget build() {
            return new SimpleTarget(this);
        }
    }
}
