package com.beltetec.wms.views

/**
 * 可按下的文字片段：按下时高亮
 * A text span that shows a pressed state.
 */
interface Pressable {
    fun setPressed(isSelected: Boolean)
}
