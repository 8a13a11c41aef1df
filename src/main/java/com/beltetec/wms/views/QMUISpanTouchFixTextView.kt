package com.beltetec.wms.views

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可点击文字片段的 TextView：只有点在可点击片段上时才消费触摸，其余触摸交给父布局。
 * TextView with clickable spans that consumes a touch only when it lands on a span, leaving the rest to its parent.
 */
class QMUISpanTouchFixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setMovementMethodDefault() {
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text as? Spannable ?: return super.onTouchEvent(event)
        val layout = layout ?: return super.onTouchEvent(event)
        val line = layout.getLineForVertical(event.y.toInt() - totalPaddingTop + scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - totalPaddingLeft + scrollX)
        if (text.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
            return false
        }
        return super.onTouchEvent(event)
    }
}
