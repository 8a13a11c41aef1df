/*
 * Draws a camera zoom control along the right edge of the view and turns taps and vertical drags
 * into a zoom factor. The state is progressValue in 0..2, which scaleValue maps to 1x..10x.
 * onTouchEvent records where a gesture starts, handleMove drags the value and switches to touch
 * mode, and finishTouch resolves taps. finishTouch then notifies scaleListener and schedules
 * cancelMode, which returns to default mode after 2 seconds. onDraw chooses drawDefaultScale or
 * drawTouchScale by showMode, and all labels are rotated by rotationValue.
 */
package com.beltetec.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.beltetec.mm.App
import com.beltetec.mm.utils.dpToPx
import kotlin.math.roundToInt

class CameraScaleView : View {

    var SHOW_MODE_DEFAULT = 0
        private set
    var rotationValue = 0f

    /**
     * 0..2 with 2 at the top of the bar; 0 gives 1x, 1 gives 2x and 2 gives 10x, as computed in
     * scaleValue.
     */
    var progressValue = 0f//从大到小 2.0-1,1-0 / 10.0-2.0,2.0-1

    /**
     * Set on ACTION_DOWN only when the press lands inside the control's rect; it gates drag
     * handling and the large centred label in onDraw.
     */
    var needTouch = false
    var downX = 0f
    var downY = 0f
    /**
     * The progress at ACTION_DOWN, used as the baseline that the drag offset in handleMove is
     * subtracted from.
     */
    var downProgressValue = 0f

    var scaleListener: ScaleListener? = null

    /**
     * Becomes true once vertical movement passes touchSlop; horizontal movement never starts a
     * drag.
     */
    var isMove = false

