/*
 * A base for the lower-right watermarks that picks one of three renderings by comparing data.title
 * with two strings the subclass supplies. A title equal to rawStr shows the raw image, and one
 * equal to selfStr shows the self image. Any other title goes to the subclass's drawWatermark.
 * Missing images route to onRawFallback or onSelfFallback, and drawOverlay paints on top in both
 * image cases. Sizes come from the raw image, and setBounds keeps both images in step.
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
import com.beltetec.mm.lowerright.LRData

abstract class LRBaseDrawable(
    val data: LRData,
    val rawStr: String,
    val selfStr: String,
    private val rawImgRes: Int,
    private val selfImgRes: Int,
) : Drawable() {

    /**
     * draw clears this at its start, so only a fallback or overlay hook run during that draw can
     * set it. When one does, draw carries on through the later stages instead of returning.
     */
    var needsRedraw: Boolean = false

    val context: Context
        get() = App.context

    val resources: Resources
        get() = context.resources

    val rawDrawable by lazy {
        ResourcesCompat.getDrawable(resources, rawImgRes, context.theme)
    }

    val selfDrawable by lazy {
        // Any Throwable from the lookup yields null, which sends the self branch of draw to
        // onSelfFallback.
        try {
            ResourcesCompat.getDrawable(resources, selfImgRes, context.theme)
        } catch (_: Throwable) {
            null
        }
    }

    private val textBounds: Rect = Rect()

    // 标题少于4个字时按此文字计算字号
    val defaultTitle: String = "水印相机"

    open val drawBounds: Rect = bounds

    /**
     * When the title is blank, selfStr is written back into the shared LRData, so a new drawable
     * without a title takes the self branch of draw.
     */
    init {
        if (data.title.isBlank()) {
            data.title = selfStr
        }
    }

    fun fitTextSize(titlePaint: TextPaint, text: String, titleMaxWidth: Double, titleMaxHeight: Double): Rect {
        titlePaint.getTextBounds(
            text, 0, text.length, textBounds
        )
        // Example: text that measures 130 px wide at size 14 against a 120 px limit drops to size
        // 13 and is measured again. This repeats until the text fits, and textSize stays at the
        // lowered value afterwards.
        if ((textBounds.height() > titleMaxHeight) && titleMaxHeight > 0 || textBounds.width() > titleMaxWidth) {
            // 缩小初始文字大小并且重新测量
            titlePaint.textSize = titlePaint.textSize - 1
            return fitTextSize(titlePaint, text, titleMaxWidth, titleMaxHeight)
        } else {
            return textBounds
        }
    }

    override fun draw(canvas: Canvas) {
        needsRedraw = false

        var isFallback = false
        if (data.title == rawStr || needsRedraw) {
            rawDrawable?.let {
                it.bounds = drawBounds
                it.draw(canvas)
                isFallback = true
            }
            if (!isFallback) {
                onRawFallback(canvas, bounds)
            }
            drawOverlay(canvas, bounds)
            if (!needsRedraw) {
                return
            }
        }
        // This branch is reached for a title equal to selfStr, or after an earlier hook set
        // needsRedraw.
        if (data.title == selfStr || needsRedraw) {
            isFallback = false
            selfDrawable?.let {
                it.bounds = drawBounds
                it.draw(canvas)
                isFallback = true
            }
            if (!isFallback) {
                onSelfFallback(canvas, bounds)
            }

            drawOverlay(canvas, bounds)
            if (!needsRedraw) {
                return
            }
        }
        drawWatermark(canvas, bounds, rawDrawable, selfDrawable)
    }

    abstract fun drawWatermark(
        canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?
    )

    /**
     * The image the watermark is drawn on (the raw image) and the area it takes; subclasses that
     * draw a name below it place the content and the name themselves.
     */
    fun getContentDrawable(): Drawable? = rawDrawable

    open fun getContentBounds(): Rect = bounds

    open fun drawName(canvas: Canvas, bounds: Rect) {}

    /**
     * 可以绘制一些叠加层一样的内容
     */
    open fun drawOverlay(canvas: Canvas, bounds: Rect) {}

    open fun onRawFallback(canvas: Canvas, bounds: Rect) {}

    /**
     * With no self image id, the self case is painted as the watermark, and draw then adds
     * drawOverlay on top.
     */
    open fun onSelfFallback(canvas: Canvas, bounds: Rect) {
        if (selfImgRes == 0) {
            drawWatermark(canvas, bounds, rawDrawable, selfDrawable)
        }
    }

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
        rawDrawable?.bounds = bounds
        // Both lazy images load here if they are not loaded yet, so their bounds match before the
        // first draw.
        selfDrawable?.bounds = bounds
    }

}
