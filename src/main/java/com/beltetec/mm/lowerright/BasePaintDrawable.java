/*
 * Base for drawables that paint with one shared anti-aliased Paint, which starts as a grey fill.
 * Subclasses supply draw, and alpha and color-filter changes go straight to that Paint.
 */
package com.beltetec.mm.lowerright;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class BasePaintDrawable extends Drawable {
    public Paint paint = new Paint();
    public BasePaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shapes drawn may leave some pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
