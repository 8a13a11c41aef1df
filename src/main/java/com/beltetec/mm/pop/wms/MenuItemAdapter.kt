/*
 * Single-choice list adapter for strings: it tracks the selected index, marks that row's view as
 * selected, and sends every selection to changedListener, including the first one made during
 * construction.
 */
package com.beltetec.mm.pop.wms

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.utils.setDebouncedClickListener

class MenuItemAdapter(
    data: List<String>, private val changedListener: (String) -> Unit = {},
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.wms_pop_reason_item, data.toMutableList()) {
    private var selectedIndex = 0
    val selectedItem: String
        get() = data[selectedIndex]

    init {
        // Starts on the last entry, so three items give index 2, which is reported once right
        // here.
        selectedIndex = data.size - 1
        changedListener(selectedItem)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: String,
    ) {
        holder.itemView.setDebouncedClickListener {
            val previousIndex = selectedIndex
            // indexOf returns the first equal string, so with duplicate entries a tap on a later
            // copy selects the first one.
            selectedIndex = data.indexOf(item)
            // Both the old and new rows are redrawn so convert refreshes their isSelected state.
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            changedListener.invoke(selectedItem)
        }
        holder.itemView.isSelected = data[selectedIndex] == item
        holder.getView<TextView>(R.id.text).text = item
    }
}
