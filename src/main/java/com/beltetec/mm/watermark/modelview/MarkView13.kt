/*
 * Shows a watermark as six separate date/time text views above a list of key/value rows. initView
 * must run first, collecting the six views in order into mTextViewList, and refreshDate then
 * writes one formatted time part into each. bindData refreshes the time, attaches the adapter and
 * loads the filtered items. As the adapter binds each row, it sets that row's top margin from its
 * position.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark13Binding
import com.beltetec.mm.databinding.MarkView13Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView13 : BaseMarkView<MarkView13Binding>() {
    /**
     * Views run from year to hour; index i receives part i of the formatted time, so the order in
     * which initView adds them matters.
     */
    private val mTextViewList = mutableListOf<TextView>()
    private val mAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {
        // Passes the date's own millis, which are what refreshDate formats; its date argument is
        // not read there.
        refreshDate(date, date.time)
        mBinding?.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            // Types 2, 8 and 9 are left out of the list.
            it.type != 8 && it.type != 9 && it.type != 2
        })
    }

    override fun initView() {
        mBinding?.run {
            mTextViewList.add(tvYear1)
            mTextViewList.add(tvYear2)
            mTextViewList.add(tvYear3)
            mTextViewList.add(tvHour1)
            mTextViewList.add(tvHour2)
            mTextViewList.add(tvHour3)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, systemTimeMillis: Long) {
        // One text view per date/time part, in the order the parts are formatted
        val str =
            TimeUtils.millis2String(systemTimeMillis, SimpleDateFormat("yyyy:MM:dd:HH:mm:ss")).split(":")
        // The pattern yields six parts, so the loop fills all six views; if mBinding is null,
        // nothing is written.
        mBinding?.run {
            for (i in 0 until str.size) {
                mTextViewList[i].text = str[i]
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView13Binding {
        return MarkView13Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_13) {
        inner class CommonViewHolder(view: View) : BaseViewHolder(view) {
            val itemBinding by lazy {
                ItemMark13Binding.bind(view)
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.apply {
                arrayOf(tvKey, tvColon).forEach {
                    // tvKey and tvColon are shown or hidden together by showKey, while the value
                    // is always shown.
                    if (item.showKey)
                        it.showView()
                    else
                        it.hideView()
                }
                tvKey.text = item.key
                tvValue.text = item.value.toString()
            }
        }

        override fun onBindViewHolder(
            holder: CommonViewHolder,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            val mb = holder.itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The last row gets 5dp only when there are more than two rows: with 3 rows, position
            // 2 gets 5dp, but with 2 rows, position 1 gets 8dp like every other row.
            mb.topMargin = if (position == itemCount - 1 && itemCount > 2) {
                App.context.dpToPx(5f)
            } else {
                App.context.dpToPx(8f)
            }
            // Setting the params again requests a new layout, so the changed margin takes effect.
            holder.itemBinding.root.layoutParams = mb
        }
    }
}
