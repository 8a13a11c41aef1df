/*
 * Draws a watermark that shows a timestamp as fourteen digit images, plus a list of the model's
 * items. initView fills dateList, and bindData and refreshDate then map each character of the
 * yyyyMMddHHmmss text to an image. Until dateList is filled, those safe calls skip the digits.
 * bindData also filters out item types 8, 9 and 2 and gives the rest to CommonAdapter, which shows
 * "内容" rows as quoted text and "地点" rows as a location line.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark0Binding
import com.beltetec.mm.databinding.MarkView0Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView0 : BaseMarkView<MarkView0Binding>() {

    /**
     * The order follows the fourteen characters of yyyyMMddHHmmss: eight date digits first, then
     * six time digits.
     */
    private var dateList: List<ImageView>? = null
    /**
     * The digit's value is the index into this list, so character '7' gives "7".toInt() = 7 and
     * selects clock7.
     */
    private val clockImgList: List<Int> =
        listOf(
            R.mipmap.clock0, R.mipmap.clock1, R.mipmap.clock2,
            R.mipmap.clock3, R.mipmap.clock4, R.mipmap.clock5,
            R.mipmap.clock6, R.mipmap.clock7, R.mipmap.clock8,
            R.mipmap.clock9
        )
    private val mAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {

        // Date takes milliseconds, so the digits come from the stored mark time and not from the
        // current clock.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.let {
            val l = TimeUtils.date2String(
                date,
                SimpleDateFormat("yyyyMMddHHmmss")
            ).toCharArray()
            // each digit of the timestamp is shown as a clock digit image
            for (i in l.indices) {
                // The formatted string always has fourteen characters, which matches the fourteen
                // image views.
                dateList?.get(i)?.setImageResource(clockImgList[l[i].toString().toInt()])
            }
        }

        mBinding?.rv?.apply {
            // The layout manager and adapter are set again every time bindData runs.
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // If there is no model, or formatItem returns null, the adapter is given null.
        mAdapter.setList(mWaterMarkModel?.let {
            it.formatItem()?.filter {
                !(it.type == 8
                        || it.type == 9
                        || it.type == 2)
            }
        })
    }

    override fun initView() {
        mBinding?.apply {
            dateList = listOf(year1, year2, year3, year4,
                year5, year6, year7, year8, hour1, hour2, hour3,
                hour4, hour5, hour6)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        // Only timeStamp is formatted here; the date parameter is not used.
        TimeUtils.millis2String(timeStamp, SimpleDateFormat("yyyyMMddHHmmss"))
            .toCharArray().let { time ->
                mBinding?.let {
                    for (i in time.indices) {
                        dateList?.get(i)?.setImageResource(clockImgList[time[i].toString().toInt()])
                    }
                }
            }
    }

    override fun getViewBinding(context: Context): MarkView0Binding {
        return MarkView0Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel,
            CommonAdapter.CommonViewHolder>(
        R.layout.item_mark_0) {

        /**
         * This is true only when the item supports the "yinhao" feature and its value equals true;
         * a null value gives false.
         */
        fun yinhaoBottom(item: MarkItemModel): Boolean {
            return item.isSupportFeature("yinhao")
                    && item.getFeatureValue("yinhao") == true
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Holders are recycled, so both optional sections are hidden first and each branch
            // shows only the one it needs.
            holder.itemBinding.llLocation.hideView()
            holder.itemBinding.tvRemember.hideView()
            if (item.key == "内容") {
                holder.itemBinding.tvRemember.showView()
                holder.itemBinding.tvRemember.text = item.value.toString()
                // The bottom-right group and ivLeftNew take the place of the plain ivRight and
                // ivLeft quote images.
                if (yinhaoBottom(item)) {
                    holder.itemBinding.ivRight.visibility = View.GONE
                    holder.itemBinding.ivRightBottomGroup.visibility = View.VISIBLE
                    holder.itemBinding.ivLeft.visibility = View.GONE
                    holder.itemBinding.ivLeftNew.visibility = View.VISIBLE
                } else {
                    holder.itemBinding.ivRight.visibility = View.VISIBLE
                    holder.itemBinding.ivRightBottomGroup.visibility = View.GONE
                    holder.itemBinding.ivLeft.visibility = View.VISIBLE
                    holder.itemBinding.ivLeftNew.visibility = View.GONE
                }
            } else if (item.key == "地点") {
                holder.itemBinding.llLocation.showView()
                // The location text is trimmed, and all four quote images are hidden on this row.
                holder.itemBinding.tvLocation.text = item.value.toString().trim()
                holder.itemBinding.ivLeft.visibility = View.GONE
                holder.itemBinding.ivRight.visibility = View.GONE
                holder.itemBinding.ivRightBottomGroup.visibility = View.GONE
                holder.itemBinding.ivLeftNew.visibility = View.GONE
            }
        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is made once for each holder and then reused whenever the recycled
             * holder is bound again.
             */
            val itemBinding by lazy { ItemMark0Binding.bind(itemView) }
        }
    }
}
