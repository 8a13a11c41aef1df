/*
 * Draws a watermark whose base image fills the upper part of the bounds and leaves a bottom strip,
 * about 43% of the height, for the title. The image is clipped off that strip. The title size is
 * then reset, fitted to the strip and the title drawn centred in it. When the first drawable is
 * null nothing is drawn, title included.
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

class CameraWatermarkDrawable(data: LRData) : LRBaseDrawable(
    data, "今日水印相机", "修改水印相机",
    R.drawable.jr_y, 0
) {

    /**
     * Created on first access, which is when the font file is read from assets.
     */
    val titlePaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = 0xFFFFFFFF.toInt()
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()

    override fun drawWatermark(
        canvas: Canvas,
        bounds: Rect,
        firstDrawable: Drawable?,
        secondDrawable: Drawable?
    ) {
        if (firstDrawable == null) return

        firstDrawable.bounds = bounds
        // 绘制底图
        val titlePaintBottom = bounds.height() * 0.4347
        // Shifting a copy of bounds up by the strip height lifts its bottom edge above the strip,
        // so the image stops there; height 230 gives a 100px strip.
        clipBounds.set(bounds)
        canvas.save()
        clipBounds.offset(0, -(titlePaintBottom.roundToInt()))
        canvas.clipRect(clipBounds)
        firstDrawable.draw(canvas)
        canvas.restore()

        // 绘制标题
        val titlePaintWidth = bounds.width() * (1.0 - 0.05)
        // Reset before fitting so each draw starts from 12dp rather than the size the previous
        // draw left.
        titlePaint.textSize = App.context.dpToPx(12f).toFloat()
        val titleText = data.title
        fitTextSize(titlePaint, titleText, titlePaintWidth, titlePaintBottom)
        // x is 5% of the width plus half of 95%, e.g. 105 for width 200; y is the middle of the
        // bottom strip.
        CanvasTextDrawer.drawText(
            canvas, titleText,
            (bounds.width() - titlePaintWidth + titlePaintWidth * 0.5).toFloat(),
            (bounds.height() - titlePaintBottom / 2.0).toFloat(),
            titlePaint
        )
    }

}
