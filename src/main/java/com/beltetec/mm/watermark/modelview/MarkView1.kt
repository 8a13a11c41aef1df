/*
 * Renders a watermark overlay as a vertical list of rows built from the watermark model's
 * formatted items through a RecyclerView adapter. bindData stores the model's owner time and fills
 * the list. refreshDate later replaces that time and updates the clock text. changeDirection,
 * rebindJwd and refreshDate each force every row to be redrawn. The inner adapter chooses each
 * row's look from its key text or type, and reads the outer view's time, isV and jwdItem.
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
import com.beltetec.mm.databinding.MarkView1Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView1 : BaseMarkView<MarkView1Binding>() {

    /**
     * Passed as the default time to time rows. It is set from the model in bindData and replaced
     * on each refreshDate, so rows show the latest value after a redraw.
     */
    private var mMarkTime: Long? = null

    /**
     * Created on first use. As an inner class, it reads mMarkTime, isV and jwdItem from this view
     * when it binds rows.
     */
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {
        mMarkTime = mWaterMarkModel?.ownerTime
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setList(mWaterMarkModel?.formatItem())
    }

    override fun canRatio(): Boolean {
        return true
    }


    override fun changeDirection(isReversed: Boolean) {
        super.changeDirection(isReversed)
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        startLoop()
    }

    /**
     * The coordinates argument is not read. Rows are redrawn so type 6 rows query jwdItem again,
     * and runCatching swallows any exception from the redraw.
     */
    override fun rebindJwd(jwdArray: List<*>?) {
        kotlin.runCatching {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun refreshDate(date: Date, markTime: Long) {
        // Only hours and minutes are shown, so 9:05 becomes "09:05".
        mBinding?.tvClick?.text = TimeUtils.date2String(date, "HH:mm")
        mMarkTime = markTime
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView1Binding {
        return MarkView1Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_1) {


        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark1Binding by lazy {
                ItemMark1Binding.bind(itemView)
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Holders are recycled, so the optional views are reset first; without this, a row
            // could keep a badge shown for an earlier item.
            holder.itemBinding.ivYinhao.hideView()
            holder.itemBinding.txtMask.hideView()
            holder.itemBinding.imgMask.hideView()
            holder.itemBinding.tvMarkZheng.hideView()
            when {
                // Branch order matters. The 时间验证 key also contains 时间, so it is excluded here, and
                // a key containing both 时间 and 备注 takes this time branch. Single spaces are
                // doubled, so "a b" becomes "a  b".
                item.key.orEmpty().contains("时间") && !item.key.orEmpty().contains("时间验证") -> {
                    holder.itemBinding.tvContent.text =
                        item.getValue(timeDefault = mMarkTime).replace(" ", "  ")
                }

                item.key.orEmpty().contains("备注") -> {
                    holder.itemBinding.ivYinhao.showView()
                    holder.itemBinding.tvContent.text = "${item.value}"
                }

                item.key.orEmpty().contains("时间验证") -> {

                    // Normalizes 己 to 已 so both spellings of the value match the fixed sentence
                    // below. A null value becomes empty and falls to the else branch.
                    val valueString =
                        (item.value?.toString() ?: "").replace("己", "已")

                    if (valueString == "水印相机已确保时间不可篡改") {
                        holder.itemBinding.imgMask.showView()
                        // When isV is true, only a 1dp top inset is applied; otherwise a 4dp left
                        // inset is added as well.
                        if (isV) {
                            holder.itemBinding.imgMask.setPadding(
                                0,
                                App.context.dpToPx(1f),
                                0,
                                0
                            )
                        } else {
                            holder.itemBinding.imgMask.setPadding(
                                App.context.dpToPx(
                                    4f
                                ),
                                App.context.dpToPx(1f),
                                0,
                                0
                            )
                        }
                        holder.itemBinding.txtMask.hideView()
                    } else {
                        holder.itemBinding.imgMask.hideView()
                        holder.itemBinding.txtMask.showView()
                        holder.itemBinding.ivMark.showView()
                        holder.itemBinding.tvMarkZheng.showView()
                        holder.itemBinding.ivMark.alpha = 0.8f
                        holder.itemBinding.tvMarkZheng.alpha = 0.9f
                        // Falls back to the fixed sentence when the value is null.
                        holder.itemBinding.tvMarkZheng.text =
                            item.value?.toString() ?: "水印相机己确保时间不可篡改"
                    }


                }

                item.type == 6 -> {
                    // Maps the key to the selector passed to getJwdValue: 经度 gives 1, 纬度 gives 0,
                    // and any other key gives 2.
                    val type = if (item.key == "经度") {
                        1
                    } else if (item.key == "纬度") {
                        0
                    } else {
                        2
                    }
                    if (this@MarkView1.jwdItem != null) {
                        holder.itemBinding.tvContent.text =
                            this@MarkView1.jwdItem?.getJwdValue(type, "${item.value}")

                    } else {
                        // Without jwdItem, the raw value is shown, and a null value appears as the
                        // text "null".
                        holder.itemBinding.tvContent.text = "${item.value}"

                    }
                }

                else -> {

                    holder.itemBinding.tvContent.text = "${item.value}"
                }

            }
        }
    }
}
