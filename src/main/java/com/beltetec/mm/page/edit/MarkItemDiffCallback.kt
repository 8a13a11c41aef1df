/*
 * Tells DiffUtil how to compare MarkItemModel list entries, using equals for both identity and
 * contents.
 */
package com.beltetec.mm.page.edit

import androidx.recyclerview.widget.DiffUtil
import com.beltetec.mm.watermark.model.MarkItemModel

internal class MarkItemDiffCallback : DiffUtil.ItemCallback<MarkItemModel>() {
    override fun areItemsTheSame(oldItem: MarkItemModel, newItem: MarkItemModel): Boolean {
        // When equals is false, DiffUtil treats the pair as a removal plus an insertion.
        return newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: MarkItemModel, newItem: MarkItemModel): Boolean {
        return oldItem == newItem
    }

}
