/*
 * A TextView drawn with a synthetic bold stroke, whatever its typeface.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 加粗显示的 TextView（画笔 fakeBold，对没有粗体字形的字体也有效）
 */
class FontWeightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // Set on the view's paint, so it applies to all the text this view draws.
        paint.isFakeBoldText = true
    }
}
