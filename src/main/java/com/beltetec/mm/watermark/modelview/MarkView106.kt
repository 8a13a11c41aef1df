/*
 * Draws a watermark as a brand image above a vertical list of key/value rows. bindData reads the
 * model once: the type 1 item sets the brand image's visibility, the type 17 item gives an
 * optional text color, and the type 2 item is kept for formatting the time. All other items, minus
 * a few excluded types, go to the inner adapter. refreshDate later reformats only the time and
 * rebinds the rows, so it depends on bindData having set timeItem first.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark106Binding
import com.beltetec.mm.databinding.MarkView106Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView106 : BaseMarkView<MarkView106Binding>() {

    /**
     * Text shown in any row whose key contains "时间"; it stays empty until bindData finds a time
     * item.
     */
    private var mMarkTime = ""

    var showTextColor: Int? = null
    var timeItem: MarkItemModel? = null

    private val mAdapter by lazy { MarkView106Adapter() }

    override fun bindData(context: Context) {
        var brandItem = mWaterMarkModel?.items?.find { it.type == 1 }
        if (brandItem?.isSwitch == true) {
            kotlin.runCatching {
                // Zero or below shows the image and any positive value hides it; if this throws,
                // onFailure falls back to showing it.
                if (brandItem.defaultForBackground <= 0) {
                    mBinding?.brandImage?.showView()
                } else {
                    mBinding?.brandImage?.hideView()
                }
            }.onFailure {
                mBinding?.brandImage?.showView()
            }
        } else {
            mBinding?.brandImage?.hideView()
        }

        var colorItem = mWaterMarkModel?.items?.find { it.type == 17 }
        showTextColor = colorItem?.let {
            // A value that is not a String, or that Color.parseColor rejects, yields null, and the
            // rows keep their layout colors.
            kotlin.runCatching { Color.parseColor(it.value as String) }.getOrNull()
        }

        timeItem = mWaterMarkModel?.items?.find { it.type == 2 }
        mMarkTime = timeItem?.getValue() ?: ""

        // Types 1, 8, 9, 4 and 23 never become rows; type 1 is shown through brandImage instead.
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
        // Without a time item the old text stays; notifyDataSetChanged makes convert re-read
        // mMarkTime in every visible row.
        mMarkTime = timeItem?.getValue(timeDefault = time) ?: mMarkTime
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView106Binding {
        return MarkView106Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView106Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView106Adapter.Mark106Holder>(R.layout.item_mark_106) {
        inner class Mark106Holder(view: View) : BaseViewHolder(view) {

            val itemBinding: ItemMark106Binding by lazy { ItemMark106Binding.bind(view) }

        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark106Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                tvContent.showView()
                tvTitle.text = item.key
                showTextColor?.let {
                    tvContent.setTextColor(it)
                    tvTitle.setTextColor(it)
                    tvMaohao.setTextColor(it)
                }

                when {
                    // This check runs first, so a time-named row never reaches the type 6 branch.
                    item.key.orEmpty().contains("时间") -> tvContent.text = mMarkTime
                    item.type == 6 -> {
                        // Key "经度" gives 1, "纬度" gives 0 and any other key gives 2; getJwdValue
                        // receives that selector together with the raw value.
                        val type = when (item.key) {
                            "经度" -> 1
                            "纬度" -> 0
                            else -> 2
                        }
                        if (jwdItem != null) {
                            tvContent.text = jwdItem?.getJwdValue(type, item.value.toString())
                        } else {
                            tvContent.text = item.value.toString()
                        }
                    }
                    else -> tvContent.text = item.value.toString()
                }
            }
        }
    }

}
