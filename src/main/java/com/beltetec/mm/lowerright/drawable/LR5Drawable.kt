/*
 * Draws a content drawable with the title cut out of a white rounded rectangle, and the user name
 * in white below it. updateSize, run once from init, sizes intrinsicRect from the content drawable
 * and the measured name. getContentBounds right-aligns the content in that rect, and both draw
 * methods place text relative to it. titlePaint is shared state: each draw resets its size and
 * colour and clears its transfer mode afterwards.
 */
package com.beltetec.mm.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx

import kotlin.math.max

class LR5Drawable(data: LRData) : LRBaseDrawable(data, "今日水印相机", "修改水印相机", R.mipmap.water5, 0) {
    private val titlePaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
            color = Color.BLACK
            textSize = App.context.dpToPx(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }
    private val namePaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
            color = Color.WHITE
            textSize = App.context.dpToPx(10f).toFloat()
            textAlign = Paint.Align.CENTER
            setShadowLayer(3f, 0f, 1f.dp2px(), Color.parseColor("#80323232"))
        }
    }
    private val xfermode by lazy { PorterDuffXfermode(PorterDuff.Mode.SRC_OUT) }

    /**
     * Stays empty, so the drawable reports zero size, when getContentDrawable returns null in
     * updateSize.
     */
    private val intrinsicRect = Rect()
    private val textBounds = Rect()
    private val padding = App.context.dpToPx(2f)

    /**
     * Must come after the fields above, because updateSize reads intrinsicRect, textBounds and
     * padding, and initializers run in declaration order.
     */
    init {
        updateSize()
    }

    override fun getIntrinsicWidth() = intrinsicRect.width()

    override fun getIntrinsicHeight() = intrinsicRect.height()

    override fun getMinimumWidth() = intrinsicRect.width()

    override fun getMinimumHeight() = intrinsicRect.height()


    /**
     * Example: intrinsic width 120 and content width 100 give (20, 0, 120, h).
     */
    override fun getContentBounds(): Rect {
        return getContentDrawable()?.let {
            Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight).apply {

                offsetTo(intrinsicRect.right - it.intrinsicWidth, 0)
            }
        } ?: bounds
    }

    override fun drawName(canvas: Canvas, drawableBounds: Rect) {
        val x = drawableBounds.centerX().toFloat()
        // Centres the name between content bottom plus padding and drawableBounds.bottom: bottom
        // 100, content bottom 70 and padding 6 give (100 - 70 - 6) / 2 + 76 = 88.
        val y = (drawableBounds.bottom - getContentBounds().bottom - padding) / 2f + getContentBounds().bottom + padding
        CanvasTextDrawer.drawText(
            canvas,
            data.userName,
            x,
            y,
            namePaint
        )
    }

    override fun drawWatermark(canvas: Canvas, bounds: Rect, logoDrawable: Drawable?, iconDrawable: Drawable?) {
        val saveLayerRect = getContentBounds()
        // The layer starts transparent, so the SRC_OUT pass only sees the title pixels; drawn
        // straight onto the canvas it would also cut away what is already there.
        canvas.saveLayer(RectF(saveLayerRect), titlePaint)

        val maxTitleHeight = getContentBounds().height() * 0.9
        // Reset so each draw starts fitting from 12dp, not from the size the last draw left on the
        // paint.
        titlePaint.textSize = App.context.dpToPx(12f).toFloat()
        fitTextSize(titlePaint, data.title, getContentBounds().width() * 0.9, maxTitleHeight)

        val x = getContentBounds().centerX().toFloat()
        var y = getContentBounds().centerY().toFloat()

        // Needed because the rounded-rect step leaves the paint white.
        titlePaint.color = Color.BLACK
        CanvasTextDrawer.drawText(canvas, data.title, x, y, titlePaint)

        //用 SRC_OUT 画白色圆角矩形，标题文字处被镂空
        titlePaint.xfermode = xfermode
        canvas.drawRoundRect(RectF(getContentBounds()), App.context.dpToPx(2f).toFloat(), App.context.dpToPx(2f).toFloat(), titlePaint.apply {
            color = Color.WHITE
        })

        canvas.restore()
        titlePaint.xfermode = null

        drawName(canvas, bounds)
    }

    private fun updateSize() {
        val content = getContentDrawable()
        content?.run {
            namePaint.getTextBounds(data.userName, 0, data.userName.length, textBounds)
            val height = content.intrinsicHeight + padding + textBounds.height()
            val width = max(content.intrinsicWidth, textBounds.width() + App.context.dpToPx(4f))
            intrinsicRect.set(0, 0, width, height)
        }
    }
}
