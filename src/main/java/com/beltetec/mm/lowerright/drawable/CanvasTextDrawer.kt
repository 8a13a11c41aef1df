package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws [text] so that its measured bounds are vertically centered on [y].
 */
fun Canvas.drawTextCenterVertical(text: String, x: Float, y: Float, paint: Paint) {
    // A new Rect is allocated for every call.
    val rect = Rect()
    paint.getTextBounds(text, 0, text.length, rect)
    // The baseline is offset by -top. For example, with y 100, top -30 and bottom 10, the baseline
    // is 110 and the text spans 80 to 120.
    drawText(text, x, y - rect.height() / 2 - rect.top, paint)
}

/**
 * The drawables' form of [drawTextCenterVertical]: the text centred vertically on [y].
 */
object CanvasTextDrawer {
    fun drawText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) =
        canvas.drawTextCenterVertical(text, x, y, paint)
}
