/*
 * Draws the title in light grey, centred in a column that is widthRatio of the bounds width and
 * fitted to that width and 90% of the height. The passed drawable gets its bounds set to the
 * watermark bounds.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint

import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx

//水印16相机
class LR16Drawable(data: LRData) : LRBaseDrawable(data, "dsfdsfdsfdssfdsf", "修改相机", R.mipmap.water16, 0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.parseColor("#D0D0D1")
            it.textSize = App.context.dpToPx(13f).toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()

    /**
     * Fraction of the bounds width given to the title column; 1.0 means the full width.
     */
    private val widthRatio = 1.0


    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, otherDrawable: Drawable?) {

        drawable?.let {
            it.bounds = bounds

            //cut
            clipBounds.set(bounds)
            canvas.save()
            clipBounds.offset(-(bounds.width() * widthRatio).toInt(), 0)
            canvas.clipRect(clipBounds)
            canvas.restore()


            val maxHeight = bounds.height() * 0.9
            val maxWidth = bounds.width() * widthRatio

            // Restores the 13dp starting size before each fit, so the shared paint does not keep a
            // size from an earlier draw.
            titlePaint.textSize = App.context.dpToPx(13f).toFloat()
            val text = data.title
            val dateMaxWidth = maxWidth
            fitTextSize(titlePaint, text, dateMaxWidth, maxHeight)

            // The column's centre is measured from the canvas origin, not bounds.left: with width
            // 200 and ratio 1.0, x = 200 - 200 + 100 = 100.
            val x = bounds.width() - maxWidth + maxWidth * 0.5
            val y = bounds.centerY().toFloat()

            CanvasTextDrawer.drawText(canvas, text, x.toFloat(), y, titlePaint)
        }
    }
}
