/*
 * Shows one child at a time, rotated by any angle and scaled by scaleValue, and optionally draws a
 * dashed rounded border around it. Rotation is applied only when drawing, in dispatchDraw.
 * onMeasure sizes the layout to fit the rotated, scaled child, and picks a path by whether the
 * angle is a multiple of 90 and by the fullscreen and "occ" flags that attachChild sets. onLayout
 * centers the child and builds an inverse rotation matrix, and dispatchTouchEvent uses that matrix
 * to map touches into the child's unrotated frame, so touches map correctly only after a layout
 * pass. showBoundsTemporarily shows the border and then fades it out.
 */
package com.beltetec.wms.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.utils.dpToPx
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * getRotation and setRotation are overridden to keep the angle in rotationDegrees, so the
 * framework never rotates the layout itself. setScaleX and setScaleY throw, which routes all
 * scaling through scaleValue.
 */
class RotateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Stored as given and not normalized, so values such as 450 or -90 are kept as they are and
     * reduced where they are used.
     */
    private var rotationDegrees = 0f
    /**
     * Set by attachChild when the child's tag is "fullscreen". At 0 and 90 degrees, the child is
     * then measured against the full size offered by the parent.
     */
    var isFullScreen = false
    /**
     * True when the child's R.id.tv_key tag equals "occ". That child gets a fixed-width measure
     * and zero margins.
     */
    var isOcc = false

    /**
     * Kept so that a new call to showBoundsTemporarily can cancel a fade that is still running.
     */
    private var alphaAnimator: ValueAnimator? = null
    /**
     * The setter invalidates, so the border appears or disappears on the next draw.
     */
    private var showBounds = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Border opacity from 0 to 1, turned into a paint alpha in dispatchDraw; for example, 0.5
     * gives 127.
     */
    private var boundAlpha: Float = 1F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The layout's measured size is the child's size times this value, so the setter requests a
     * layout as well as passing the value to the child through scaleView.
     */
    var scaleValue: Float = 1f
        set(value) {
            field = value
            getChildView()?.scaleView(field)
            requestLayout()
            invalidate()
        }

    init {
        // Clears the willNotDraw flag. The layout starts hidden and becomes visible only once
        // onViewAdded sees a child.
        setWillNotDraw(false)
        visibility = GONE
    }

    /**
     * Inverse of the draw rotation, taken about the center. It is rebuilt on every onLayout and is
     * the identity until the first one.
     */
    private val matrix: Matrix = Matrix()

    private val roundedBounds: Rect = Rect()
    /**
     * The layout's own bounds in local coordinates; its center is the pivot for the inverse
     * rotation.
     */
    private val layoutRect: RectF = RectF()
    private val rotatedRect: RectF = RectF()
    /**
     * Reused on every touch event so that no arrays are allocated per event.
     */
    private val touchPoint = FloatArray(2)
    private val mappedPoint = FloatArray(2)

    var parentScale = 1F
    /**
     * Created on first use: a white 2 dp stroke dashed as 8 dp on, 4 dp off.
     */
    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = App.context.dpToPx(2f).toFloat()
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(
                floatArrayOf(
                    App.context.dpToPx(8f).toFloat(),
                    App.context.dpToPx(4f).toFloat()
                ), 0f
            )
        }
    }
    private val borderRect = RectF()


    /**
     * The canvas is rotated about the view center, so the child is drawn turned while keeping its
     * unrotated layout position.
     */
    public override fun dispatchDraw(canvas: Canvas?) {
        canvas ?: return
        canvas.save()
        canvas.rotate(
            rotationDegrees,
            width / 2.0f,
            height / 2.0f
        )
        // With clipChildren the normal child pass draws under the rotation. Otherwise only the
        // first child is drawn by hand. View.draw does not apply the child's position or scale, so
        // the translate and the scale about the child's pivot supply them.
        if (clipChildren) super.dispatchDraw(canvas)
        else {
            val childView = getChildView()
            if (childView?.visibility == View.VISIBLE) {
                canvas.save()
                canvas.translate(childView.left.toFloat(), childView.top.toFloat())
                canvas.scale(
                    childView.scaleX, childView.scaleY,
                    childView.pivotX, childView.pivotY
                )
                childView.draw(canvas)
                canvas.restore()
            }
        }
        // Restoring before the border is drawn keeps the border axis-aligned with the canvas
        // rather than rotated.
        canvas.restore()
        if (showBounds && boundAlpha > 0F) {
            // 设置边框的矩形范围
            borderRect.set(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
            // A negative inset grows the rectangle by 5 dp on every side beyond the canvas bounds.
            borderRect.inset(
                App.context.dpToPx(-5f).toFloat(),
                App.context.dpToPx(-5f).toFloat()
            )  // 调整边框大小
            // 绘制虚线框
            borderPaint.alpha = (boundAlpha * 255).toInt()
            canvas.drawRoundRect(
                borderRect,
                App.context.dpToPx(12f).toFloat(),
                App.context.dpToPx(12f).toFloat(),
                borderPaint
            )  // 绘制圆角虚线矩形
        }
    }

    /**
     * onMeasure reads `rotation`, so it sees this stored angle.
     */
    override fun getRotation(): Float {
        return rotationDegrees
    }

    /**
     * The measured size depends on the angle, so a change needs both a new layout and a redraw. An
     * equal value skips both.
     */
    override fun setRotation(value: Float) {
        if (rotationDegrees == value) return
        rotationDegrees = value
        requestLayout()
        invalidate()
    }

    /**
     * super.onMeasure sets a default measured size first, which is the one kept when there is no
     * child.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView = getChildView() ?: return

        // Kotlin's % keeps the sign of the dividend: -90 gives -90, which abs turns into 90; 270
        // gives 90; 180 gives 0. The comparison is exact, so 90.5 falls to the general branch.
        when (abs(rotation % 180f)) {
            90f -> {
                if (isFullScreen) measureExactSwapped(widthMeasureSpec, heightMeasureSpec, childView)
                else measureRotatedChild(widthMeasureSpec, heightMeasureSpec, childView)
            }

            0f -> {
                if (isFullScreen) measureFullScreenStraight(widthMeasureSpec, heightMeasureSpec, childView)
                else measureScaledChild(widthMeasureSpec, heightMeasureSpec, childView)
            }

            else -> {
                // The child is measured with no limits, and the layout takes the bounding box of
                // the rotated child. For 100x50 at 30 degrees, the width is ceil(86.6+25)=112 and
                // the height is ceil(50+43.3)=94, each times scaleValue and then resolved against
                // the parent specs.
                measureChildWithMargins(
                    childView,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0
                )
                // Degrees converted to radians.
                val radian2 = 2.0 * Math.PI * rotationDegrees / 360
                val translateX =
                    ceil(childView.measuredWidth * abs(cos(radian2)) + childView.measuredHeight * abs(sin(radian2)))
                val translateY =
                    ceil(childView.measuredWidth * abs(sin(radian2)) + childView.measuredHeight * abs(cos(radian2)))
                setMeasuredDimension(
                    resolveSize((translateX * scaleValue).toInt(), widthMeasureSpec),
                    resolveSize((translateY * scaleValue).toInt(), heightMeasureSpec)
                )
            }

        }
    }

    /**
     * At 90 or 270 degrees in fullscreen, the child is measured exactly with the axes swapped. For
     * a 1080x1920 parent the child becomes 1920x1080, and the layout reports 1080x1920 again.
     */
    fun measureExactSwapped(widthMeasureSpec: Int, heightMeasureSpec: Int, childView: View) {
        childView.measure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(childView.measuredHeight, childView.measuredWidth)
    }

    /**
     * At 0 or 180 degrees in fullscreen, the child uses the parent specs directly and the layout
     * takes the child's size, resolved against those specs.
     */
    fun measureFullScreenStraight(widthMeasureSpec: Int, heightMeasureSpec: Int, childView: View) {
        measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        setMeasuredDimension(
            resolveSize(childView.measuredWidth, widthMeasureSpec),
            resolveSize(childView.measuredHeight, heightMeasureSpec)
        )
    }

    /**
     * Unrotated case. The layout size is the child's measured size times scaleValue.
     */
    fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int, childView: View) {
        // For "occ", the child's width is forced to exactly the available width and scaleValue is
        // ignored.
        if (isOcc) {
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            )
            measureChildWithMargins(childView, childWidthMeasureSpec, 0, heightMeasureSpec, 0)
            setMeasuredDimension(
                resolveSize(childView.measuredWidth, childWidthMeasureSpec),
                resolveSize(childView.measuredHeight, heightMeasureSpec)
            )
            return
        }

        // Above scale 1, the spec sizes are divided by the scale and keep their modes. For
        // example, a width of 1000 at scale 2 gives the child a spec of 500.
        val (finalWidthMeasureSpec, finalHeightMeasureSpec) = if (scaleValue > 1f) {
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec) / scaleValue
            val availableHeight = MeasureSpec.getSize(heightMeasureSpec) / scaleValue
            MeasureSpec.makeMeasureSpec(
                availableWidth.toInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            ) to
                    MeasureSpec.makeMeasureSpec(
                        availableHeight.toInt(),
                        MeasureSpec.getMode(heightMeasureSpec)
                    )
        } else {
            widthMeasureSpec to heightMeasureSpec
        }
        // The child is first measured with unbounded height. If its scaled height overflows the
        // parent, it is measured again with an exact height of parentHeight/scale. A child 800
        // tall at scale 1.5 is 1200, which is more than 1000, so it is remeasured to exactly 666.
        if (scaleValue > 0f) {
            measureChildWithMargins(
                childView,
                finalWidthMeasureSpec,
                0,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                0
            )
            val actualHeight = (childView.measuredHeight * scaleValue).toInt()
            val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
            if (actualHeight > parentHeight) {
                measureChildWithMargins(
                    childView,
                    finalWidthMeasureSpec,
                    0,
                    MeasureSpec.makeMeasureSpec(
                        (parentHeight / scaleValue).toInt(),
                        MeasureSpec.EXACTLY
                    ),
                    0
                )
            }
        } else {
            // A scale of zero or less leaves the specs unchanged, because only scales above 1
            // rescale them.
            measureChildWithMargins(
                childView,
                finalWidthMeasureSpec,
                0,
                finalHeightMeasureSpec,
                0
            )
        }
        // resolveSize takes the exact size under EXACTLY, caps the value at the size under
        // AT_MOST, and keeps it as is under UNSPECIFIED.
        setMeasuredDimension(
            resolveSize((childView.measuredWidth * scaleValue).toInt(), widthMeasureSpec),
            resolveSize((childView.measuredHeight * scaleValue).toInt(), heightMeasureSpec)
        )
    }

    /**
     * Non-fullscreen at 90 or 270 degrees. Each final spec keeps its own axis's size but takes the
     * mode of the other axis.
     */
    fun measureRotatedChild(widthMeasureSpec: Int, heightMeasureSpec: Int, childView: View) {
        val finalWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(heightMeasureSpec))
        val finalHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getMode(widthMeasureSpec))
        // For "occ", the child's width is forced to the parent's height, since after a quarter
        // turn it lies along that axis. The layout's width and height are then taken from the
        // child's height and width.
        if (isOcc) {
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
            measureChildWithMargins(childView, childWidthMeasureSpec, 0, finalWidthMeasureSpec, 0)
            setMeasuredDimension(
                resolveSize(childView.measuredHeight, finalWidthMeasureSpec),
                resolveSize(childView.measuredWidth, childWidthMeasureSpec)
            )
            return
        }

        // `width` and `height` here are measure specs, and they shadow the View's own width and
        // height inside this function.
        val (width, height) = if (scaleValue > 1f) {
            val availableWidth = MeasureSpec.getSize(finalWidthMeasureSpec) / scaleValue
            val availableHeight = MeasureSpec.getSize(finalHeightMeasureSpec) / scaleValue
            MeasureSpec.makeMeasureSpec(
                availableWidth.toInt(),
                MeasureSpec.getMode(finalWidthMeasureSpec)
            ) to
                    MeasureSpec.makeMeasureSpec(
                        availableHeight.toInt(),
                        MeasureSpec.getMode(finalHeightMeasureSpec)
                    )
        } else {
            finalWidthMeasureSpec to finalHeightMeasureSpec
        }
        // The child's width is limited by the height-sized spec. Its height is capped at the
        // layout's width divided by the scale. With a layout width of 600 at scale 1, a child 900
        // tall is remeasured to exactly 600.
        if (scaleValue > 0f) {
            measureChildWithMargins(
                childView,
                height,
                0,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                0
            )
            val actualHeight = (childView.measuredHeight * scaleValue).toInt()
            val parentHeight = MeasureSpec.getSize(widthMeasureSpec)
            if (actualHeight > parentHeight) {
                measureChildWithMargins(
                    childView,
                    height,
                    0,
                    MeasureSpec.makeMeasureSpec(
                        (parentHeight / scaleValue).toInt(),
                        MeasureSpec.EXACTLY
                    ),
                    0
                )
            }
        } else {
            measureChildWithMargins(
                childView,
                height,
                0,
                width,
                0
            )
        }
        // The child's measured height becomes the layout's width and its measured width becomes
        // the layout's height, both scaled.
        setMeasuredDimension(
            resolveSize((childView.measuredHeight * scaleValue).toInt(), finalWidthMeasureSpec),
            resolveSize((childView.measuredWidth * scaleValue).toInt(), finalHeightMeasureSpec)
        )
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val viewWidth = right - left
        val viewHeight = bottom - top
        var toRotate = rotationDegrees

        layoutRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Negates the angle and brings it into the range 0 to 360. For example, 90 becomes 270 and
        // -90 becomes 90, so the matrix undoes the draw rotation.
        toRotate = (360 - toRotate % 360) % 360

        // 反向旋转矩阵，用于映射触摸坐标
        matrix.setRotate(
            toRotate,
            layoutRect.centerX(),
            layoutRect.centerY()
        )
        matrix.mapRect(rotatedRect, layoutRect)
        rotatedRect.round(roundedBounds)

        val childView = getChildView() ?: return
        // The child is centered even when it is larger than the layout. A 1920x1080 child in a
        // 1080x1920 layout gets offsets of -420 and 420, and rotating about the center then makes
        // it fill the layout.
        val offsetX = (viewWidth - childView.measuredWidth) / 2
        val offsetY = (viewHeight - childView.measuredHeight) / 2
        childView.layout(
            offsetX, offsetY,
            childView.measuredWidth + offsetX, childView.measuredHeight + offsetY
        )
        // Pivots are set at the child's center, so the scale in dispatchDraw is applied about that
        // center. They are set after layout, once the child's size is known.
        childView.pivotY = childView.height / 2f
        childView.pivotX = childView.width / 2f
    }

    /**
     * Scaling must go through scaleValue, which also changes the measured size.
     */
    override fun setScaleX(scale: Float) {
        throw UnsupportedOperationException()
    }

    override fun setScaleY(scale: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * A null event is not dispatched. Coordinates are mapped by the inverse rotation before
     * dispatch and restored afterwards, so the caller sees the original location again.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        touchPoint[0] = ev.x
        touchPoint[1] = ev.y
        matrix.mapPoints(mappedPoint, touchPoint)
        ev.setLocation(mappedPoint[0], mappedPoint[1])
        val result = super.dispatchTouchEvent(ev)
        ev.setLocation(touchPoint[0], touchPoint[1])
        return result
    }

    /**
     * Replaces whatever child is present. Passing null removes it and hides the layout. The scale
     * is taken from the new view's scaleX.
     */
    fun attachChild(view: View?, parentScale: Float = 1F) {
        super.removeView(getChildView())
        if (view == null) {
            visibility = GONE
            return
        }
        view.removeFromParent()
        scaleValue = view.scaleX
        this.parentScale = parentScale
        view.alpha = 1F
        isFullScreen = false
        isOcc = view.getTag(R.id.tv_key) == "occ"
        // Index -1 appends the view. A view without layout params is added with match_parent for
        // both dimensions.
        super.addView(view, -1, view.layoutParams ?: LayoutParams(-1, -1))
        // The "fullscreen" and "normal" tags change this layout's own params, which must already
        // be MarginLayoutParams. Assigning them back triggers a new layout.
        if (view.tag == "fullscreen") {
            isFullScreen = true
            val rect = layoutParams as MarginLayoutParams
            rect.width = -1
            rect.height = -1
            if (rect is VDHLayout.MarkLayoutParams) {
                rect.leftMarginValue = 0
                rect.rightMarginValue = 0
                rect.topMarginValue = 0
                rect.bottomMarginValue = 0
                rect.topMargin = 0
                rect.bottomMargin = 0
                rect.leftMargin = 0
                rect.rightMargin = 0
            }
            layoutParams = rect
        } else if (view.tag == "normal") {
            // 默认
            val rect = layoutParams as MarginLayoutParams
            // A "normal" child makes this layout wrap_content, with 4 dp margins, or zero margins
            // for "occ".
            rect.width = -2
            rect.height = -2
            if (rect is VDHLayout.MarkLayoutParams) {
                if (view.getTag(R.id.tv_key) == "occ") {
                    rect.leftMarginValue = 0
                    rect.rightMarginValue = 0
                    rect.topMarginValue = 0
                    rect.bottomMarginValue = 0
                    rect.topMargin = 0
                    rect.bottomMargin = 0
                    rect.leftMargin = 0
                    rect.rightMargin = 0
                } else {
                    rect.leftMarginValue = App.context.dpToPx(4F)
                    rect.rightMarginValue = App.context.dpToPx(4F)
                    rect.topMarginValue = App.context.dpToPx(4F)
                    rect.bottomMarginValue = App.context.dpToPx(4F)
                    rect.topMargin = App.context.dpToPx(4F)
                    rect.bottomMargin = App.context.dpToPx(4F)
                    rect.leftMargin = App.context.dpToPx(4F)
                    rect.rightMargin = App.context.dpToPx(4F)
                }
            }
            layoutParams = rect
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Any child makes the layout visible. attachChild(null) is what hides it again.
        if (this.childCount > 0) visibility = VISIBLE
    }

    fun getChildView(): View? {
        // Returns null when there are no children.
        return getChildAt(0)
    }

    /**
     * Cancels any running fade and shows the border at full opacity. After `delay` ms the opacity
     * fades from 1 to 0 over 500 ms. showBounds stays true, but at 0 opacity dispatchDraw skips
     * the border.
     */
    fun showBoundsTemporarily(delay: Long) {
        alphaAnimator?.cancel()
        boundAlpha = 1F
        showBounds = true

        alphaAnimator = ValueAnimator.ofFloat(boundAlpha, 0F).apply {
            startDelay = delay
            duration = 500L
            addUpdateListener {
                boundAlpha = it.animatedValue as Float
            }
        }
        alphaAnimator?.start()
    }

}
