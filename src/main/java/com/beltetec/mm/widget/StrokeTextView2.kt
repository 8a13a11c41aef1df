/*
 * Draws text as an outline and then as normal fill on top, giving stroked text. The default
 * outline is translucent white, 2 dp wide, using the same two-pass onDraw pattern on a
 * FontTextView base.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import com.beltetec.mm.App
import com.beltetec.mm.utils.dpToPx

/**
 * 支持描边的字体 TextView，可配置描边宽度和颜色。
 */
class StrokeTextView2(ctx: Context, attr: AttributeSet? = null) : FontTextView(ctx, attr) {

    var strokeColor = Color.parseColor("#99ffffff")
    var strokeWidth = App.context.dpToPx(2f)
    /**
     * The filter holds the color from construction; a later change to strokeColor has no effect
     * unless colorFilter is reassigned.
     */
    var colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC)

    override fun onDraw(canvas: Canvas?) {
        paint?.run {
            strokeWidth = this@StrokeTextView2.strokeWidth.toFloat()
            style = Paint.Style.STROKE
            colorFilter = this@StrokeTextView2.colorFilter
        }
        super.onDraw(canvas)

        // The paint is switched back to fill with no filter, so the second draw renders normal
        // text.
        paint?.run {
            style = Paint.Style.FILL
            colorFilter = null
        }
        super.onDraw(canvas)
    }
}
