/*
 * Shows a watermark as a header time label plus a list of rows, each with an icon chosen from its
 * key. bindData writes tvTime from mDate, attaches the adapter and loads every formatted item
 * except type 1. refreshDate stores the new date, rewrites tvTime when the binding exists and
 * redraws all rows, so the calendar row picks up the new weekday and date. rebindJwd only redraws,
 * so coordinate rows read jwdItem again.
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
import com.beltetec.mm.databinding.ItemMark46Binding
import com.beltetec.mm.databinding.MarkView46Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView46 : BaseMarkView<MarkView46Binding>() {
    /**
     * Shared by tvTime and the "时间" row; it is replaced by refreshDate.
     */
    private var mDate: Date = Date()
    override fun bindData(context: Context) {
        mBinding?.apply {
            // The header shows only the clock part, for example 14:05:09. The date part appears in
            // the "时间" row instead.
            val sdf = SimpleDateFormat("HH:mm:ss")
            tvTime.text = TimeUtils.date2String(mDate, sdf)
        }
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Only type 1 items are left out. All others, including hidden-key types, reach convert.
        mAdapter.setList(mWaterMarkModel?.formatItem()
            ?.filter { it.type != 1 })

    }

    override fun initView() {

    }

    /**
     * Created lazily and kept, so bindData and refreshDate notify the same adapter.
     */
    private val mAdapter by lazy {
        CommonAdapter()
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_46) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark46Binding by lazy {
                ItemMark46Binding.bind(itemView)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // Checks run in order and the first matching substring wins; other keys show
                // their value with no icon.
                when {
                    // The text is the full weekday name, a space, then yyyy-MM-dd, all from mDate.
                    item.key.orEmpty().contains("时间") -> {
                        ivIcon.setImageResource(R.mipmap.calender_icon)
                        tvContent.text =
                            "${AppUtil.getFullWeekday(mDate)} ${TimeUtils.date2String(mDate, "yyyy-MM-dd")}"
                    }

                    item.key.orEmpty().contains("备注") -> {
                        ivIcon.setImageResource(R.mipmap.remark_icon)
                        tvContent.text = item.value.toString()

                    }

                    // All three checks are needed. The key "经纬度" contains "纬度" but not "经度" as a
                    // substring, so a key containing only "经度" needs its own test.
                    item.key.orEmpty().contains("经纬度") || item.key.orEmpty().contains("经度") ||
                            item.key.orEmpty().contains("纬度") -> {
                        ivIcon.setImageResource(R.mipmap.lati_icon)

                        // Separate 经度 or 纬度 keys request their own part; other keys request
                        // part 2.
                        if (jwdItem != null) {
                            // Coordinate part: 1 for longitude, 0 for latitude, 2 otherwise
                            tvContent.text = jwdItem?.getJwdValue(
                                when (item.key) {
                                    "经度" -> 1
                                    "纬度" -> 0
                                    else -> 2
                                }, item.value.toString()
                            )
                        } else {
                            tvContent.text = item.value.toString()
                        }
                    }

                    item.key.orEmpty().contains("地点") -> {
                        ivIcon.setImageResource(R.mipmap.location_icon)
                        tvContent.text = item.value.toString()
                    }

                    else -> {
                        // The drawable is cleared because holders are recycled. Otherwise a row
                        // with an unmatched key could keep the icon from an earlier row.
                        ivIcon.setImageDrawable(null)
                        tvContent.text = item.value.toString()
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        mDate = date
        // The guard lets refreshDate run before the binding exists. The date is still stored, so a
        // later bindData writes it to tvTime.
        if (mBinding != null) {
            val sdf = SimpleDateFormat("HH:mm:ss")
            mBinding?.tvTime?.text = TimeUtils.date2String(mDate, sdf)
        }
        // Redraws every row, so the calendar row reformats its weekday and date from the new
        // mDate.
        mAdapter.notifyDataSetChanged()
    }

    override fun rebindJwd(list: List<*>?) {
        // Redraws all rows, so coordinate rows call getJwdValue again.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Inflated without a parent view.
     */
    override fun getViewBinding(context: Context): MarkView46Binding {
        return MarkView46Binding.inflate(LayoutInflater.from(context))
    }


}
