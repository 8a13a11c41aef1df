/*
 * A base drawable that either shows a fixed image or lets a subclass paint a watermark, choosing
 * between them by comparing two strings given at construction. draw compares renderStr with
 * rawStr. When they are equal, it draws the raw image resource, or drawFallback if the image did
 * not load, then drawOverlay. When they differ, drawWatermark receives the bounds, the raw image
 * and renderStr. Sizes come from the raw image, and fitTextSize lets subclasses shrink a paint
 * until the text fits a box.
 */
package com.beltetec.mm.lowerright.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import com.beltetec.mm.App

abstract class ImageTextDrawable(
    val rawStr: String,
    private val renderStr: String,
    private val rawImgRes: Int,
) : Drawable() {

    private var needsRedraw: Boolean = false

    val context: Context
        get() = App.context

    val resources: Resources
        get() = context.resources

    val rawDrawable by lazy {
        ResourcesCompat.getDrawable(resources, rawImgRes, context.theme)
    }

    private val textBounds: Rect = Rect()

    open val drawBounds: Rect = bounds

    fun fitTextSize(
        titlePaint: TextPaint, text: String, titleMaxWidth: Double, titleMaxHeight: Double
    ): Rect {
        titlePaint.getTextBounds(
            text, 0, text.length, textBounds
        )
        // The height limit counts only when titleMaxHeight is positive, while the width limit
        // always counts. Each pass lowers textSize by 1 in place, so callers must reset the size
        // before they measure again.
        if ((textBounds.height() > titleMaxHeight) && titleMaxHeight > 0 || textBounds.width() > titleMaxWidth) {
            // 缩小初始文字大小并且重新测量
            titlePaint.textSize = titlePaint.textSize - 1
            return fitTextSize(titlePaint, text, titleMaxWidth, titleMaxHeight)
        } else {
            // This is the shared textBounds rect, and the next call overwrites it.
            return textBounds
        }
    }

    override fun draw(canvas: Canvas) {
        needsRedraw = false

        var isFallback = false
        // needsRedraw was just cleared, so this branch is taken only when renderStr equals rawStr.
        // It shows the raw image, or calls drawFallback when the resource did not load, then calls
        // drawOverlay and returns before drawWatermark.
        if (renderStr == rawStr || needsRedraw) {
            rawDrawable?.let {
                it.bounds = drawBounds
                it.draw(canvas)
                isFallback = true
            }
            if (!isFallback) {
                drawFallback(canvas, bounds)
            }
            drawOverlay(canvas, bounds)
            if (!needsRedraw) {
                return
            }
        }
        drawWatermark(canvas, bounds, rawDrawable, renderStr)
    }

    abstract fun drawWatermark(
        canvas: Canvas, bounds: Rect, drawable: Drawable?, text: String
    )

    open fun drawOverlay(canvas: Canvas, bounds: Rect) {}

    open fun drawFallback(canvas: Canvas, bounds: Rect) {}

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun getIntrinsicWidth(): Int {
        return rawDrawable?.intrinsicWidth ?: 0
    }

    override fun getIntrinsicHeight(): Int {
        return rawDrawable?.intrinsicHeight ?: 0
    }

    override fun getMinimumWidth(): Int {
        return rawDrawable?.minimumWidth ?: 0
    }

    override fun getMinimumHeight(): Int {
        return rawDrawable?.minimumHeight ?: 0
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        // Reading rawDrawable here loads it if it is not loaded yet, so its bounds follow this
        // drawable's bounds.
        rawDrawable?.bounds = bounds
    }

}
