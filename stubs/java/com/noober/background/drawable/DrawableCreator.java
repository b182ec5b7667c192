// Stand-in for BackgroundLibrary's DrawableCreator (not served): builds a GradientDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();

        /** Radii of the top-left, top-right, bottom-left and bottom-right corners, in px. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            drawable.setColors(new int[]{startColor, endColor});
            return this;
        }

        public Drawable build() {
            return drawable;
        }
    }
}
