/*
 * Stops the parent from taking over a gesture that starts on this list, so drags on it stay here
 * even inside a scrolling parent.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表放在可滚动的父布局里：按下后由本列表处理滑动，父布局不拦截，抬起后恢复
 */
class DispatchParentScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Requested on each down, because a parent clears the disallow flag when a new gesture
            // begins.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            // Cancel releases the flag too, or the parent would stay blocked after an aborted
            // gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
