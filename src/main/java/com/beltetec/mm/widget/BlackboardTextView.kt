/*
 * Draws a horizontal row of overlapping tile bitmaps, one per character of a label that setText
 * builds from a millisecond offset, and writes each character in white bold over its tile. setText
 * also sets mode, which onDraw reads to choose between 26 sp and 38 sp text for each character.
 * The row of tiles and the row of character centres are each centred in the view's width.
 * onMeasure sizes the view from the bitmap and the label length.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.beltetec.mm.R
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.sp2px

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BlackboardTextView : View {

    companion object {
        @Deprecated("") const val MODE_PAST = 1
        @Deprecated("") const val MODE_TODAY = 2
        @Deprecated("") const val MODE_FUTURE = 3
    }

    private val paint = Paint()
    private val countdownImage: Bitmap = ImageUtils.getBitmap(R.drawable.countdown_img)
    private val charWidth = 44.dp2px()
    private val charOverlap = 3.dp2px()

    private var text: String = ""
    private var mode = 1 // 1-前，2-当天，3后

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        paint.isAntiAlias = true
        paint.textSize = 26f.sp2px()
        paint.color = Color.WHITE
        paint.isFakeBoldText = true
        mode = MODE_PAST
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // The start x centres n tiles that overlap by charOverlap, whose total width is n *
            // (tile width - charOverlap) + charOverlap.
            var x = (width - (countdownImage.width - charOverlap).toFloat() * text.length - charOverlap) / 2f
            // y is the horizontal centre of the first character: the label is laid out in 44 dp
            // slots centred in the width, and 22 dp is half a slot.
            var y = (width - charWidth * text.length) / 2f + 22.dp2px()
            for (i in 0 until text.length){
                canvas.drawBitmap(countdownImage, x, 0f, paint)
                // Large characters are lifted 3 dp; the small ones reset this to 0.
                var bottom = 3.dp2px()
                when(mode){
                    MODE_PAST -> {
                        if (i == 0 || i == text.length-1) {
                            paint.textSize = 26f.sp2px()
                            bottom = 0
                        } else{
                            paint.textSize = 38f.sp2px()
                        }
                    }
                    MODE_TODAY -> {
                        paint.textSize = 38f.sp2px()
                    }
                    MODE_FUTURE -> {
                        if (i == text.length-1) {
                            paint.textSize = 26f.sp2px()
                            bottom =0
                        } else {
                            paint.textSize = 38f.sp2px()
                        }
                    }
                }
                val textX = y - paint.measureText(text[i].toString()) / 2f
                canvas.drawText(text[i].toString(), textX,
                    (countdownImage.height  + paint.textSize) / 2 - bottom ,paint)

                x += (countdownImage.width - charOverlap).toFloat()
                y += charWidth.toFloat()

            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (text.length < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The width is the bitmap's height times the length, minus 2 dp for each overlap; an
            // empty label gives 0 - (-1) * 2 dp = 2 dp.
            setMeasuredDimension(countdownImage.height * text.length - (text.length - 1) * 2.dp2px(), countdownImage.height)
        }
    }


    fun setText(date: Long) { // date 毫秒为单位，距离现在的时间
        // Whole days come from integer division by 86,400,000 ms: -172,800,000 gives 2 and
        // -90,000,000 gives 1. Only exactly 0 is TODAY, so 1 ms gives 0 with MODE_FUTURE.
        text = if (date < 0){
            mode = MODE_PAST
            "第${-date / (1000 * 60 * 60 * 24)}天"
        } else if (date == 0L){
            mode = MODE_TODAY
            "TODAY"
        } else {
            mode = MODE_FUTURE
            "${date / (1000 * 60 * 60 * 24)}天"
        }
        // requestLayout and invalidate always run on the main thread, whichever thread calls
        // this; invalidate redraws a new text of the same length, where the size stays.
        GlobalScope.launch(Dispatchers.Main) {
            requestLayout()
            invalidate()
        }
    }
}
