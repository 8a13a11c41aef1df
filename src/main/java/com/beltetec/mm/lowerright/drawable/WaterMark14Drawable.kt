/*
 * Draws a watermark with a title of at most four characters in the top half and the base image in
 * the bottom half. After the image is clipped to the lower half, the paint is reset to 20dp,
 * fitted to the full width and half the height, and the title centred in the top half. Nothing is
 * drawn without a first drawable.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx

class WaterMark14Drawable(data: LRData) : LRBaseDrawable(
    data, "今日水印", "修改水印",
    R.mipmap.water14, 0
) {

    val titlePaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = 0xFFFFFFFF.toInt()
            textSize = App.context.dpToPx(20f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * One Rect kept for clipping so each draw allocates none.
     */
    private val clipBounds = Rect()

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect,
        firstDrawable: Drawable?,
        secondDrawable: Drawable?
    ) {

        if (firstDrawable == null) return

        // 绘制标题
        val title = data.title.substring(0, data.title.length.coerceAtMost(4))
        firstDrawable.bounds = bounds

        clipBounds.set(bounds)
        canvas.save()
        // For height 100 the clip moves down 50px, so the image covers only the lower 50px.
        clipBounds.offset(0, (clipBounds.height() * 0.5).toInt())
        canvas.clipRect(clipBounds)
        firstDrawable.draw(canvas)
        canvas.restore()

        val height = bounds.height() * 0.5
        // Reset first so fitting never starts from the size an earlier draw left behind.
        titlePaint.textSize = App.context.dpToPx(20f).toFloat()
        // Titles shorter than four characters are measured as "水印相机" so they get the same size as
        // a full four-character title.
        val finalTitle = if (title.length < 4) "水印相机" else title
        fitTextSize(titlePaint, finalTitle, bounds.width().toDouble(), height)
        CanvasTextDrawer.drawText(
            canvas, title, bounds.centerX().toFloat(),
            (height / 2.0).toFloat(),
            titlePaint
        )
    }

}
