/*
 * Draws its own string with a private Paint on top of the base TextView's drawing, spreading the
 * characters evenly across the measured width with the baseline centred vertically. The
 * constructor fills the paint from styled attributes. onMeasure sets textWidth and viewHeight,
 * which drawSpacedText reads when onDraw calls it, so drawing relies on a measure pass having run
 * first. Subclasses move the text up or down by overriding centerBaseline.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.beltetec.mm.R
import com.beltetec.mm.utils.FontManager
import com.beltetec.mm.utils.sp2px

open class AlignmentTextView : AppCompatTextView {

    var attributeSet: AttributeSet? = null

    constructor(ctx: Context, attributeSet: AttributeSet? = null) : super(ctx, attributeSet) {
        this.attributeSet = attributeSet
        // Attributes are read by index; if one read throws, the stack trace is printed and the
        // fields not yet read keep their initial values.
        val array = ctx.obtainStyledAttributes(this.attributeSet, R.styleable.AlignmentTextView)
        try {
            textSize = array.getDimension(0, 10f.sp2px())
            color = array.getColor(1, Color.parseColor("#FF434F6D"))
            text = array.getString(2) ?: ""
            fakeBold = array.getBoolean(3, false)
            val fontArray = context.obtainStyledAttributes(this.attributeSet, R.styleable.FontTextView)
            fontFamily = fontArray.getString(0)
        } catch (e1: Exception) {
            e1.printStackTrace()
        } finally {
            array.recycle()
        }
        paint.isAntiAlias = true
        paint.color = color
        paint.textSize = textSize
        paint.isFakeBoldText = fakeBold
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        if (!TextUtils.isEmpty(fontFamily)) {
            paint.typeface = FontManager.getInstance().getTypeface(context, fontFamily)
        }
    }

    open fun centerBaseline(height: Float, textHeight: Int): Float {
        // bottom - baseline = baseline - height
        // ==> bottom + height = 2 * baseline
        // ==> baseline = bottom + (height - bottom) / 2
        val bottom = textHeight.toFloat()
        // Example: height 100 and textHeight 20 give 20 + (100 - 20) / 2 = 60.
        return bottom + (height - bottom) / 2f
    }

    private var text: String = ""

    private val paint = Paint()
    private var textSize: Float = 0f
    private var color: Int = 0
    private var textWidth: Float = 0F

    private var fakeBold = false
    private var fontFamily: String? = null
    private var viewHeight = 0f

    /**
     * The measured width depends on the text, so a new layout is requested.
     */
    fun setText(s: String?) {
        text = s ?: ""
        requestLayout()
    }

    fun drawSpacedText(canvas: Canvas) {
        if (text.isBlank()) {
            return
        }
        val rect = Rect()
        // 第四个参数为个文字的宽
        paint.getTextBounds(text, 0, text.length, rect)
        // The width runs to the right edge of the bounds, and the height is the bottom offset plus
        // the bounds height.
        val rectWidth = rect.left + rect.width()
        val rectHeight = rect.bottom + rect.height()
        //如果是一个文字 ，绘制居中
        //文字底部应该在高度的居中位置处
        val baseLine = centerBaseline(viewHeight, rectHeight)

        if (text.length <= 1) {
            canvas.drawText(text, (textWidth - rectWidth) / 2, baseLine, paint)
        } else {
            // Spare width is shared among the gaps: textWidth 120, rectWidth 60 and 3 characters
            // give diff 30 and a step of 60 / 3 + 30 = 50, so the characters start at 0, 50 and
            // 100.
            val diff = (textWidth - rectWidth) / (text.length - 1)
            var top = 0f
            for (i in text.indices) {
                canvas.drawText(text[i].toString(), top, baseLine, paint)
                top += rectWidth / text.length + diff
            }
        }

    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply { drawSpacedText(this) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rect = Rect()
        // 第四个参数为个文字的宽
        paint.getTextBounds(text, 0, text.length, rect)
        val rectWidth = rect.left + rect.width()
        // Text narrower than minWidth takes minWidth; otherwise the bounds get 6 sp of slack,
        // which drawSpacedText spreads over the gaps between characters.
        this.textWidth = if (rectWidth < minWidth) minWidth.toFloat() else
            rectWidth.toFloat() + 6f.sp2px()
        // The height is the spec size whatever its mode, and it is the height that centerBaseline
        // centres in.
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        setMeasuredDimension(this.textWidth.toInt(), this.viewHeight.toInt())
    }

    /**
     * Only the paint changes, not the color field, and only a redraw is requested.
     */
    fun setPaintColor(paintColor: Int) {
        paint.color = paintColor
        invalidate()
    }
}
