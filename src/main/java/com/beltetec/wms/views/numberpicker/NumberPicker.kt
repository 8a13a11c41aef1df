package com.beltetec.wms.views.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * 滚轮选择器：在系统 NumberPicker 上加上页面设置的样式属性和本包的值变化监听。
 * Wheel picker: the platform NumberPicker with the style properties the pages set and this package's listener type.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs) {

    interface OnValueChangeListener {
        fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int)
    }

    /** 选中项上下分隔线的间距 (px) */
    var dividerDistance = 0

    /** 分隔线粗细 (px) */
    var dividerThickness: Int
        get() = selectionDividerHeight
        set(value) {
            selectionDividerHeight = value
        }

    /** 文字缩放的下限 */
    var minTextSize = 0f
        set(value) {
            field = value
            if (textSize < value) textSize = value
        }

    var itemSpacing = 0
    var selectedTextColor = 0
    var selectedTextSize = 0f
    var wheelItemCount = 3

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        setOnValueChangedListener(
            if (listener == null) null
            else android.widget.NumberPicker.OnValueChangeListener { _, oldVal, newVal ->
                listener.onValueChange(this, oldVal, newVal)
            }
        )
    }
}
