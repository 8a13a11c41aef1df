/*
 * A view holder for a PoiHistoryItem row that shows the title and an action icon whose image
 * reflects isSelected. Tapping the icon calls the supplied action with the item.
 */
package com.beltetec.wms.fields.address

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsAddressHistoryItemBinding
import poi.PoiHistoryItem

class CollectItemHolder(view: View) : BaseViewHolder(view) {
    private val binding by lazy { WmsAddressHistoryItemBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    fun bindItem(item: PoiHistoryItem, action: (PoiHistoryItem) -> Unit) {
        when (item.isSelected) {
            true -> binding.action.setImageResource(R.mipmap.dz_sc_sel)
            false -> binding.action.setImageResource(R.mipmap.dz_sc)
        }
        binding.title.text = item.title
        // The listener is replaced on every bind, so a reused holder always reports its currently
        // bound item.
        binding.action.setOnClickListener { dispatchAction(action, item, it) }
    }

    private fun dispatchAction(
        action: (PoiHistoryItem) -> Unit, item: PoiHistoryItem, it: View
    ) {
        action(item)
    }
}
