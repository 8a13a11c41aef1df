/*
 * Draws a watermark card. drawWatermark paints a supplied drawable over the lower two thirds of
 * its bounds and writes up to two title characters in the top third. draw adds a second image,
 * centred 30dp down and clipped to a rounded rectangle. Paints, the clip rectangle and the path
 * are reused fields, so each draw resets them before use.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.watermark.modelview.toAlphaColor

class LR9Drawable(data: LRData) :
        LRBaseDrawable(data, "\u9a6c\u514b", "\u4fee\u6539", R.mipmap.water9, 0) {

    private val titlePaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = (-0x1).toAlphaColor(0.8f)
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val fillPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#838486").toAlphaColor(0.7f)
            style = Paint.Style.FILL
        }
    }

    val watermarkDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.mipmap.water9_other, context.theme)
    }

    private val clipBounds = Rect()

    val cornerRadius = App.context.dpToPx(2f).toFloat()

    val clipPath: Path by lazy {
        Path()
    }

    val inset: Int = App.context.dpToPx(2.2f)

    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, extra: Drawable?) {
        drawable?.run {
            // coerceAtMost keeps substring in range: a one-character title stays whole and an
            // empty title gives "".
            val titleFirstLine = data.title.substring(0, data.title.length.coerceAtMost(2))

            this.bounds = bounds
            clipBounds.set(bounds)
            canvas.save()
            // The shifted copy makes the clip cover only the lower two thirds of bounds, so a
            // height of 300 shows the drawable from 99 px down.
            clipBounds.offset(0, (clipBounds.height() * 0.33).toInt())
            canvas.clipRect(clipBounds)
            draw(canvas)
            canvas.restore()

            val waterMarkHeight = bounds.height() * 0.33
            titlePaint.textSize = App.context.dpToPx(12f).toFloat()
            // titleFirstLine has at most two characters, so the fixed string is always the one
            // measured.
            fitTextSize(titlePaint,
                    if (titleFirstLine.length < 4) "\u6c34\u5370\u76f8\u673a" else titleFirstLine,
                    bounds.width().toDouble(),
                    waterMarkHeight
            )
            // y is measured from the canvas origin, not bounds.top: a bounds 300 px tall gives a
            // 49.5 baseline.
            CanvasTextDrawer.drawText(
                    canvas,
                    titleFirstLine,
                    bounds.centerX().toFloat(), (waterMarkHeight / 2).toFloat(),
                    titlePaint
            )
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val widFh = watermarkDrawable!!.intrinsicWidth
        val heiFh = watermarkDrawable!!.intrinsicHeight

        // Centres against the bounds width only: width 400 and an image 200 wide give left 100 and
        // right 300.
        val left = (bounds.width() - widFh) / 2f
        val right = left + widFh
        val top = App.context.dpToPx(30f).toFloat()
        val bottom = top + heiFh

        // The reused path is cleared before adding the new rectangle, which is narrowed by inset
        // on each side.
        clipPath.reset()
        clipPath.addRoundRect(
                RectF(left + inset, top, right - inset, bottom),
                cornerRadius, cornerRadius,
                Path.Direction.CW
        )

        canvas.save()
        canvas.clipPath(clipPath)

        watermarkDrawable?.run {
            setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            draw(canvas)
        }

        canvas.restore()
    }
}
