/*
 * Shows one translucent hint label beside a target view, added to the activity's content view and
 * found again by its tag. show removes any earlier label, positions the new one once it has a
 * size, and removes it after time milliseconds; dismiss and onMarkOperated remove it early through
 * the same tag lookup.
 */
package com.beltetec.mm.page.guide

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout

/**
 * 水印操作提示：水印上方的气泡文字，到时或用户操作水印后消失
 * A hint bubble over the watermark; it goes after [show]'s time, or once the user touches the mark.
 */
class MarkOperationIntro(private val target: View, private val activity: Activity) {

    fun show(msg: String, time: Long) {
        dismiss(activity)
        val parent = activity.contentView() ?: return
        val tip = TextView(activity).apply {
            tag = TAG
            text = msg
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99_000000.toInt())
            setPadding(24, 12, 24, 12)
        }
        parent.addView(tip, ViewGroup.LayoutParams(-2, -2))
        tip.doOnLayout {
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val origin = IntArray(2).also { parent.getLocationInWindow(it) }
            // Window coordinates are made relative to the parent: a target at y 300, a parent at
            // 80 and a 50 px tall label give 170. A negative result moves the label under the
            // target.
            val y = at[1] - origin[1] - tip.height
            // 上方放不下时放到水印下方
            tip.translationX = (at[0] - origin[0]).toFloat()
            tip.translationY = (if (y >= 0) y else at[1] - origin[1] + target.height).toFloat()
        }
        tip.postDelayed({ tip.removeFromParent() }, time)
    }

    companion object {
        private const val TAG = "tag-mark-operation-intro"

        fun dismiss(activity: Activity) {
            activity.contentView()?.findViewWithTag<View>(TAG)?.removeFromParent()
        }

        /** 用户拖动或点击了水印 */
        fun onMarkOperated(activity: Activity?) {
            activity?.let { dismiss(it) }
        }
    }
}
