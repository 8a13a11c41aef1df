/*
 * Draws a watermark whose background image shows only below a top band of 31% of the bounds
 * height, with the data's title centred in that band. The title paint is built once, on first
 * draw, and then reused. Its text size goes back to 12 dp before each fit, so a size left by an
 * earlier draw does not carry over. Nothing is drawn when the supplied drawable is null.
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

class LR1VDrawable(data: LRData) : LRBaseDrawable(
    data, "今日水印", "修改水印", R.mipmap.water1_video, R.mipmap.water_self_1
) {

    /**
     * Created on first use, loading the typeface from assets once rather than on every draw.
     */
    private val titlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * One Rect is reused on every draw, so none is allocated per call.
     */
    private val clipRect = Rect()

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect, drawable: Drawable?, extraDrawable: Drawable?
    ) {
        // This is the band height. With bounds 100 px tall, moveY is 31 and the title's centre
        // lands at y 15.5, measured from canvas y 0 rather than from bounds.top.
        val moveY = bounds.height() * 0.31
        drawable?.run {
            setBounds(bounds)
            canvas.save()
            // The background is drawn only below the top band, which holds the title
            clipRect.set(bounds)
            clipRect.offset(0, moveY.roundToInt())
            canvas.clipRect(clipRect)
            draw(canvas)
            canvas.restore()
            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            val title = data.title
            val areaWidth = bounds.width() * 0.95
            fitTextSize(
                titlePaint, if (title.length < 4) defaultTitle else title, areaWidth, moveY
            )
            CanvasTextDrawer.drawText(
                canvas, title, bounds.centerX().toFloat(), (moveY * 0.5).toFloat(), titlePaint
            )
        }
    }
}
