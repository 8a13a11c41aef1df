/*
 * Renders watermark items as a vertical list of key/value rows, where any time row reads one
 * shared formatted string. bindData filters the model's items into the adapter and initView wires
 * the RecyclerView. refreshDate and rebindJwd update state, then redraw every row through
 * notifyDataSetChanged. The inner adapter's convert reads mMarkTime and jwdItem only at bind time,
 * so a change to either shows up only after the next redraw.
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
import com.beltetec.mm.databinding.ItemMark12Binding
import com.beltetec.mm.databinding.MarkView12Binding
import com.beltetec.mm.utils.LinearSpaceItemDecoration
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView12 : BaseMarkView<MarkView12Binding>() {
    /**
     * Formatted time shown by rows whose key starts with "时间"; it stays empty until refreshDate
     * first runs, so those rows render blank before then.
     */
    private var mMarkTime: String = ""
    private val mAdapter by lazy {
        MarkView12Adapter()
    }

    override fun bindData(context: Context) {
        // Items of type 1, 4, 8 and 9 are dropped; a null model passes null to setList.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 1 && it.type != 8 && it.type !=9 && it.type !=4
        })
    }

    override fun rebindJwd(jwdList: List<*>?) {
        // jwdList is not read; the redraw makes convert pick up the current jwdItem for type 6
        // rows.
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpaceItemDecoration(0, 0, 1.dp2px()))
            adapter = mAdapter
        }
    }

    override fun refreshDate(date: Date, systemTimeMillis: Long) {
        // The pattern comes from the visible type 2 item; if there is none, or its dateFormat is
        // null, "yyyy-MM-dd HH:mm:ss" is used.
        val dateFormat =
            mWaterMarkModel?.findVisibleItemWithType(2)?.dateFormat
        mMarkTime =
            TimeUtils.date2String(date, dateFormat ?: "yyyy-MM-dd HH:mm:ss")
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView12Binding {
        return MarkView12Binding.inflate(LayoutInflater.from(context))
    }


    inner class MarkView12Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView12Adapter.Mark12Holder>(R.layout.item_mark_12) {
        inner class Mark12Holder(view: View) : BaseViewHolder(view) {
            val itemBinding by lazy {
                ItemMark12Binding.bind(view)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark12Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // Type 3 rows put key and value into tvKey, joined by a full-width colon, and hide
                // the separate separator and content views.
                if (item.type == 3) {
                    tvContent.hideView()
                    tvMaohao.hideView()
                    tvKey.text = item.key + "：" + item.value
                } else {
                    tvKey.text = item.key
                    // Both views are shown again because a recycled holder may have hidden them
                    // while bound to a type 3 row.
                    tvMaohao.showView()
                    tvContent.showView()
                    with(item.key.orEmpty()) {
                        // A key starting with "时间" is checked before type 6, so such a row shows
                        // mMarkTime whatever its type.
                        when {
                            startsWith("时间") -> {
                                tvContent.text = mMarkTime
                            }

                            item.type == 6 -> {
                                // Key "经度" selects 1, "纬度" selects 0 and any other key selects 2,
                                // passed to getJwdValue with the raw value; without a jwdItem the
                                // raw value is shown.
                                val jwdType = if ("经度" == item.key) {
                                    1
                                } else if ("纬度" == item.key) {
                                    0
                                } else {
                                    2
                                }
                                jwdItem?.let {
                                    tvContent.text = it.getJwdValue(jwdType, item.value.toString())
                                } ?: run {
                                    tvContent.text = item.value.toString()
                                }

                            }

                            else -> {
                                tvContent.text = item.value.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
