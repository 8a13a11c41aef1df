package com.beltetec.wms.paint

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

/**
 * 手写签名板：手指画线，clear 清空，bitmap 导出签名（透明底，裁到笔迹范围）。
 * Handwriting pad of PaintActivity: strokes follow the finger, clear() wipes them, and bitmap
 * exports the signature on a transparent background, cut to the strokes' bounds.
 */
class PaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 4 * resources.displayMetrics.density
    }

    private var lastX = 0f
    private var lastY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                // A tap alone leaves a dot.
                path.lineTo(event.x + 0.1f, event.y)
            }
            MotionEvent.ACTION_MOVE -> path.quadTo(lastX, lastY, (lastX + event.x) / 2, (lastY + event.y) / 2)
            MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
        }
        lastX = event.x
        lastY = event.y
        invalidate()
        return true
    }

    fun isEmpty(): Boolean = path.isEmpty

    fun clear() {
        path.reset()
        invalidate()
    }

    /**
     * The strokes drawn so far, cut to their bounds (plus a stroke's width around them); an empty
     * pad gives a small blank bitmap.
     */
    val bitmap: Bitmap
        get() {
            val bounds = RectF()
            path.computeBounds(bounds, true)
            bounds.inset(-paint.strokeWidth, -paint.strokeWidth)
            val result = Bitmap.createBitmap(
                bounds.width().toInt().coerceAtLeast(1),
                bounds.height().toInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            if (!path.isEmpty) {
                val canvas = Canvas(result)
                canvas.translate(-bounds.left, -bounds.top)
                canvas.drawPath(path, paint)
            }
            return result
        }
}
