package com.beltetec.mm.photo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 裁剪框：图片居中显示，拖动框内移动裁剪框，拖动四角改变大小（固定比例时保持比例）。
 * Shows a bitmap fitted to the view with a crop rectangle over it: dragging inside moves the
 * rectangle, dragging a corner resizes it (keeping the ratio when one is set). getCropBitmap cuts
 * the rectangle out of the bitmap at its own resolution.
 */
class PhotoCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    companion object {
        // 宽/高
        const val RATIO_1_1 = 1f
        const val RATIO_3_4 = 3f / 4f
        const val RATIO_4_3 = 4f / 3f
        const val RATIO_9_16 = 9f / 16f
        const val RATIO_16_9 = 16f / 9f
    }

    private var bitmap: Bitmap? = null

    /** Width / height of the crop rectangle; 0 leaves it free. */
    private var ratio = 0f

    /** Where the bitmap is drawn, and the crop rectangle inside it, in view pixels. */
    private val imageRect = RectF()
    private val cropRect = RectF()

    private val density = resources.displayMetrics.density
    private val touchSlop = 24 * density
    private val minSize = 48 * density

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val maskPath = Path()

    fun setBitmap(bitmap: Bitmap): PhotoCropView {
        this.bitmap = bitmap
        return this
    }

    /** Fits the bitmap to the view again and puts the crop rectangle back over the whole of it. */
    fun refresh() {
        val bmp = bitmap
        if (bmp == null || width == 0 || height == 0) {
            invalidate()
            return
        }
        val scale = min(width * 1f / bmp.width, height * 1f / bmp.height)
        val w = bmp.width * scale
        val h = bmp.height * scale
        imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        applyRatio()
    }

    fun setCropRatio(ratio: Float) {
        this.ratio = ratio
        applyRatio()
    }

    /** The largest rectangle of the ratio centred on the image (the whole image when free). */
    private fun applyRatio() {
        cropRect.set(imageRect)
        if (ratio > 0f && !imageRect.isEmpty) {
            var w = imageRect.width()
            var h = w / ratio
            if (h > imageRect.height()) {
                h = imageRect.height()
                w = h * ratio
            }
            cropRect.set(
                imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2
            )
        }
        invalidate()
    }

    /** The part of the bitmap under the crop rectangle; the whole bitmap before it is laid out. */
    fun getCropBitmap(): Bitmap {
        val bmp = checkNotNull(bitmap) { "setBitmap first" }
        if (imageRect.isEmpty) return bmp
        val scale = bmp.width / imageRect.width()
        val x = ((cropRect.left - imageRect.left) * scale).toInt().coerceIn(0, bmp.width - 1)
        val y = ((cropRect.top - imageRect.top) * scale).toInt().coerceIn(0, bmp.height - 1)
        val w = (cropRect.width() * scale).toInt().coerceIn(1, bmp.width - x)
        val h = (cropRect.height() * scale).toInt().coerceIn(1, bmp.height - y)
        return Bitmap.createBitmap(bmp, x, y, w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refresh()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        canvas.drawBitmap(bmp, null, imageRect, null)
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(imageRect, Path.Direction.CW)
        maskPath.addRect(cropRect, Path.Direction.CW)
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRect(cropRect, framePaint)
    }

    // 拖动的角：0 左上 1 右上 2 右下 3 左下；-1 移动整个框；-2 无
    private var dragCorner = -2
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragCorner = cornerAt(x, y)
                if (dragCorner == -2 && cropRect.contains(x, y)) dragCorner = -1
                lastX = x
                lastY = y
                return dragCorner != -2
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragCorner == -1) moveBy(x - lastX, y - lastY)
                else if (dragCorner >= 0) dragCornerTo(x, y)
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -2
        }
        return true
    }

    private fun cornerAt(x: Float, y: Float): Int {
        val xs = floatArrayOf(cropRect.left, cropRect.right, cropRect.right, cropRect.left)
        val ys = floatArrayOf(cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom)
        for (i in 0..3) {
            if (abs(xs[i] - x) < touchSlop && abs(ys[i] - y) < touchSlop) return i
        }
        return -2
    }

    private fun moveBy(dx: Float, dy: Float) {
        val mx = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val my = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(mx, my)
    }

    /** Moves the dragged corner to (x, y) inside the image; the opposite corner stays put. */
    private fun dragCornerTo(x: Float, y: Float) {
        val fixX = if (dragCorner == 0 || dragCorner == 3) cropRect.right else cropRect.left
        val fixY = if (dragCorner == 0 || dragCorner == 1) cropRect.bottom else cropRect.top
        val leftSide = dragCorner == 0 || dragCorner == 3
        val topSide = dragCorner == 0 || dragCorner == 1
        val maxW = if (leftSide) fixX - imageRect.left else imageRect.right - fixX
        val maxH = if (topSide) fixY - imageRect.top else imageRect.bottom - fixY
        var w = min(max(if (leftSide) fixX - x else x - fixX, minSize), maxW)
        var h = min(max(if (topSide) fixY - y else y - fixY, minSize), maxH)
        if (ratio > 0f) {
            // The longer drag decides, then both shrink to fit the image.
            if (w / h > ratio) h = w / ratio else w = h * ratio
            if (w > maxW) { w = maxW; h = w / ratio }
            if (h > maxH) { h = maxH; w = h * ratio }
        }
        val left = if (leftSide) fixX - w else fixX
        val top = if (topSide) fixY - h else fixY
        cropRect.set(left, top, left + w, top + h)
    }
}
