// Stands in for RCFontTextView (com.gcssloop.widget), which the registry does not serve: a text
// view with the app's font and rounded corners. Here the plain AppCompatTextView (the app's
// FontTextView is not in the build yet); no layout or caller sets a radius or a font on it.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class RCFontTextView extends AppCompatTextView {
    public RCFontTextView(Context context) {
        super(context);
    }

    public RCFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
