/*
 * Renders a watermark as a fixed, non-scrolling list of key and value rows from the model's
 * formatted items, leaving out items of type 8 or 9. initView and refreshDate do nothing, so the
 * rows stay as bound in bindData and never receive new times.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark10Binding
import com.beltetec.mm.databinding.MarkView10Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView10 : BaseMarkView<MarkView10Binding>() {

    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {
        mBinding?.rv?.apply {
            // Returning false from canScrollVertically stops the list from scrolling when dragged.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mAdapter
        }
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 8 && it.type != 9
        })
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, markTime: Long) {
    }

    override fun getViewBinding(context: Context): MarkView10Binding {
        return MarkView10Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_10) {

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark10Binding by lazy {
                ItemMark10Binding.bind(itemView)
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.apply {
                // When showKey is false, the key view is hidden rather than removed, and its text
                // is still set with a full-width colon appended.
                if (item.showKey) {
                    showView()
                } else {
                    hideView()
                }
                text = "${item.key}："
            }
            holder.itemBinding.tvContent.apply {
                // String templating renders a null value as the text "null".
                text = "${item.value}"
            }
        }
    }
}
