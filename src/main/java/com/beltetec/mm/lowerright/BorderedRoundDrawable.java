/*
 * Draws a bordered shape inside its bounds using the inherited Paint. When shape is 1 and the
 * bounds are square, it draws a filled circle and then a stroked circle. In every other case it
 * draws a filled rounded rectangle and then a stroked one. Each pass sets the color and style it
 * needs before drawing.
 */
package com.beltetec.mm.lowerright;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

import androidx.annotation.NonNull;

public class BorderedRoundDrawable extends BasePaintDrawable {
    public int shape;
    public int strokeWidth;
    @ColorInt
    public int strokeColor;
    public int fillColor;
    public float radius;

    public BorderedRoundDrawable(int shape, int strokeWidth, @ColorInt int strokeColor, int fillColor, float radius) {
        this.shape = shape;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.radius = radius;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int height = getBounds().height();
        int width = getBounds().width();

        // Shape 1 with non-square bounds falls through to the rounded rectangle.
        if (shape == 1 && width == height) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            float x = width / 2f;
            float y = height / 2f;
            canvas.drawCircle(x, y, x, paint);

            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centered on this radius: in a 100-pixel square with strokeWidth 10 the
            // radius is 45, so the band spans 40 to 50 from the center and ends at the edge.
            canvas.drawCircle(x, y, (width - strokeWidth) / 2f, paint);
        } else {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius,
                    radius, paint);

            // 再绘制外层边框
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // The rectangle is inset by half the stroke minus 3 pixels; with strokeWidth 10 its
            // left edge is at 2, so the stroke band runs from -3 to 7.
            canvas.drawRoundRect(new RectF(
                            strokeWidth / 2f-3,
                            strokeWidth / 2f-3,
                            width - strokeWidth / 2f+3,
                            height - strokeWidth / 2f +3),
                    radius,
                    radius,
                    paint);
        }
    }


}
