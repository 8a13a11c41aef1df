/*
 * Fills a second watermark layout from mWaterMarkModel. bindData sends the formatted items, minus
 * types 9, 4, 2 and 1 and any key-content entries, to a vertical list, and shows the first
 * key-content entry in its own block. refreshDate writes the time, short weekday and date
 * together. initView attaches the adapter and row spacing before calling startLoop from the base
 * class.
 */
package com.beltetec.mm.watermark.modelview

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
import com.beltetec.mm.databinding.ItemMark30Binding
import com.beltetec.mm.databinding.MarkView30Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView30 : BaseMarkView<MarkView30Binding>() {

    private val mAdapter: MarkView30Adapter by lazy {
        MarkView30Adapter()
    }

    override fun bindData(context: Context) {
        // A null key makes the comparison null rather than false, so keyless items are dropped as
        // well. For example, a type-3 item with a null key is excluded, while a type-3 item with
        // an ordinary key is kept.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.type != 9 && it.type != 4 && it.type != 2 && it.type != 1 && it.key?.contains("重点内容") == false })

        // Items whose key marks key content are shown in a separate block
        mWaterMarkModel?.formatItem()?.apply {
            // formatItem() is computed a second time here. Only the first matching entry is shown,
            // so a second key-content item never appears.
            filter {
                it.key?.contains("重点内容") == true
            }.let {
                mBinding?.clKeyContent?.apply {
                    // With no matching entry the whole block is hidden, and tvKeyContent keeps its
                    // previous text.
                    if (it.isNotEmpty()) {
                        showView()
                        mBinding?.tvKeyContent?.text = it[0].value.toString()
                    } else {
                        hideView()
                    }
                }
            }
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
                    // Adds 3dp above every row, the first one included.
                    outRect.top = 3.dp2px()
                }
            })
        }

        startLoop()
    }

    /**
     * All three fields are rewritten on each call, so the date and weekday follow date across
     * midnight; now is not used.
     */
    override fun refreshDate(date: Date, now: Long) {
        mBinding?.apply {
            tvTime.text = TimeUtils.date2String(date, "HH:mm")
            tvWeek.text = AppUtil.getShortWeekday(date)
            tvDate.text = TimeUtils.date2String(date, "yyyy.MM.dd")
        }
    }

    override fun getViewBinding(context: Context): MarkView30Binding =
        MarkView30Binding.inflate(LayoutInflater.from(context))


    inner class MarkView30Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView30Adapter.Mark30Holder>(
            R.layout.item_mark_30
        ) {

        override fun convert(holder: Mark30Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // The key is shown as-is and always visible, unlike MarkView3, where showKey can
                // hide it and the text is padded.
                keyText.text = item.key
                // The template turns any value into text, so a null value prints as "null".
                valueText.text = "${item.value}"
            }
        }

        inner class Mark30Holder(v: View) : BaseViewHolder(v) {
            /**
             * Bound on first access, once per holder, and reused when the row is recycled.
             */
            val itemBinding: ItemMark30Binding by lazy {
                ItemMark30Binding.bind(v)
            }
        }
    }
}
