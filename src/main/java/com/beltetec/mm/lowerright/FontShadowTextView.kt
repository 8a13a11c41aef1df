/*
 * Draws the FontTextView text over itself several times so its shadow builds up darker, and
 * changing times redraws the view at once.
 */
package com.beltetec.mm.lowerright

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.beltetec.mm.widget.FontTextView
import kotlin.jvm.JvmOverloads

class FontShadowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FontTextView(context, attrs) {
    var times = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * With times at 2 the text is painted three times, and at 0 or below it is painted once.
     */
    override fun onDraw(canvas: Canvas?) {
        // 重复绘制以加深文字阴影
        repeat(times) {
            super.onDraw(canvas)
        }
        super.onDraw(canvas)
    }
}
