/*
 * Renders a watermark whose header shows the hour and minute, the short weekday and the date, all
 * taken from GlobalData.myMarkTimeStamp, plus an optional middle line and a vertical list of the
 * remaining model items. bindData fills all of these from mWaterMarkModel. rebindJwd only re-runs
 * row binding, so type-6 rows pick up the current jwdItem. refreshDate does nothing, so the header
 * time changes only when bindData runs again.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark6Binding
import com.beltetec.mm.databinding.MarkView6Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView6 : BaseMarkView<MarkView6Binding>() {

    private val mAdapter by lazy { CommonAdapter() }

    override fun initView() {

    }
    override fun bindData(context: Context) {
        val date = Date(GlobalData.myMarkTimeStamp)

        mBinding?.tvHhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.tvWeek?.text = AppUtil.getShortWeekday(date)

        mBinding?.tvTime?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))

        // The middle line comes from the first type-0 item whose key is "重点内容". It is shown only
        // when that item exists and its isSwitch is true; otherwise llMiddle is collapsed with
        // GONE.
        val tag =
            mWaterMarkModel?.items?.firstOrNull {
                it.type == 0 && it.key == "重点内容"
            }

        if (tag != null && tag.isSwitch) {
            mBinding?.tvMiddle?.text = tag.getValue()?.toString()
            mBinding?.llMiddle?.visibility = View.VISIBLE
        } else {
            mBinding?.llMiddle?.visibility = View.GONE
        }

        // The layout manager and adapter are assigned again on every bindData call, not once in
        // initView.
        mBinding?.rl?.apply {
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            this.adapter = mAdapter
        }

        // The list leaves out types 1, 2 and 4 and the "重点内容" item, which already has its own
        // middle line. A null model or a null item list passes null to setList.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter { it.type != 2 && it.key != "重点内容" && it.type != 4 && it.type != 1 }
        )
    }

    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(date: Date, l: Long) {

    }

    override fun getViewBinding(context: Context): MarkView6Binding {
        return MarkView6Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_6) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark6Binding by lazy { ItemMark6Binding.bind(itemView) }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvKey.visibility = if (item.showKey) View.VISIBLE else View.GONE
            holder.itemBinding.tvKey.text = item.key
            // For type-6 rows the key picks the index passed to getJwdValue: "经度" gives 1, "纬度"
            // gives 0, and any other key gives 2. Without a jwdItem, the item's own value is shown
            // as text.
            if (item.type == 6) {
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
                    holder.itemBinding.tvValue.text = jwdItem?.getJwdValue(idx, item.getValue().toString())
                } else {
                    holder.itemBinding.tvValue.text = item.getValue().toString()
                }
            } else {
                holder.itemBinding.tvValue.text = item.getValue().toString()
            }
        }
    }
}
