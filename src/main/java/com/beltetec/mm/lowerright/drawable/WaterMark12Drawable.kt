/*
 * Draws a watermark with the title in the top 30% of the bounds and the base image below it. The
 * image is clipped off that strip, then the title size is reset to 12dp. The title is fitted to
 * 95% of the width and the strip height and drawn centred in the strip. With no first drawable
 * nothing is drawn.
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
import kotlin.math.roundToInt

class WaterMark12Drawable(data: LRData) : LRBaseDrawable(
    data, "今日水印", "修改水印",
    R.mipmap.water12, 0
) {

    val titlePaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = 0xFFFFFFFF.toInt()
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Reused on every draw so drawing allocates no new Rect.
     */
    private val clipBounds = Rect()

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect,
        firstDrawable: Drawable?,
        secondDrawable: Drawable?
    ) {
        val height = bounds.height() * 0.3
        if (firstDrawable != null) {
            firstDrawable.bounds = bounds

            canvas.save()
            clipBounds.set(bounds)
            // Moving the clip's top edge down by 30% keeps the image out of the title strip;
            // height 200 gives a 60px strip.
            clipBounds.offset(0, (height).roundToInt())
            canvas.clipRect(clipBounds)
            firstDrawable.draw(canvas)
            canvas.restore()

            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            val title = data.title
            // 标题过短时按默认标题计算字号
            val finalTitle = if (title.length < 4) defaultTitle else title
            // A title under four characters is sized as defaultTitle while the real title is still
            // drawn, so short titles keep the size the default gets.
            fitTextSize(titlePaint, finalTitle, bounds.width() * 0.95, height)
            // y is half the strip height, the strip's vertical middle.
            CanvasTextDrawer.drawText(
                canvas, title,
                bounds.centerX().toFloat(),
                (height * 0.5).toFloat(),
                titlePaint
            )
        }
    }

}
