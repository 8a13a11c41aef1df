/*
 * Draws only the lower half of the drawable, then at most the first four title characters in
 * white, centred over the top half. Text size starts at 20dp and is fitted to the full width and
 * half the height.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import com.beltetec.mm.App
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx

//17水印相机
class LR17Drawable(data: LRData) : LRBaseDrawable(data, "今日水印", "修改水印", data.get17DefaultImage(), 0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            it.color = Color.WHITE
            it.textSize = App.context.dpToPx(20f).toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()


    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, otherDrawable: Drawable?) {
        drawable?.let {

            // Takes up to four characters: a six-character title keeps its first four, and a
            // two-character title stays whole.
            val title = data.title.substring(0, 4.coerceAtMost(data.title.length))

            it.bounds = bounds

            //只画下半部分
            clipBounds.set(bounds)
            canvas.save()
            // Shifting the clip down by half the height leaves only the drawable's lower half
            // visible, e.g. bounds 0..200 give clip 100..300, so rows 100..200 are drawn.
            clipBounds.offset(0, (clipBounds.height() * 0.5).toInt())
            canvas.clipRect(clipBounds)
            it.draw(canvas)
            canvas.restore()


            val maxHeight = bounds.height() * 0.5

            titlePaint.textSize = App.context.dpToPx(20f).toFloat()
            // When the title has fewer than four characters, the size is fitted to the fallback
            // string, but the shorter title itself is what gets drawn.
            fitTextSize(titlePaint, if (title.length >= 4) title else "水印相机", bounds.width().toDouble(), maxHeight)

            val x = bounds.centerX().toFloat()
            // Puts the text at a quarter of the bounds height from the canvas top, e.g. height 200
            // gives y 50.
            val y = (maxHeight / 2).toFloat()

            CanvasTextDrawer.drawText(canvas, title, x, y, titlePaint)
        }
    }

}
