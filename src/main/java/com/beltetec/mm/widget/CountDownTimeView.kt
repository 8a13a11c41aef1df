/*
 * Shows the seconds left of a timed shot and hides itself once the count is no longer positive.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 延时拍摄倒计时：显示剩余秒数，到 0 时隐藏
 */
class CountDownTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setCountDownNum(num: Int) {
        // Zero or a negative count hides the view and leaves the old text in place.
        if (num > 0) {
            text = num.toString()
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}
