// Stands in for RCFontTextView (com.gcssloop.widget), which the registry does not serve: a text
// view with the app's font and rounded corners. Here the app's FontTextView; no layout or caller
// sets a radius on it.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.beltetec.mm.widget.FontTextView;

public class RCFontTextView extends FontTextView {
    public RCFontTextView(Context context) {
        super(context);
    }

    public RCFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
