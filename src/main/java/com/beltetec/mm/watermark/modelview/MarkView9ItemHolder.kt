/*
 * Holds an item_mark_9 row view for MarkView9ItemAdapter, binding ItemMark9Binding lazily on first
 * access.
 */
package com.beltetec.mm.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.databinding.ItemMark9Binding

class MarkView9ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding: ItemMark9Binding by lazy { ItemMark9Binding.bind(itemView) }
}
