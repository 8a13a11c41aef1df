/*
 * Binds each SearchPoiItem row of the address search list to its layout.
 */
package com.beltetec.wms.fields.address

import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsAddressSearchItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** AddressSearch 的结果列表：title over its subtitle. */
class SearchAdapter : BaseQuickAdapter<SearchPoiItem, BaseViewHolder>(R.layout.wms_address_search_item) {
    /**
     * The binding is made anew from the item view on every call, so the holder keeps no binding of
     * its own.
     */
    override fun convert(holder: BaseViewHolder, item: SearchPoiItem) {
        val binding = WmsAddressSearchItemBinding.bind(holder.itemView)
        binding.title.text = item.title
        binding.summary.text = item.subtitle
    }
}
