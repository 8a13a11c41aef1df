// Part of the stand-in for gcssloop's rclayout (com.gcssloop.widget), which the registry does not
// serve: clips a view's drawing to rounded corners of a radius.
package com.gcssloop.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

final class RCHelper {
    int radius;
    private final Path clip = new Path();

    /** Saves the canvas and clips it to the view's rounded bounds; returns the count to restore. */
    int clip(Canvas canvas, View view) {
        int save = canvas.save();
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        return save;
    }
}
