/*
 * Adds left spacing before each item of a horizontal list.
 */
package com.beltetec.mm.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表间距：第一项左边 firstSpace，其余每项左边 space
 */
class LinearSpaceHorizontalItemDecoration(
    val space: Int,
    val firstSpace: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only adapter position 0 gets firstSpace. A view with no adapter position (-1), such as
        // one being removed, gets space.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) firstSpace else space
    }
}
