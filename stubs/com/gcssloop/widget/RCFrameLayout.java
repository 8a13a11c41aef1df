// Stands in for gcssloop's RCFrameLayout (com.gcssloop.widget, rclayout), which the registry does not
// serve: the plain FrameLayout. The library clips to rounded corners set by its attributes; no
// layout or caller of this app sets a radius, so nothing is clipped.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RCFrameLayout extends FrameLayout {
    public RCFrameLayout(Context context) {
        super(context);
    }

    public RCFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
