/*
 * Renders a watermark whose time is drawn as four digit images and whose other items are listed as
 * key/value rows in a RecyclerView. initView wires the list adapter and collects the four digit
 * ImageViews. bindData fills the adapter from the model's formatted items, and refreshDate updates
 * the weekday, the date and the digit images, which are only set once initView has collected the
 * views.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark5Binding
import com.beltetec.mm.databinding.MarkView5Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.LinearSpaceItemDecoration
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.ArrayList
import java.util.Date

class MarkView5 : BaseMarkView<MarkView5Binding>() {

    /**
     * Indexed by digit value, so index d must hold the image for digit d; refreshDate looks
     * entries up by the numeral parsed from each time character.
     */
    private val imgList = arrayListOf<Int>(
        R.mipmap.mark5_0,
        R.mipmap.mark5_1,
        R.mipmap.mark5_2,
        R.mipmap.mark5_3,
        R.mipmap.mark5_4,
        R.mipmap.mark5_5,
        R.mipmap.mark5_6,
        R.mipmap.mark5_7,
        R.mipmap.mark5_8,
        R.mipmap.mark5_9,
    )

    private val mAdapter by lazy { MarkView5Adapter() }

    /**
     * Filled in initView in display order; position i shows the i-th character of the HHmm time
     * string.
     */
    private val imageViewList = ArrayList<ImageView>()


    override fun bindData(context: Context) {
        // item types 8, 9 and 4 are not listed as key/value rows
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.type != 8 && it.type != 9 && it.type != 4 })
    }

    override fun initView() {
        mBinding?.recyclerView?.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(context)
            addItemDecoration(
                LinearSpaceItemDecoration(
                    0,
                    0, 10.dp2px()
                )
            )
            adapter = mAdapter
        }

        mBinding?.apply {
            // The adding order maps views to digits: imageView1 and imageView2 get the hour
            // digits, imageView3 and imageView4 the minute digits.
            imageViewList.add(imageView1)
            imageViewList.add(imageView2)
            imageViewList.add(imageView3)
            imageViewList.add(imageView4)
        }
    }

    override fun refreshDate(date: Date, stamp: Long) {
        mBinding?.apply {
            weekText.text = AppUtil.getShortWeekday(date)
            yearText.text = TimeUtils.date2String(date, "yyyy.MM.dd")

            // For example, 09:45 gives "0945", so the four views show imgList[0], imgList[9],
            // imgList[4] and imgList[5].
            val timeStr = TimeUtils.date2String(date, "HHmm")
            if (imageViewList.size<3)return
            for (i in 0 until imageViewList.size) {
                val imageView = imageViewList[i]
                val imgResId = imgList[timeStr[i].toString().toInt()]
                imageView.setImageResource(imgResId)
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView5Binding {
        return MarkView5Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView5Adapter : BaseQuickAdapter<MarkItemModel, MarkView5Adapter.MarkView5Holder>(
        R.layout.item_mark_5,
    ) {
        override fun convert(holder: MarkView5Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                tvKey.text = item.key
                // The string template turns a null value into the text "null" rather than an empty
                // string.
                tvValue.text = "${item.value}"
            }
        }

        inner class MarkView5Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Bound on first access and then reused for every later convert call on this holder.
             */
            val itemBinding by lazy { ItemMark5Binding.bind(itemView) }
        }
    }
}
