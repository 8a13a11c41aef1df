/*
 * Writes a caller-given string in black, in a bundled font, as large as it fits. If the string
 * equals rawStr, ImageTextDrawable.draw shows the dk_tu2 image instead.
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

class TextDrawable(text: String) :
    ImageTextDrawable("打卡", text, R.drawable.dk_tu2) {

    private val fontPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
        }
    }

    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, text: String) {
        // For 200×100 bounds, the text size starts at 190 and shrinks to fit a 190×95 box, and the
        // text is centred on (centerX, 47.5). Nothing is drawn if the image failed to load.
        val height = 0.95f * bounds.height()
        drawable?.let {
            drawable.bounds = bounds
            val width = bounds.width() * 0.95
            fontPaint.textSize = width.toFloat()
            fitTextSize(fontPaint, text, width, height.toDouble())
            canvas.drawTextCenterVertical(
                text, bounds.centerX().toFloat(), (height * 0.5).toFloat(), fontPaint
            )
        }
    }

}
