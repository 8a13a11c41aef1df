/*
 * Reserves the top 30% of the bounds for the title and draws the drawable only below that band.
 * The title is drawn in white, centred in the band, with its size fitted to 95% of the width and
 * the band's height.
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
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx
import kotlin.math.roundToInt

class LR1Drawable(data: LRData) : LRBaseDrawable(data, "今日水印", "修改水印", R.mipmap.water1_video,0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            it.color = Color.WHITE
            it.textSize = App.context.dpToPx(12f).toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()


    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, otherDrawable: Drawable?) {
        // Height of the title band, e.g. 60 for bounds 200 tall.
        val maxHeight = bounds.height() * 0.3
        drawable?.let {
            it.bounds = bounds

            //只画下部
            canvas.save()
            clipBounds.set(bounds)
            // Shifting the clip down by the band height hides the drawable's top band, e.g. a clip
            // of 60..260 shows rows 60..200.
            clipBounds.offset(0, maxHeight.roundToInt())
            canvas.clipRect(clipBounds)
            it.draw(canvas)
            canvas.restore()

            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            val text = data.title
            val dateMaxWidth = bounds.width() * 0.95
            // For titles shorter than four characters, the fit is measured on defaultTitle while
            // data.title is drawn.
            fitTextSize(titlePaint, if (text.length < 4) defaultTitle else text, dateMaxWidth, maxHeight)

            val x = bounds.centerX().toFloat()
            // Middle of the title band, e.g. 30 when the band is 60 tall.
            val y = (maxHeight * 0.5).toFloat()

            CanvasTextDrawer.drawText(canvas, text, x, y, titlePaint)
        }
    }


}