    val SHOW_MODE_TOUCH = 1
    /**
     * Shared by both draw methods, which set color, style and alpha before each shape because
     * earlier draws leave them changed.
     */
    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    val textPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = App.context.dpToPx(12f).toFloat()
        }
    }

    val bigTextPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = App.context.dpToPx(36f).toFloat()
            color = Color.WHITE
        }
    }

    val progressHeight = App.context.dpToPx(120f)

    var showMode = SHOW_MODE_DEFAULT//0. 右侧切换三个档位 1触摸变焦模式

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    val circleWidth = App.context.dpToPx(32f)

    val defaultColor = Color.parseColor("#ffffff")
    val defaultCircleColor = Color.parseColor("#000000")
    val selectColor = Color.parseColor("#ffff00")

    constructor (ctx: Context, attr: AttributeSet?) : super(ctx, attr)

    val mHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Returns to the three-stop display; finishTouch posts it 2000 ms after each gesture and
     * handleMove removes it while dragging.
     */
    val cancelMode = Runnable {
        showMode = SHOW_MODE_DEFAULT
        postInvalidate()
    }

    /**
     * Drops any pending delayed reset and applies it at once, so no callback runs later.
     */
    fun cancelNow() {
        mHandler.removeCallbacks(cancelMode)
        cancelMode.run()
    }

    /**
     * Hit-tests the three label circles of touch mode against the down position and returns their
     * index (0 top/10x, 1 middle/2x, 2 bottom/1x), or -1 when not in touch mode or nothing was
     * hit.
     */
    fun getTouchedIndex(): Int {
        if (showMode != SHOW_MODE_TOUCH) {
            return -1
        }
        // Top stop, placed so a circle of circleWidth fits above the bar plus a 2dp margin; the
        // stops are spaced progressHeight/2 apart.
        val baseY = height - progressHeight - circleWidth / 2 - App.context.dpToPx(2f)
        val bigX = width - App.context.dpToPx(30f) - circleWidth / 2f
        val detectYs = 0.rangeTo(2).map { baseY + (progressHeight / 2f) * it }
        return detectYs.indexOfFirst { detectY ->
            if (RectF(bigX - circleWidth / 2f, detectY - circleWidth / 2f, bigX + circleWidth / 2f, detectY + circleWidth / 2f).contains(downX, downY)) {
                return@indexOfFirst true
            } else {
                return@indexOfFirst false
            }
        }
    }

    fun drawDefaultScale(canvas: Canvas?) {
        val baseY = height - progressHeight - circleWidth / 2 - App.context.dpToPx(2f)
        val detectYs = 0.rangeTo(2).map { baseY + (progressHeight / 2f) * it }
        val detectX = width.toFloat() - circleWidth / 2
        // Picks the stop nearest the current progress: 1.6 picks 0, 1.0 picks 1 and 0.3 picks 2.
        val nextCircleIndex = if (progressValue >= 1.5f) 0 else if (progressValue >= 0.5f) 1 else 2
        // The nearest stop is drawn as a translucent black disc with a white ring and the current
        // zoom text; the other stops are 4dp white dots.
        detectYs.forEachIndexed { index, detectY ->
            val bigX = detectX - App.context.dpToPx(5f)
            if (index == nextCircleIndex) {
                paint.color = defaultCircleColor
                paint.style = Paint.Style.FILL
                paint.alpha = 128
                canvas?.drawCircle(bigX, detectY, circleWidth / 2f, paint)

                paint.color = defaultColor
                paint.strokeWidth = App.context.dpToPx(1f).toFloat()
                paint.style = Paint.Style.STROKE
                paint.alpha = 255
                canvas?.drawCircle(bigX, detectY, circleWidth / 2f, paint)

                textPaint.color = defaultColor
                // Rotates around the circle centre so the label turns in place with the device
                // orientation.
                canvas?.save()
                canvas?.translate(bigX, detectY)
                canvas?.rotate(rotationValue)
                canvas?.translate(-bigX, -detectY)
                canvas?.drawText(scaleValueString, bigX, detectY + App.context.dpToPx(5f), textPaint)
                canvas?.restore()
            } else {
                paint.alpha = 255
                paint.color = defaultColor
                paint.style = Paint.Style.FILL
                canvas?.drawCircle(bigX, detectY, App.context.dpToPx(4f).toFloat(), paint)
            }
        }
    }

    /**
     * Draws the expanded slider: an 11-tick ruler, the three labelled stops to its left and a
     * yellow marker at the current progress.
     */
    fun drawTouchScale(canvas: Canvas?) {
        val startY = height - progressHeight - circleWidth / 2 - App.context.dpToPx(2f)
        val lineAdd = progressHeight / 10f

        paint.color = defaultColor
        paint.style = Paint.Style.FILL
        for (index in 0..10) {
            var endLeft = width - App.context.dpToPx(5f)
            var startLeft = endLeft - App.context.dpToPx(11f)
            val detectY = startY + index * lineAdd
            // Ticks 0, 5 and 10 line up with the 10x, 2x and 1x stops and are drawn longer and
            // opaque.
            if (index == 0 || index == 5 || index == 10) {
                startLeft = endLeft - App.context.dpToPx(20f)
                paint.alpha = 255
            } else {
                paint.alpha = 150
            }
            paint.strokeWidth = App.context.dpToPx(1f).toFloat()
            canvas?.drawLine(startLeft.toFloat(), detectY, endLeft.toFloat(), detectY, paint)
        }

        val detectX = (width - App.context.dpToPx(30f)).toFloat() - circleWidth / 2f
        val detectYs = 0.rangeTo(2).map { startY + ((progressHeight / 2f) * it) }

        paint.color = defaultCircleColor
        paint.style = Paint.Style.FILL
        paint.alpha = 150
        detectYs.forEachIndexed { index, detectY ->
            canvas?.drawCircle(detectX, detectY, circleWidth / 2f, paint)

            textPaint.color = defaultColor
            canvas?.save()
            canvas?.translate(detectX, detectY)
            canvas?.rotate(rotationValue)
            canvas?.translate(-detectX, -detectY)
            canvas?.drawText(if (index == 0) "10x" else if (index == 1) "2x" else "1x", detectX, detectY + App.context.dpToPx(5f), textPaint)
            canvas?.restore()
        }

        var endRight = width - App.context.dpToPx(5f)
        val startRight = endRight - App.context.dpToPx(20f)
        // Maps progress to y with 2 at the top: progress 2 gives startY, 1 gives the middle and 0
        // gives startY + progressHeight.
        val vy = startY + progressHeight * ((2 - progressValue) / 2f)

        paint.color = selectColor
        paint.alpha = 255
        canvas?.drawLine(startRight.toFloat(), vy, endRight.toFloat(), vy, paint)

        paint.color = defaultColor
        paint.strokeWidth = App.context.dpToPx(2f).toFloat()
        paint.style = Paint.Style.STROKE
        // Outlines a stop only when progress is within 0.05 of it; otherwise -1 draws no outline.
        val selectCircleIndex = if (progressValue < 0.05f) 2 else if (progressValue > 0.95f && progressValue < 1.05f) 1 else if (progressValue > 1.95f) 0 else -1
        if (selectCircleIndex != -1) {
            paint.strokeWidth = App.context.dpToPx(1f).toFloat()
            canvas?.drawCircle(detectX, startY + (progressHeight / 2f) * selectCircleIndex, circleWidth / 2f, paint)
        }
    }

    /**
     * Runs on ACTION_UP or ACTION_CANCEL; a tap is resolved only if no drag cleared isClick, but
     * the reset timer, the listener call and the redraw happen for every gesture end.
     */
    fun finishTouch() {
        if (isClick) {
            if (showMode == SHOW_MODE_DEFAULT) {
                val baseY = height - progressHeight - circleWidth / 2 - App.context.dpToPx(2f)
                val detectYs = 0.rangeTo(2).map { baseY + (progressHeight / 2f) * it }
                val sy = if (progressValue >= 1.5f) 0 else if (progressValue >= 0.5f) 1 else 2
                val detectX = width.toFloat() - circleWidth / 2 - App.context.dpToPx(5f)
                val detectIndex = detectYs.indexOfFirst { detectY ->
                    if (RectF(detectX - circleWidth / 2f, detectY - circleWidth / 2f, detectX + circleWidth / 2f, detectY + circleWidth / 2f).contains(downX, downY)) {
                        return@indexOfFirst true
                    } else {
                        return@indexOfFirst false
                    }
                }
                // Tapping the highlighted stop opens touch mode; tapping another stop jumps to it;
                // a miss (-1) leaves progress unchanged.
                if (detectIndex == sy) {
                    showMode = SHOW_MODE_TOUCH
                } else {
                    when (detectIndex) {
                        0 -> progressValue = 2f
                        1 -> progressValue = 1f
                        2 -> progressValue = 0f
                    }
                }
            } else {
                // In touch mode a tap on the ruler sets progress from the tap height; taps
                // elsewhere fall through to the label circles.
                if (RectF(width - circleWidth.toFloat() - App.context.dpToPx(5f), height - progressHeight - circleWidth.toFloat(), width.toFloat(), height.toFloat()).contains(downX, downY)) {
                    if (downY > height - circleWidth / 2) {
                        progressValue = 0f
                    } else if (downY < height - progressHeight - circleWidth / 2) {
                        progressValue = 2f
                    } else {
                        val startY = height - progressHeight - circleWidth / 2
                        // Distance from the bottom of the bar; for example a tap a quarter of the
                        // way down gives yMove = 0.75 * progressHeight, so progress is 1.5 and the
                        // zoom is 6x.
                        var yMove = (progressHeight - (downY - startY))
                        if (yMove < 0) {
                            yMove = 0f
                        } else if (yMove > progressHeight) {
                            yMove = progressHeight.toFloat()
                        }
                        val progress = 2f * yMove / progressHeight
                        progressValue = progress
                        if (progressValue < 0) {
                            progressValue = 0f
                        } else if (progressValue > 2f) {
                            progressValue = 2f
                        }
                    }
                } else {
                    val detectIndex = getTouchedIndex()
                    when (detectIndex) {
                        0 -> progressValue = 2f
                        1 -> progressValue = 1f
                        2 -> progressValue = 0f
                    }
                }
            }
        }
        needTouch = false
        mHandler.removeCallbacks(cancelMode)
        mHandler.postDelayed(cancelMode, 2000)
        scaleListener?.onScale(scaleValue)
        postInvalidate()
    }

    /**
     * Piecewise linear, rounded to one decimal: progress 0.33 gives 1.33 and then 1.3, and 1.5
     * gives 2 + 0.5 * 8 = 6.0.
     */
    val scaleValue: Float
        get() {
            val p = if (progressValue <= 1) {
                1f + progressValue
            } else {
                2f + (progressValue - 1) * 8f
            }
            return ((p * 10).roundToInt() / 10f)
        }

    /**
     * Drops the decimal for whole values, so 2.0 shows "2x" and 1.3 shows "1.3x".
     */
    val scaleValueString
        get() = if (scaleValue - scaleValue.toInt() == 0f) {
            "${scaleValue.toInt()}x"
        } else "${scaleValue}x"

    fun handleMove(event: MotionEvent) {
        if (!needTouch) {
            return
        }
        val xMove = event.x - downX
        val yMove = event.y - downY
        if (!isMove) {
            // Only vertical travel beyond the system touch slop counts, so small jitter stays a
            // tap.
            if (Math.abs(yMove) > touchSlop) {
                isMove = true
            }
            if (!isMove) {
                return
            }
        }
        // A drag cancels the tap, keeps the control expanded and stops the pending reset until
        // finishTouch posts it again.
        isClick = false
        mHandler.removeCallbacks(cancelMode)
        showMode = SHOW_MODE_TOUCH
        // A full progressHeight of travel spans the whole 0..2 range; dragging up (negative yMove)
        // raises the zoom, for example up half the bar adds 1.
        val py = 2f * yMove / progressHeight
        progressValue = downProgressValue - py
        if (progressValue < 0) {
            progressValue = 0f
        } else if (progressValue > 2f) {
            progressValue = 2f
        }
        postInvalidate()
        scaleListener?.onScale(scaleValue)
    }

    fun resetProgress() {
        progressValue = 0f
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelNow()
    }

    /**
     * While a touch that started on the control is active, the current zoom is also drawn large
     * near the top centre, rotated about its own position.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showMode == SHOW_MODE_DEFAULT) {
            drawDefaultScale(canvas)
        } else if (showMode == SHOW_MODE_TOUCH) {
            drawTouchScale(canvas)
        }
        if (needTouch) {
            canvas?.save()
            canvas?.translate(width / 2f, App.context.dpToPx(40f).toFloat())
            canvas?.rotate(rotationValue)
            canvas?.translate(-width / 2f, -App.context.dpToPx(40f).toFloat())
            canvas?.drawText(scaleValueString, width / 2f, App.context.dpToPx(50f).toFloat(), bigTextPaint)
            canvas?.restore()
        }
    }

    var isClick = true
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The hit rect spans the ruler plus the circles; in touch mode its left edge moves out to
        // include the labels drawn 30dp from the edge.
        event ?: return super.onTouchEvent(event)
        val left = if (showMode == SHOW_MODE_TOUCH) {
            (width - App.context.dpToPx(30f)).toFloat() - circleWidth.toFloat()
        } else {
            width - circleWidth.toFloat() - App.context.dpToPx(5f)
        }

        val progressRect = RectF(left, height - progressHeight - circleWidth.toFloat(), width.toFloat(), height.toFloat())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downProgressValue = progressValue
                needTouch = progressRect.contains(event.x, event.y)
                isClick = true
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                finishTouch()
                downX = 0f
                downY = 0f
                downProgressValue = 0f
            }
        }
        // Returning false on a down outside the rect leaves the gesture to other views, so this
        // view gets no further events for it.
        return needTouch
    }

    /**
     * Skips the redraw when the angle has not changed.
     */
    fun setViewRotation(rotation: Float) {
        if (rotationValue == rotation) {
            return
        }
        rotationValue = rotation
        postInvalidate()
    }

}
