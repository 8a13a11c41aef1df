/*
 * Renders a watermark card of key–value rows under an optional title, where any row whose key
 * contains 时间 shows the latest date passed to refreshDate. initView wires the list and calls
 * startLoop. bindData loads every non-title item and shows the first enabled title, if any,
 * switching the list background to match. refreshDate stores the date in mDate, which the adapter
 * reads while binding, and then rebinds all rows.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark48Binding
import com.beltetec.mm.databinding.MarkView48Binding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel

import java.util.Date

class MarkView48 : BaseMarkView<MarkView48Binding>() {

    private val mAdapter by lazy {
        MarkView48Adapter()
    }

    /**
     * Starts as the construction time, so a time row bound before the first refreshDate shows when
     * this view was created.
     */
    private var mDate: Date = Date()

    override fun bindData(context: Context) {
        // Title items are left out of the rows whether or not they are switched on, so they can
        // appear only in the title slot.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter { model ->
                model.className != "title"
            }
        )

        // 获取所有已开启的标题字段
        val filter =
            mWaterMarkModel?.formatItem()?.filter { model ->
                model.className == "title" && model.isSwitch
            } ?: return
        // Reached only when formatItem returned a list; with no model, the method has already
        // returned and the title and background keep their previous state.
        mBinding?.apply {
            if (filter.isNotEmpty()) {
                tvTitle.showView()
                // 存在标题字段，需要显示
                tvTitle.text = filter[0].value.toString()
                // Only the first enabled title is shown. The list then gets the shape named for
                // bottom corners, and the early return keeps the full-radius fallback below from
                // overwriting it.
                rv.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_color_52dadada_bottom_radiu_6,
                    null
                )
                return
            }
            tvTitle.hideView()
            rv.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.shape_color_73dadada_radiu_6,
                null
            )
        }
    }

    override fun initView() {
        // 初始化
        mBinding?.apply {
            rv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every row, including the last, gets a 2.6 dp bottom gap, converted to
                        // pixels with the fraction dropped by toInt.
                        outRect.bottom = 2.6f.dp2px().toInt()
                    }
                })
            }
        }
        startLoop()
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        mDate = date
        // A full rebind is used because each time row must reformat mDate; the other rows are
        // rebound with unchanged text.
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView48Binding {
        return MarkView48Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView48Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView48Adapter.Mark48Holder>(R.layout.item_mark_48) {

        inner class Mark48Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy {
                ItemMark48Binding.bind(itemView)
            }
        }

        override fun convert(holder: Mark48Holder, item: MarkItemModel) {
            holder.itemBinding.tvContent.apply {
                // Matching rows show mDate as yyyy/MM/dd HH:mm:ss instead of their stored value.
                // Because apply is inline, the return exits convert, so the generic line below
                // cannot overwrite the time.
                if (item.key.orEmpty().contains("时间")) {
                    setKeyValue(
                        item.key,
                        "：${TimeUtils.date2String(mDate, "yyyy/MM/dd HH:mm:ss")}"
                    )
                    return
                }
                setKeyValue(item.key, "：${item.value}")
            }
        }
    }
}
