/*
 * Crops the raw image to its upper part and writes data.title in a bundled font in the band left
 * below it. It plugs into LRBaseDrawable through drawWatermark. Its self image id is 0, so a title
 * equal to selfStr with no self image loaded also reaches this method through onSelfFallback.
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

@Suppress("unused")
class LR10Drawable(
    data: LRData
) : LRBaseDrawable(data, "今日水印相机", "修改水印相机", R.drawable.jr_vip_y, 0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?
    ) {
        rawDrawable?.let {
            rawDrawable.bounds = bounds
            val height = 0.4 * bounds.height()
            clipBounds.set(bounds)
            canvas.save()
            // Example: bounds 200×100 give a height of 40 and a clip of (0,-40,200,60), so only
            // the top 60 rows of the image show.
            clipBounds.offset(0, -height.roundToInt())
            canvas.clipRect(clipBounds)
            rawDrawable.draw(canvas)
            canvas.restore()

            val width = bounds.width() * 0.95

            // The size is reset on every draw because fitTextSize lowers textSize in place.
            // Without the reset, the size would only ever shrink.
            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            val text = data.title
            fitTextSize(titlePaint, text, width, height)
            // For 200×100 bounds the text box is 190 wide, x works out to 0.525 of the width
            // (105), and y falls mid-band at 80.
            canvas.drawTextCenterVertical(
                text,
                (bounds.width() - width + width * 0.5).toFloat(),
                (bounds.height() - height / 2.0).toFloat(),
                titlePaint
            )
        }
    }

    private val clipBounds = Rect()
}
