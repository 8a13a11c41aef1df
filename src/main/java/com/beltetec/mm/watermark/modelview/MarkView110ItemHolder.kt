/*
 * Holds a list row and binds ItemMark110Binding to its view lazily on first use, then reuses that
 * binding.
 */
package com.beltetec.mm.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.databinding.ItemMark110Binding

class MarkView110ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding: ItemMark110Binding by lazy {
        ItemMark110Binding.bind(itemView)
    }

}
