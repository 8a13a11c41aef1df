/*
 * Row holder for item_mark_15 that binds its views on first access and reuses that binding for
 * later rows.
 */
package com.beltetec.mm.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.databinding.ItemMark15Binding

class MarkView15ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by lazy {
        ItemMark15Binding.bind(itemView)
    }
}
