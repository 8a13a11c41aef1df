// Stands in for gcssloop's RCConstraintLayout (com.gcssloop.widget, rclayout), which the registry does not
// serve: the plain ConstraintLayout. The library clips to rounded corners set by its attributes; no
// layout or caller of this app sets a radius, so nothing is clipped.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RCConstraintLayout extends ConstraintLayout {
    public RCConstraintLayout(Context context) {
        super(context);
    }

    public RCConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
