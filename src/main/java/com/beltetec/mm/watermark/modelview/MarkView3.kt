/*
 * Fills a watermark overlay from mWaterMarkModel. bindData writes the date and time, the title and
 * the property-unit footer into their own views, and hands the remaining formatted items to a
 * vertical list. refreshDate later rewrites only the time. The list only appears once initView has
 * attached mAdapter to the RecyclerView.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark3Binding
import com.beltetec.mm.databinding.MarkView3Binding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView3 : BaseMarkView<MarkView3Binding>() {

    /**
     * Created on first use and kept for the view's lifetime, so bindData can call setList whether
     * or not initView has attached it yet.
     */
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        // Uses the model's ownerTime when a model with that value exists, otherwise the global
        // timestamp, and the same Date feeds both the date and the time views.
        val date = Date(mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp)
        val dateStr = TimeUtils.date2String(date, simpleDateFormat)
        mBinding?.tvDate?.text = dateStr


        val simpleDateFormatHM = SimpleDateFormat("HH:mm")
        val dateStrHM = TimeUtils.date2String(date, simpleDateFormatHM)
        mBinding?.tvTime?.text = dateStrHM

        // Title and property unit are shown in their own views, not in the list
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.type != 8 && it.key != "标题" && it.key != "物业单位" })

        // Read from items rather than formatItem(), and only the first type-0 entry with this key
        // counts. With no match, tvTitle keeps whatever text it already had.
        mWaterMarkModel?.items?.firstOrNull { it.type == 0 && it.key == "标题" }?.let {
            mBinding?.tvTitle?.text = it.getValue()
        }

        mWaterMarkModel?.items?.firstOrNull { it.type ==0 && it.key == "物业单位" }?.let {
            // isSwitch only decides whether the bottom block is visible, while the unit text below
            // is written either way. With no matching entry, llBottom's visibility is left
            // unchanged.
            if (it.isSwitch) {
                mBinding?.llBottom?.showView()
            } else {
                mBinding?.llBottom?.hideView()
            }
            mBinding?.tvPropertyUnit?.text = it.getValue()
        }

    }

    override fun initView() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemPosition: Int,
                    parent: RecyclerView
                ) {
                    // Adds 5dp under every row, the last one included.
                    outRect.bottom = 5.dp2px()
                }
            })
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, now: Long) {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val dateStrHM = TimeUtils.date2String(date, simpleDateFormat)
        mBinding?.tvTime?.text = dateStrHM
    }

    override fun getViewBinding(context: Context): MarkView3Binding =
        MarkView3Binding.inflate(LayoutInflater.from(context))

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(
            R.layout.item_mark_3
        ) {

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // GONE rather than INVISIBLE, so a hidden label takes no room in the row.
            if (item.showKey) {
                holder.itemBinding.keyText.visibility = View.VISIBLE
            } else {
                holder.itemBinding.keyText.visibility = View.GONE
            }
            holder.itemBinding.keyText.text = item.key.padLabel()
            holder.itemBinding.valueText.text = item.value.toString()

        }

        inner class CommonViewHolder(v: View) : BaseViewHolder(v) {
            /**
             * Bound on first access, once per holder, so a recycled row reuses the same binding.
             */
            val itemBinding: ItemMark3Binding by lazy {
                ItemMark3Binding.bind(v)
            }
        }
    }
}
