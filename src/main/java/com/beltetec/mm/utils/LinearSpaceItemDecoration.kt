/*
 * Adds vertical spacing to list items: the first item gets firstSpace on top, later items get
 * topSpace, and every item gets bottomSpace below.
 */
package com.beltetec.mm.utils

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class LinearSpaceItemDecoration(
    val firstSpace: Int,
    val topSpace: Int,
    val bottomSpace: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * RecyclerView's default getItemOffsets forwards the item's layout position to this overload.
     */
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        if (position == 0) {
            outRect.top = firstSpace
            outRect.bottom = bottomSpace
        } else {
            outRect.top = topSpace
            outRect.bottom = bottomSpace
        }
    }
}
