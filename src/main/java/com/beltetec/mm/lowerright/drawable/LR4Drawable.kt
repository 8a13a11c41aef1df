/*
 * Draws the data's title in grey along a shallow arc that bows upward, with no background image.
 * The arc is rebuilt in the shared path on every call. The canvas is saved before drawing and
 * restored after, so its downward shift does not leak into later drawing.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx

/**
 * 元道经纬相机
 */
class LR4Drawable(data: LRData) : LRBaseDrawable(
    data, "元道经纬相机", "修改水印相机", R.mipmap.water4, 0
) {

    private val titlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.parseColor("#FFBCBCBC")
            textSize = App.context.dpToPx(11f).toFloat()
            textAlign = Paint.Align.CENTER
            letterSpacing = 0f
        }
    }

    /**
     * One path is reused across draws. It is reset first on each call, so arcs do not pile up.
     */
    private val path = Path()

    override fun drawWatermark(
        canvas: Canvas, bounds: Rect, drawable: Drawable?, extraDrawable: Drawable?
    ) {
        path.reset()
        canvas.save()
        // The title is drawn along the top arc of an oval wider than the bounds
        val ovalBottom = bounds.width() * 2f
        // The oval is a 2w by 2w circle centred at (0.5w, w). Angles run clockwise from the x
        // axis, so 245° to 295° straddles the top point at 270°. The arc spans roughly 0.08w to
        // 0.92w across.
        path.addArc(
            bounds.width() * -0.5f, 0f, bounds.width() * 1.5f, ovalBottom, 245f, 50f
        )
        titlePaint.textSize = 11.dp2px().toFloat()
        // The size is fitted to data.title, so it follows the title's length.
        fitTextSize(titlePaint, data.title, bounds.width() * 0.9, bounds.height().toDouble())
        // Moves the arc's top point, which sits at y 0, down to half the bounds height.
        canvas.translate(0f, bounds.height().toFloat() / 2)
        // With centre alignment and zero offsets, the text is centred along the arc's length,
        // which is about 0.87w.
        canvas.drawTextOnPath(data.title, path, 0f, 0f, titlePaint)
        canvas.restore()
    }
}
