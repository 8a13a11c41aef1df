/*
 * A text view that paints its text twice in every onDraw: first as an outline of strokeWidth
 * pixels tinted to strokeColor, then as normal fill drawn on top. The result is outlined text.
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
 * 支持描边的 TextView，可配置描边颜色和宽度。
 */
class StrokeTextView118(ctx: Context, attr: AttributeSet? = null) : FontTextClockView(ctx, attr) {

    var strokeColor = Color.parseColor("#ffffff")
    var strokeWidth = App.context.dpToPx(2f)
    /**
     * The filter captures strokeColor when it is built, so assigning strokeColor later does not
     * change the outline color unless colorFilter is rebuilt.
     */
    var colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC)

    /**
     * In the stroke pass, the SRC color filter replaces the glyph color with the filter color.
     */
    override fun onDraw(canvas: Canvas?) {
        paint?.run {
            strokeWidth = this@StrokeTextView118.strokeWidth.toFloat()
            style = Paint.Style.STROKE
            colorFilter = this@StrokeTextView118.colorFilter
        }

        super.onDraw(canvas)

        // Restoring fill style and removing the filter makes the second pass draw the text in its
        // own color, over the outline.
        paint?.run {
            style = Paint.Style.FILL
            colorFilter = null
        }

        super.onDraw(canvas)
    }
}
