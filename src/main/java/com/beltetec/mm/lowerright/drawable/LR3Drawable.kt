/*
 * Draws a watermark split across its width. The background image shows only in the left 28%, and
 * the title is written in the right 72%, vertically centred. Both the clip width and the text area
 * come from widthRatio, so changing it moves the split and the title together. Nothing is drawn
 * when the drawable is null.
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

class LR3Drawable(data: LRData) : LRBaseDrawable(
    data, "水印相机", "修改相机", R.mipmap.water3, 0
) {

    private val titlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = App.context.dpToPx(13f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * Share of the width given to the title area, and also how far the clip is shifted left.
     */
    private val widthRatio = 0.72

    private val clipRect = Rect()

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect, drawable: Drawable?, extraDrawable: Drawable?
    ) {
        drawable?.run {
            setBounds(bounds)

            // Only the left part of the background is drawn; the title fills the right part
            clipRect.set(bounds)
            canvas.save()
            // Shifting the clip left by 72% of the width leaves only the left 28% overlapping the
            // drawable. For width 200 the clip keeps x 0 to 56.
            val clipX = (-bounds.width() * widthRatio).toInt()
            clipRect.offset(clipX, 0)
            canvas.clipRect(clipRect)
            draw(canvas)
            canvas.restore()
            val moveY = bounds.height() * 0.9
            val areaWidth = bounds.width() * widthRatio

            // Reset to 13 dp on each draw, so a size left by an earlier fit does not carry over.
            titlePaint.textSize = App.context.dpToPx(13f).toFloat()
            val title = data.title
            fitTextSize(titlePaint, title, areaWidth, moveY)
            // This is the centre of the right-hand area: 200 - 144 + 72 = 128, midway between 56
            // and 200. The x value is measured from canvas 0, not from bounds.left.
            CanvasTextDrawer.drawText(
                canvas,
                title,
                (bounds.width() - areaWidth + areaWidth * 0.5).toFloat(),
                bounds.centerY().toFloat(),
                titlePaint
            )
        }
    }
}
