/*
 * A RecyclerView whose height is capped at maxHeight. Below the cap it grows with its content, and
 * above it the content scrolls.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.utils.dpToPx

/**
 * 最大高度受限的列表：内容超过 maxHeight 时在其内滚动。
 * A list that grows with its content up to maxHeight, then scrolls.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Defaults to 200 dp converted to pixels. Set it before layout to change the cap.
     */
    var maxHeight = context.dpToPx(200f)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val size = MeasureSpec.getSize(heightSpec)
        val spec = when (MeasureSpec.getMode(heightSpec)) {
            // An exact height from the parent wins, and the cap does not apply.
            MeasureSpec.EXACTLY -> heightSpec
            // For example, a parent bound of 1000 px with a 600 px cap gives AT_MOST 600, and a
            // 400 px bound stays at 400.
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, spec)
    }
}
