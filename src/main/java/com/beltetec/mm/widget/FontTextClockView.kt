/*
 * A TextClock whose typeface is an assets font named by the font_path attribute and shared through
 * FontManager's cache.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextClock
import com.beltetec.mm.R
import com.beltetec.mm.utils.FontManager

/**
 * 使用 assets 字体（属性 font_path）的 TextClock
 */
open class FontTextClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextClock(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
        // Index 0 is the first attribute of the FontTextView styleable, read as the font path.
        val path = array.getString(0)
        array.recycle()
        // A missing or empty path keeps the default typeface.
        if (!path.isNullOrEmpty()) {
            typeface = FontManager.getInstance().getTypeface(context, path)
        }
    }
}
