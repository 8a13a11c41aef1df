/*
 * Container that settles touch conflicts between a nested ViewPager2 and the parent of this
 * layout. At inflation it finds the first direct ViewPager2 child and fails if there is none, so
 * touch handling may assume the pager is set. During each gesture it records the down point, then
 * on every move compares horizontal and vertical travel against the pager's orientation and
 * current page. From that it toggles the parent's disallow-intercept flag, and clears the flag on
 * up or cancel. It never intercepts events itself; it always returns the superclass result.
 */
package com.beltetec.wms.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Wraps a ViewPager2 to resolve sliding conflicts with its parent
 */
class ViewPager2Container : RelativeLayout {

    private var viewPager: ViewPager2? = null

    /**
     * Down position of the current gesture, in whole pixels, read by the move handlers.
     */
    private var startX = 0
    private var startY = 0
    
    /** 按下时是否允许父容器拦截事件 */
    var allowParentIntercept = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Find the ViewPager2 among the direct children
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }

        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Use the default handling when user input is disabled or there is at most one page
        if (viewPager!!.isUserInputEnabled.not() || (viewPager?.adapter != null && viewPager?.adapter!!.itemCount <= 1)) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // With allowParentIntercept false, the parent is blocked from the very start of
                // the gesture.
                var shouldDisallow = !allowParentIntercept
                parent.requestDisallowInterceptTouchEvent(shouldDisallow)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Travel is measured from the down point, not the previous move, so the dominant
                // axis is judged over the whole gesture; equal distances change nothing.
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalMove(endY, distanceX, distanceY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalMove(endX, distanceX, distanceY)
                }
            }
            // Releasing on up or cancel lets the next gesture start with the parent free to
            // intercept.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Vertical pager: vertical drags stay with the pager except at the ends. For example, with 5
     * pages on page 4, dragging up 40px while moving 10px sideways lets the parent take over.
     */
    private fun handleVerticalMove(endY: Int, distanceX: Int, distanceY: Int) {
        val adapter = viewPager?.adapter ?: return
        val currentItem = viewPager?.currentItem
        val itemCount = adapter.itemCount
        var shouldDisallowIntercept = true
        // 检查用户是否在顶部、底部或者正在垂直滑动
        if (distanceY > distanceX) {
            if (currentItem == 0 && endY - startY > 0) {
                // 在顶部向下滑动不需要阻止
                shouldDisallowIntercept = false
            } else if (currentItem == itemCount - 1 && endY - startY < 0) {
                // 在底部向上滑动不需要阻止
                shouldDisallowIntercept = false
            }
            // 其余垂直滑动交给 ViewPager2 处理，阻止父容器拦截
            parent.requestDisallowInterceptTouchEvent(shouldDisallowIntercept)
        } else if (distanceX > distanceY) {
            // 水平滑动时允许父容器拦截
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Horizontal pager counterpart. For example, on page 0, dragging right 50px with 5px vertical
     * travel clears the flag so the parent can scroll.
     */
    private fun handleHorizontalMove(endX: Int, distanceX: Int, distanceY: Int) {
        val adapter = viewPager?.adapter ?: return
        val currentItem = viewPager?.currentItem
        val itemCount = adapter.itemCount
        var shouldDisallowIntercept = true
        // 检查用户是否在最左或最右边缘，或者正在水平滑动
        if (distanceX > distanceY) {
            // 在边缘继续向外滑动时允许父容器拦截
            if (currentItem == 0 && endX - startX > 0) {
                // 在最左边缘向右滑动
                shouldDisallowIntercept = false
            } else if (currentItem == itemCount - 1 && endX - startX < 0) {
                // 在最右边缘向左滑动
                shouldDisallowIntercept = false
            }
            // 其余水平滑动交给 ViewPager2 处理，阻止父容器拦截
            parent.requestDisallowInterceptTouchEvent(shouldDisallowIntercept)
        } else if (distanceY > distanceX) {
            // 用户正在竖直滑动
            // 因此我们可以让父类容器的事件处理进行下去
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

}
