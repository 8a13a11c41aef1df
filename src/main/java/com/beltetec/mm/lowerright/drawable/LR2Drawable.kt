/*
 * Draws a small icon stretched over the whole bounds and writes the data's title in white, centred
 * on it. The icon is loaded lazily from resources with the context's theme. If it resolves to
 * null, nothing is drawn, title included. The title paint and its asset typeface are also created
 * once, on first use.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx

class LR2Drawable(data: LRData) : LRBaseDrawable(
    data, "今日相机", "修改相机", R.mipmap.water2, R.mipmap.water_self_2
) {

    private val titlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val smallIcon: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.water_small_2, context.theme)
    }

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect, drawable: Drawable?, extraDrawable: Drawable?
    ) {
        smallIcon?.run {
            setBounds(bounds)
            draw(canvas)

            // The title may take up to 90% of the bounds height and 85% of its width. For 200×40
            // bounds that is 170 by 36 px.
            val moveY = bounds.height() * 0.9
            // Reset to 12 dp before fitting, so a size left by an earlier fit does not carry into
            // this draw.
            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            val title = data.title
            val areaWidth = bounds.width() * 0.85
            fitTextSize(titlePaint, title, areaWidth, moveY)
            CanvasTextDrawer.drawText(
                canvas, title, bounds.centerX().toFloat(), bounds.centerY().toFloat(), titlePaint
            )
        }
    }
}
