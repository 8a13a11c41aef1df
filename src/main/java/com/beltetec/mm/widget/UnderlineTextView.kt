/*
 * Text view that draws the normal text and then strokes a horizontal line under each laid-out
 * line, using one lazily built Paint. The underColor and strokeWidth setters write into that Paint
 * and invalidate, so a change shows on the next onDraw. linePositionHeight is read on each draw,
 * but setting it does not request a redraw by itself.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.beltetec.mm.App
import com.beltetec.mm.utils.dpToPx

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs) {


    /**
     * The Paint starts 1dp wide, but onDraw stops at the first line while the strokeWidth property
     * is still 0, so nothing is drawn until strokeWidth is set.
     */
    private val paintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = App.context.dpToPx(1f).toFloat()
            color = underColor
        }
    }

    var underColor = Color.BLACK
        set(value) {
            paintLazy.color = value
            field = value
            invalidate()
        }

    /**
     * The same Rect is reused for every line and every draw; getLineBounds overwrites it each
     * time.
     */
    private val lineRectLazy by lazy {
        Rect()
    }

    /**
     * 底部线距离底部的间距
     */
    var linePositionHeight = App.context.dpToPx(3f)

    var strokeWidth = 0F
        set(value) {
            paintLazy.strokeWidth = value
            field = value
            invalidate()
        }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val lineCount = lineCount
        for (line in 0 until lineCount) {
            // baseline of the line plus the configured offset
            val dy: Int = getLineBounds(line, lineRectLazy) + linePositionHeight
            val startX = layout.getLineStart(line)
            val endX = layout.getLineEnd(line)
            val tempIndex = startX + 1
            val desLive: Int = layout.getLineForOffset(tempIndex)
            // 防止是最后一行
            if (desLive < 0 || desLive > lineCount || layout.getLineEnd(desLive) < tempIndex) continue
            // 空也不绘制
            if (endX != 0 && strokeWidth != 0F) {
                val startPx = layout.getPrimaryHorizontal(startX)
                // The right edge is the last character's x plus the width of the line's first
                // character. With the last character at 180 and the first two at 0 and 20, the
                // line ends at 200.
                val endPx = layout.getPrimaryHorizontal(endX - 1) + (layout.getPrimaryHorizontal(
                    tempIndex
                )
                        - startPx)
                canvas?.drawLine(
                    startPx,
                    dy.toFloat() + strokeWidth,
                    endPx,
                    dy.toFloat() + strokeWidth,
                    paintLazy
                )
            } else break
        }
    }

}
