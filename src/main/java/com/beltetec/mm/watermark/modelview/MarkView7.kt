/*
 * Renders a watermark as a single vertical list of model items, leaving out types 1, 4, 8 and 9.
 * Rows whose key ends in "时间" do not show their stored value; they show the shared timeText
 * instead. refreshDate rebuilds timeText and then rebinds every row, so until refreshDate first
 * runs those rows are blank. rebindJwd also rebinds all rows, so type-6 rows read the current
 * jwdItem.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark7Binding
import com.beltetec.mm.databinding.MarkView7Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView7 : BaseMarkView<MarkView7Binding>() {

    private val mAdapter by lazy { CommonAdapter() }

    /**
     * Holds the text that refreshDate last formatted as "yyyy.MM.dd   HH:mm", with three spaces
     * between the date and the time. convert reads it for every time row.
     */
    var timeText = ""

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.apply {
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            this.adapter = mAdapter
        }
        val items =
            mWaterMarkModel?.formatItem()?.filter {
                it.type != 1 &&
                    it.type != 8 &&
                    it.type != 9 &&
                    it.type != 4
            }
        mAdapter.setList(items)
    }

    override fun initView() {

    }

    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Every visible row is rebound here, not only the time rows, because the adapter does not
     * track which positions hold time rows.
     */
    override fun refreshDate(date: Date, l: Long) {
        timeText = TimeUtils.date2String(date, "yyyy.MM.dd   HH:mm")
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView7Binding {
        return MarkView7Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_7) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark7Binding by lazy { ItemMark7Binding.bind(itemView) }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.visibility = if (item.showKey) View.VISIBLE else View.GONE
            holder.itemBinding.tvTitle.text = "${item.key} "

            // The key check comes first, so a time row shows timeText even when its type is 6. A
            // null key counts as empty and never matches.
            if (item.key.orEmpty().endsWith("时间")) {
                holder.itemBinding.tvContent.text = timeText
            } else if (item.type == 6) {
                // "经度" maps to 1, "纬度" maps to 0 and any other key maps to 2. That index is passed
                // to getJwdValue together with the item's value as text.
                val idx =
                    when {
                        item.key == "经度" -> {
                            1
                        }
                        item.key == "纬度" -> {
                            0
                        }
                        else -> {
                            2
                        }
                    }
                if (jwdItem != null) {
                    holder.itemBinding.tvContent.text =
                        jwdItem?.getJwdValue(idx, item.getValue().toString())
                } else {
                    holder.itemBinding.tvContent.text = item.getValue().toString()
                }
            } else {
                holder.itemBinding.tvContent.text = item.getValue().toString()
            }
        }
    }
}
