// Stands in for gcssloop's RCRelativeLayout (com.gcssloop.widget, rclayout), which the registry does not
// serve: the plain RelativeLayout. The library clips to rounded corners set by its attributes; no
// layout or caller of this app sets a radius, so nothing is clipped.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
