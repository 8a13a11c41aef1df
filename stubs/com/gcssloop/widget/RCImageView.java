// Stands in for gcssloop's RCImageView (com.gcssloop.widget, rclayout), which the registry does not
// serve: the plain AppCompatImageView. The library clips to rounded corners set by its attributes; no
// layout or caller of this app sets a radius, so nothing is clipped.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
