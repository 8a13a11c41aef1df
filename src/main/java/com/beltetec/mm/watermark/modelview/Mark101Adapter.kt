/*
 * Shows each MarkItemModel as a single text row in the mark_view_101_item layout. The view holder
 * builds its view binding only when it is first used.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView101ItemBinding
import com.beltetec.mm.watermark.model.MarkItemModel

class Mark101Adapter :
    BaseQuickAdapter<MarkItemModel, Mark101Adapter.ViewHolder>(R.layout.mark_view_101_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: MarkItemModel) {
        // A full-width colon joins the key and value into one string, with no other formatting.
        holder.itemBinding.atvAddItem.text = item.key + "：" + item.value
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The binding is made once for each holder and then reused whenever the recycled holder is
         * bound again.
         */
        val itemBinding by lazy { MarkView101ItemBinding.bind(itemView) }
    }
}
