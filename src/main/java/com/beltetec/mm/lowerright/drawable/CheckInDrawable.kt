/*
 * Paints a filled quadrilateral with a slanted left edge as the watermark, via ImageTextDrawable's
 * drawWatermark hook, and offers a check for whether the GPS provider is on.
 */
package com.beltetec.mm.lowerright.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.text.TextPaint
import com.beltetec.mm.R

class CheckInDrawable(drawColor: Int = Color.WHITE) : ImageTextDrawable("打卡", "", R.drawable.bg_check_in_102) {

    /**
     * Created on first use, with the colour passed to the constructor (white by default), drawn
     * filled and anti-aliased.
     */
    private val fillPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = drawColor
            style = Paint.Style.FILL
        }
    }

    private val path = Path()

    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, text: String) {
        path.reset()
        // Example: bounds 200×50 give corners (28.4,0), (200,0), (200,50) and (5,50). Coordinates
        // start at the canvas origin, not at bounds.left/top.
        path.moveTo(bounds.width() * 0.142f, 0f)
        path.lineTo(bounds.width().toFloat(), 0f)
        path.lineTo(bounds.width().toFloat(), bounds.height().toFloat())
        path.lineTo(bounds.width() * 0.025f, bounds.height().toFloat())
        path.close()
        canvas.drawPath(path, fillPaint)
    }


    companion object {
        /** 打卡前检查 GPS 是否打开（whether the GPS provider is switched on）. */
        fun isGpsEnabled(context: Context): Boolean =
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
