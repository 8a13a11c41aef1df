// Stands in for gcssloop's RCRelativeLayout (com.gcssloop.widget, rclayout), which the registry does not
// serve: a RelativeLayout that clips its children to rounded corners of the radius a caller sets.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRadius() {
        return helper.radius;
    }

    public void setRadius(int radius) {
        helper.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = helper.clip(canvas, this);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
