/*
 * Gives equal gaps between grid cells by splitting each column gap across the left and right
 * offsets of the two neighbouring items. Rows after the first are spaced by mRowSpacing, and the
 * first row uses firstRowTop.
 */
package com.beltetec.mm.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    val mSpanCount: Int,
    val mRowSpacing: Int,
    val mColumnSpacing: Int,
    val firstRowTop: Int? = 0,
    val includeEdge: Boolean? = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // The column is the position modulo the span count, so it matches the drawn column only
        // when every item takes one span.
        val column = position % mSpanCount // item column

        // Example with 3 spans and spacing 30: the columns get left/right 30/10, 20/20 and 10/30,
        // so the outer edges and every inner gap are 30.
        if (includeEdge == true) {
            outRect.left =
                mColumnSpacing - column * mColumnSpacing / mSpanCount
            outRect.right =
                (column + 1) * mColumnSpacing / mSpanCount
        } else {
            // With the same 3 spans and 30, the offsets are 0/20, 10/10 and 20/0, which leaves the
            // outer edges flush while inner gaps stay 30.
            outRect.left = column * mColumnSpacing / mSpanCount
            outRect.right =
                mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount
        }

        if (position >= mSpanCount) {
            outRect.top = mRowSpacing // item top
        } else {
            outRect.top = firstRowTop ?: 0 // item top
        }
    }
}
