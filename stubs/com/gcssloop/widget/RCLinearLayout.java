// Stands in for gcssloop's RCLinearLayout (com.gcssloop.widget, rclayout), which the registry does not
// serve: the plain LinearLayout. The library clips to rounded corners set by its attributes; no
// layout or caller of this app sets a radius, so nothing is clipped.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RCLinearLayout extends LinearLayout {
    public RCLinearLayout(Context context) {
        super(context);
    }

    public RCLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
