/*
 * Halves the image's alpha while a touch is down and restores it on ACTION_UP or ACTION_CANCEL.
 * Every event then goes on to the base class's onTouchEvent, whose result is returned.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class ClickTransparentImage : AppCompatImageView {

    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = 0.5f
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    alpha = 1f
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
