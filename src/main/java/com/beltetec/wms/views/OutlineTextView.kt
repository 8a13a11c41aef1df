/*
 * Draws a TextView's text with a colored outline by painting it twice each frame: first stroked
 * and bold in the outline color, then filled in the text color on top. The colors are switched
 * with setTextColor, which asks for another draw. A flag set around the two passes makes
 * invalidate do nothing until drawing ends. With no attributes or a zero width, the text is drawn
 * once as a plain fill.
 */
package com.beltetec.wms.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.beltetec.mm.R
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.widget.FontTextView

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs) {

    private var outlineColor: Int = 0
    private var outlineWidth: Float = 0f
    private var isDrawingOutline = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
            // The outline defaults to the text color, and a width of 0 disables it.
            outlineColor = typedArray.getColor(R.styleable.OutlineTextView_otv_outline_color, currentTextColor)
            outlineWidth = typedArray.getFloat(R.styleable.OutlineTextView_otv_outline, 0f)
            typedArray.recycle()
        }
    }

    override fun invalidate() {
        if (!isDrawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (outlineWidth > 0f) {
            isDrawingOutline = true

            val textColor = currentTextColor

            // Draw the outline
            paint.apply {
                isAntiAlias = true
                style = Paint.Style.FILL_AND_STROKE
                // Inside this apply block, the call resolves to the view's setTextColor rather
                // than a Paint method, and TextView's drawing then uses this color for the pass.
                setTextColor(outlineColor)
                // outlineWidth is given in dp and converted to pixels; the stroke straddles the
                // glyph edges, so the second pass covers its inner half.
                strokeWidth = outlineWidth.dp2px()
                isFakeBoldText = true
                setShadowLayer(1f, 0f, 0f, 0)
            }

            super.onDraw(canvas)

            // Draw the text
            paint.apply {
                style = Paint.Style.FILL_AND_STROKE
                setTextColor(textColor)
                strokeWidth = 0f
                isFakeBoldText = false
                setShadowLayer(0f, 0f, 0f, 0)
            }

            super.onDraw(canvas)

            // Restores the text color while the flag still blocks invalidate, so no redraw loop
            // starts.
            setTextColor(textColor)
            isDrawingOutline = false
        } else {
            paint.apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                isFakeBoldText = false
                strokeWidth = 0f
            }

            super.onDraw(canvas)
        }
    }
}
