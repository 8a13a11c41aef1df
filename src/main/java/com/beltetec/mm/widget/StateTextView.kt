/*
 * A TextView that adds state_selected to its drawable state while it is selected, and state_active
 * while its parent is activated, so selector drawables can react to the parent's state.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

/**
 * 自定义 TextView，支持特殊状态下的绘制状态扩展。
 */
class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val isActivated = isSelected
        // Two extra slots are reserved, one for each state that may be merged in below.
        val defaultState = super.onCreateDrawableState(extraSpace + 2)

        return defaultState.apply {
            if (isActivated) mergeDrawableStates(this, intArrayOf(android.R.attr.state_selected))
            // This cast assumes the parent is a View.
            if (parent != null && (parent as View).isActivated)
                mergeDrawableStates(this, intArrayOf(android.R.attr.state_active))
        }
    }
}
