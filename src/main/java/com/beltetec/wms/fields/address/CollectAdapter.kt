/*
 * A list adapter that binds each PoiHistoryItem to a CollectItemHolder row, passing along the
 * callback invoked when that row's action icon is tapped.
 */
package com.beltetec.wms.fields.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import poi.PoiHistoryItem

class CollectAdapter(
    data: MutableList<PoiHistoryItem> = mutableListOf(),
    private val onItemAction: (PoiHistoryItem) -> Unit
) :
    BaseQuickAdapter<PoiHistoryItem, CollectItemHolder>(
        R.layout.wms_address_history_item,
        data
    ) {
    override fun convert(holder: CollectItemHolder, item: PoiHistoryItem) {
        holder.bindItem(item, onItemAction)
    }
}
