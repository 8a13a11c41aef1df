/*
 * Draws an optional title above a vertical list of key-value rows. Rows whose key begins with "时间"
 * show the time held in mDate instead of their stored value. bindData splits the items from
 * formatItem() into title and non-title groups: the non-title items go to the adapter and the
 * first switched-on title goes to tvTitle. initView attaches that same adapter to the RecyclerView
 * and then calls startLoop. refreshDate replaces mDate and rebinds the rows, so the time rows show
 * the new value.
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
import com.beltetec.mm.databinding.ItemMark32Binding
import com.beltetec.mm.databinding.MarkView32Binding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

/**
 *@Description: 可选标题在上，下方为键值列表，时间项随时钟刷新
 */
class MarkView32 : BaseMarkView<MarkView32Binding>() {

    override fun bindData(context: Context) {
        // Non-title items are listed whether or not isSwitch is set. If formatItem() returns null,
        // the adapter receives null and the next statement returns before the title is touched.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.className != "title" })
        // Only title items with isSwitch true count, and when several match, only the first is
        // shown.
        var titleModel =
            mWaterMarkModel?.formatItem()?.filter { it.className == "title" && it.isSwitch } ?: return

        mBinding?.run {
            // With a visible title the list takes the bottom-rounded background so the two read as
            // one block; without one it takes the fully rounded background.
            if (titleModel.isNotEmpty()) {
                tvTitle.showView()
                tvTitle.text = "${titleModel[0].value}"
                recyclerView.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_color_52dadada_bottom_radiu_6,
                    null
                )
            } else {
                tvTitle.hideView()
                recyclerView.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_color_73dadada_radiu_6,
                    null
                )
            }
        }
    }

    override fun initView() {
        mBinding?.recyclerView?.run {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = mAdapter

            // Adds the same bottom gap under every row, including the last.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // toInt truncates, so a converted value of 7.8 px gives a 7 px gap.
                    outRect.bottom = 2.6f.dp2px().toInt()
                }
            })
        }
        // Called after the adapter is attached, so anything the loop triggers finds the list
        // ready.
        startLoop()
    }

    /**
     * notifyDataSetChanged rebinds every row, and convert reformats mDate for each row whose key
     * starts with "时间".
     */
    override fun refreshDate(date: Date, timeStamp: Long) {
        mDate = date
        mAdapter.notifyDataSetChanged()
    }


    override fun getViewBinding(context: Context): MarkView32Binding {
        return MarkView32Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * Holds the moment the view was created until refreshDate first replaces it.
     */
    private var mDate: Date = Date()
    private val mAdapter: MarkView32Adapter by lazy { MarkView32Adapter() }

    inner class MarkView32Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView32Adapter.Mark32Holder>(R.layout.item_mark_32) {
        override fun convert(holder: Mark32Holder, item: MarkItemModel) {
            holder.itemBinding.run {
                // orEmpty sends a null key to the plain key-value branch instead of failing.
                if (item.key.orEmpty().startsWith("时间")) {
                    // The stored value of a time row is ignored; only mDate is shown.
                    contentText.setKeyValue(
                        item.key, "：" + TimeUtils.date2String(mDate, "yyyy/MM/dd HH:mm:ss")
                    )
                } else {
                    contentText.setKeyValue(item.key, "：${item.value}")
                }
            }
        }

        inner class Mark32Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark32Binding by lazy { ItemMark32Binding.bind(itemView) }
        }
    }
}
