/*
 * Shows the model's items as a vertical RecyclerView list through an inner BaseQuickAdapter, plus
 * an HH:mm clock. bindData stores the owner time and submits formatItem() to the adapter.
 * refreshDate, rebindJwd and changeDirection then only request a full redraw, so each row is
 * rebuilt from the current mMarkTime, jwdItem and isV. Rows pick their look by the text of their
 * key: time, remark, time verification, coordinates or plain value. initView starts the base class
 * loop.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark1Binding
import com.beltetec.mm.databinding.MarkView112Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView112 : BaseMarkView<MarkView112Binding>() {
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }
    /**
     * The time handed to time rows as their default: null until bindData, then the owner time,
     * then each refreshDate timestamp.
     */
    private var mMarkTime: Long? = null
    override fun initView() {
        startLoop()
    }
    override fun bindData(context: Context) {
        mMarkTime = mWaterMarkModel?.ownerTime
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setList(mWaterMarkModel?.formatItem())
    }

    override fun rebindJwd(jwdItem: List<*>?) {
        // Any exception thrown by the redraw is discarded.
        runCatching {
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun canRatio() = true

    override fun changeDirection(isV: Boolean) {
        super.changeDirection(isV)
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.tvClick?.text = TimeUtils.date2String(date, "HH:mm")
        mMarkTime = timeStamp
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView112Binding {
        return MarkView112Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_1) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark1Binding by lazy {
                ItemMark1Binding.bind(itemView)
            }

        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Holders are recycled, so these views are hidden first. Otherwise a row reused from a
            // remark or verification row would keep its quote icon or mask.
            holder.itemBinding.ivYinhao.hideView()
            holder.itemBinding.txtMask.hideView()
            holder.itemBinding.imgMask.hideView()
            holder.itemBinding.tvMarkZheng.hideView()

            // A key containing 时间 marks a time row unless it also contains 时间验证, which goes to the
            // verification branch. Each space in the value is doubled, so "a b" shows as "a  b".
            if (item.key.orEmpty().contains("时间") && !item.key.orEmpty().contains("时间验证")) {
                holder.itemBinding.tvValue.text = item.getValue(timeDefault = mMarkTime)
                    .replace(" ", "  ")
            } else {
                if (item.key.orEmpty().contains("备注")) {
                    holder.itemBinding.ivYinhao.showView()
                    holder.itemBinding.tvValue.text = "${item.value}"
                } else if (item.key.orEmpty().contains("时间验证")) {

                    // 己 is turned into 已 before the compare, so either spelling of the fixed
                    // statement gets the image mask. Any other text gets the text mask and the
                    // mark views instead.
                    if ((item.value?.toString() ?: "").replace("己", "已") == "水印相机已确保时间不可篡改") {
                        holder.itemBinding.imgMask.showView()
                        // In portrait the image gets only 1dp of top padding; otherwise it also
                        // gets 4dp on the left.
                        if (isV) holder.itemBinding.imgMask.setPadding(
                            0,
                            App.context.dpToPx(1f),
                            0,
                            0
                        )
                        else holder.itemBinding.imgMask.setPadding(
                            App.context.dpToPx(4f),
                            App.context.dpToPx(1f),
                            0,
                            0
                        )
                        holder.itemBinding.txtMask.hideView()
                    } else {
                        holder.itemBinding.imgMask.hideView()
                        holder.itemBinding.txtMask.showView()
                        holder.itemBinding.ivMark.showView()
                        holder.itemBinding.tvMarkZheng.showView()
                        holder.itemBinding.ivMark.alpha = 0.8f
                        holder.itemBinding.tvMarkZheng.alpha = 0.9f
                        // A null value falls back to the fixed statement text.
                        holder.itemBinding.tvMarkZheng.text = item.value?.toString() ?: "水印相机己确保时间不可篡改"

                    }

                } else {
                    if (item.type == 6) { //经纬度
                        // The index passed to getJwdValue comes from the key: 经度 gives 1, 纬度 gives
                        // 0 and any other key gives 2. Without jwdItem the stored value is shown
                        // as is.
                        val type = if (item.key == "经度") {
                            1
                        } else if (item.key == "纬度") {
                            0
                        } else {
                            2
                        }
                        holder.itemBinding.tvValue.text = if (jwdItem != null) jwdItem?.getJwdValue(
                            type,
                            "${item.value}"
                        ) else "${item.value}"
                    } else {
                        holder.itemBinding.tvValue.text = "${item.value}"
                    }
                }
            }

        }
    }
}
