/*
 * Draws the logo drawable stretched over bounds but clipped to its lower two thirds, then up to
 * two leading characters of data.title centred in the top third. Nothing is drawn when
 * logoDrawable is null.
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
import com.beltetec.mm.watermark.modelview.toAlphaColor

class LR6Drawable(data: LRData) : LRBaseDrawable(data, "马克", "修改", R.mipmap.water6, 0) {
    private val titlePaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = Color.WHITE.toAlphaColor(0.8f)
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val clipRect = Rect()

    override fun drawWatermark(canvas: Canvas, bounds: Rect, logoDrawable: Drawable?, iconDrawable: Drawable?) {
        logoDrawable?.run {
            // A five-character title gives its first two characters; a one-character title stays
            // whole.
            val timeText = data.title.substring(0, data.title.length.coerceAtMost(2))
            setBounds(bounds)

            //只画 logo 下方部分，顶部 0.33 高度留给标题
            clipRect.set(bounds)
            canvas.save()
            // Bounds (0, 0, 90, 120) give the clip (0, 39, 90, 159), hiding the logo's top 39 px;
            // save and restore keep this clip off the title.
            clipRect.offset(0, (clipRect.height() * 0.33).toInt())
            canvas.clipRect(clipRect)
            draw(canvas)
            canvas.restore()


            val currentHeight = bounds.height() * 0.33
            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            // timeText is at most two characters, so the size is always fitted to the fixed
            // four-character string.
            fitTextSize(titlePaint, if (timeText.length < 4) "水印相机" else timeText, bounds.width().toDouble(), currentHeight)

            val x = bounds.centerX().toFloat()
            val y = (currentHeight / 2f).toFloat()
            CanvasTextDrawer.drawText(canvas, timeText, x, y, titlePaint)

        }

    }
}
