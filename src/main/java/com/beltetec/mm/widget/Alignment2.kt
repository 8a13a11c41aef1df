/*
 * Moves the baseline that AlignmentTextView centres its text on up by 2 dp, converted with the
 * application context, so the drawn characters sit slightly above the vertical centre.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet

import com.beltetec.mm.App
import com.beltetec.mm.utils.dpToPx

class Alignment2 : AlignmentTextView {

    var attr: AttributeSet? = null

    constructor(ctx: Context, attr: AttributeSet? = null) : super(ctx, attr) {
        this.attr = attr
    }

    override fun centerBaseline(height: Float, textHeight: Int): Float {
        val base = super.centerBaseline(height, textHeight)
        val off = App.context.dpToPx(2f)
        return base - off
    }
}
