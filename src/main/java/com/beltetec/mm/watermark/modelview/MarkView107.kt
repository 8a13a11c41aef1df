/*
 * Draws a watermark as a list of text rows that all share one color, size and shadow. bindData
 * takes the color from the type 17 item and the size from the type 32 item, then gives the
 * filtered model items to the adapter. refreshDate only stores the new timestamp and rebinds every
 * row, and convert formats the type 2 row from that timestamp.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark107Binding
import com.beltetec.mm.databinding.MarkView107Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView107 : BaseMarkView<MarkView107Binding>() {
    /**
     * White and 12 (applied as sp) stay in effect when the model gives no usable value.
     */
    var textColor: Int = Color.WHITE
    var textSize: Int = 12

    private var mMarkTime: Long? = null
    private val mAdapter by lazy { MarkView107Adapter() }
    override fun bindData(context: Context) {
        // 设置文字显示颜色
        val editTextColor =
            mWaterMarkModel?.items?.find { it.type == 17 }?.value?.toString()
        // runCatching swallows an unparseable color, so textColor keeps its previous value instead
        // of going back to white.
        if (!editTextColor.isNullOrEmpty()) {
            runCatching {
                textColor = Color.parseColor(editTextColor)
            }
        }
        // 获取文字大小
        textSize = mWaterMarkModel?.items?.find { it.type == 32 }?.value.toIntValue() ?: 12
        mAdapter.setList(mWaterMarkModel?.formatItem()
            ?.filter { it.type != 1 && it.type != 8 && it.type != 9 && it.type != 4 && it.type != 23 })
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun refreshDate(date: Date, time: Long) {
        // Null until the first refresh; convert passes it as the default time for the type 2 row.
        mMarkTime = time
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView107Binding {
        return MarkView107Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView107Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView107Adapter.Mark107Holder>(R.layout.item_mark_107) {
        inner class Mark107Holder(view: View) : BaseViewHolder(view) {
            val itemBinding: ItemMark107Binding by lazy { ItemMark107Binding.bind(view) }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark107Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // Sets a black shadow with radius 2, offset 1 pixel right and down, on every bind.
                tvContent.setShadowLayer(
                    2f,
                    1f,
                    1f,
                    Color.parseColor("#000000")
                )
                tvContent.setTextColor(textColor)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

                if (item.type == 2) {
                    tvContent.text = item.getValue(timeDefault = mMarkTime)
                } else {
                    tvContent.text = item.value.toString()
                }
            }
        }
    }

}
