/*
 * Inflates the picker header with a title and an arrow. MediaChooseView rotates the public arrow
 * and reads and writes open in toggleOpen, so the flag is stored here but managed by that view.
 */
package com.beltetec.mm.media

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.beltetec.mm.R

class MediaHeaderChooseView @JvmOverloads constructor(
        ctx: Context, attributeSet: AttributeSet
) : FrameLayout(ctx, attributeSet) {

    private lateinit var titleView: TextView
    lateinit var arrow: ImageView

    private var arrowAnimator: ValueAnimator? = null

    /**
     * Starts false, so the first toggle expands.
     */
    var open: Boolean = false

    init {
        val view = View.inflate(ctx, R.layout.view_media_header, this)
        titleView = view.findViewById(R.id.tv_title)
        arrow = view.findViewById(R.id.iv_arrow)

        setOnClickListener {
            open
        }
    }

    fun setTitle(text: String?) {
        titleView.text = text
    }
}
