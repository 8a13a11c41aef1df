/*
 * Draws a watermark whose title is cut out of a white rounded plate, with the user name drawn in
 * white below it. At construction, updateBounds sizes the whole watermark from the content
 * drawable's intrinsic size plus the measured name. getContentBounds places the plate at the right
 * edge of that area. drawWatermark draws the title and the mask into a layer, composites it, then
 * calls drawName.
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

class LR15Drawable(data: LRData) : LRBaseDrawable(data, "今日水印相机", "修改水印相机", R.mipmap.water15, 0) {

    val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
            it.color = Color.BLACK
            it.textSize = App.context.dpToPx(12f).toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }


    val namePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
            it.color = Color.WHITE
            it.textSize = App.context.dpToPx(10f).toFloat()
            it.textAlign = Paint.Align.CENTER
            // Shadow with radius 3, no x offset and a 1dp downward offset, so white name text
            // stays readable on light backgrounds.
            it.setShadowLayer(3f, 0f, 1.dp2px().toFloat(), Color.parseColor("#80323232"))//shadow
        }
    }

    //镂空遮罩
    private val xfermode: PorterDuffXfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Holds the whole watermark area (plate plus name line) at origin 0,0; it stays empty when
     * there is no content drawable, so the intrinsic and minimum sizes are then 0.
     */
    private val contentBounds = Rect()
    private val textBounds = Rect()
    private val spacing = App.context.dpToPx(2f)

    /**
     * Must stay below contentBounds, textBounds and spacing, because Kotlin runs initializers in
     * order and updateBounds reads all three.
     */
    init {
        updateBounds()
    }


    override fun drawWatermark(canvas: Canvas, bounds: Rect, drawable: Drawable?, otherDrawable: Drawable?) {

        // The layer keeps the SRC_OUT mask acting only on the title drawn inside it, not on
        // whatever the canvas already holds.
        canvas.saveLayer(RectF(getContentBounds()), titlePaint)

        val maxHeight = getContentBounds().height() * 0.9

        // Resets the shared paint to 12dp on every draw, so a size left by an earlier draw does
        // not carry over into this fit.
        titlePaint.textSize = App.context.dpToPx(12f).toFloat()
        val text = data.title
        val dateMaxWidth = getContentBounds().width() * 0.9
        fitTextSize(titlePaint, text, dateMaxWidth, maxHeight)

        val x = getContentBounds().centerX().toFloat()
        val y = getContentBounds().centerY().toFloat()

        titlePaint.color = Color.BLACK
        CanvasTextDrawer.drawText(canvas, text, x, y, titlePaint)

        //遮罩
        titlePaint.xfermode = xfermode
        // SRC_OUT keeps the white rectangle only where the layer has no text, so the title becomes
        // transparent holes in a white plate with 2dp corners.
        canvas.drawRoundRect(RectF(getContentBounds()), App.context.dpToPx(2f).toFloat(), App.context.dpToPx(2f).toFloat(), titlePaint.also { it.color = Color.WHITE })

        canvas.restore()

        // Cleared after restore so the next draw's text and its saveLayer do not pick up SRC_OUT.
        titlePaint.xfermode = null

        drawName(canvas, bounds)
    }


    override fun getIntrinsicHeight(): Int {
        return contentBounds.height()
    }

    override fun getIntrinsicWidth(): Int {
        return contentBounds.width()
    }

    override fun getMinimumHeight(): Int {
        return contentBounds.height()
    }

    override fun getMinimumWidth(): Int {
        return contentBounds.width()
    }


    override fun getContentBounds(): Rect {
        // Falls back to the drawable's own bounds when there is no content drawable.
        return getContentDrawable()?.let {
            Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight).also {
                // Right-aligns the plate inside contentBounds, e.g. contentBounds width 118 and
                // image width 100 give a plate from x 20 to 118.
                it.offsetTo(contentBounds.right - it.width(), 0)
            }
        } ?: bounds
    }

    override fun drawName(canvas: Canvas, bounds: Rect) {
        // The y value is the middle of the gap between plate bottom plus spacing and bounds
        // bottom, e.g. plate bottom 60, spacing 4, bounds bottom 80 gives 64 + 16/2 = 72.
        CanvasTextDrawer.drawText(canvas, data.userName, bounds.centerX().toFloat(), getContentBounds().bottom + spacing + (bounds.bottom - getContentBounds().bottom - spacing) / 2f, namePaint)
    }


    private fun updateBounds() {
        getContentDrawable()?.let {
            // The name is measured once here, so its size is fixed at construction.
            namePaint.getTextBounds(data.userName, 0, data.userName.length, textBounds)
            val h = it.intrinsicHeight + spacing + textBounds.height()
            // Width is the larger of the image width and the name width plus 4dp, e.g. image 100,
            // name 110 at density 2 gives 118; height is image height plus spacing plus name
            // height, e.g. 60 + 4 + 20 = 84.
            val w = it.intrinsicWidth.coerceAtLeast(textBounds.width() + App.context.dpToPx(4f))
            contentBounds.set(0, 0, w, h)
        }
    }


}
