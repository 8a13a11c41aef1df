/*
 * Binds each string in the list to the tvPre view of item_pre_text, reusing the CommonViewHolder
 * type from EditInputPop.
 */
package com.beltetec.mm.page.edit.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemPreTextBinding

class PreAdapter : BaseQuickAdapter<String, EditInputPop.CommonViewHolder>(R.layout.item_pre_text) {
    override fun convert(holder: EditInputPop.CommonViewHolder, item: String) {
        val binding = ItemPreTextBinding.bind(holder.itemView)
        binding.tvPre.text = item
    }

}
