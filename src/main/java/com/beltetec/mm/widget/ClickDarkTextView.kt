/*
 * Darkens the text view with a translucent black layer while a touch is down; ACTION_DOWN sets the
 * flag, and ACTION_UP or ACTION_CANCEL clears it. Every event then goes to the TextView's own
 * onTouchEvent, whose result is returned.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class ClickDarkTextView:AppCompatTextView{
    var isClicking: Boolean = false

    constructor(ctx: Context, attributeSet: AttributeSet):super(ctx, attributeSet){

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isClicking){
            // Alpha 25 of 255, about 10% black, drawn over the text.
            canvas?.drawARGB(25,0,0,0)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClicking = true
                    postInvalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isClicking = false
                    postInvalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
