/*
 * Fills one edit row from a MarkItemModel and routes the row's switch and delete events back
 * through callbacks. bind records the item, which the listeners later use. Types 13 and 14 return
 * early with an icon and a formatted value, while other types get a value text, an optional
 * jwdMode marker and a switch state.
 */
package com.beltetec.mm.page.edit

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemEditMarkBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel

class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val itemBinding by lazy { ItemEditMarkBinding.bind(itemView) }

    /**
     * Replaced on every bind, so the delete and switch callbacks always refer to the item now
     * shown.
     */
    private var currentItem: MarkItemModel? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: MarkItemModel, marModel: WaterMarkModel? = null) {
        currentItem = item
        itemBinding.apply {
            tvTitle.text = item.key
            jwdMode.hideView()
            // Alpha becomes a whole percentage that is truncated, not rounded: 0.555 × 100 = 55.5,
            // shown as "55%".
            if (item.type == 13) {
                ivIcon.setImageResource(R.drawable.wm_transparency_icon)
                tvValue.text = "${(item.alpha * 100).toInt()}%"
                return@apply
            } else if (item.type == 14) {
                ivIcon.setImageResource(R.drawable.wm_theme_color_icon)
                // Only the six GlobalData color constants get a Chinese name; any other value,
                // null included, is labeled as a custom color.
                tvValue.text =
                    when (item.value?.toString()) {
                        GlobalData.color_default -> "默认"
                        GlobalData.color_black -> "黑色"
                        GlobalData.color_red -> "红色"
                        GlobalData.color_blue -> "蓝色"
                        GlobalData.color_yellow -> "黄色"
                        GlobalData.color_purple -> "紫色"
                        else -> "自定义颜色值"
                    }
                return@apply
            }

            tvTitle.text = item.key
            // Types 6, 0 and 35 show the jwdMode marker when isTrends is set; it is hidden at the
            // top of bind for every other row.
            if (item.type == 6 && item.isTrends) {
                jwdMode.showView()
            } else if (item.type == 0 && item.isTrends) {
                jwdMode.showView()
            } else if (item.type == 35 && item.isTrends) {
                jwdMode.showView()
            }
            // The model's ownerTime, if there is one, is passed as the time default for the item's
            // value.
            tvValue.text = item.getValue(timeDefault = marModel?.ownerTime)

            // The switch is disabled before it is forced on. The listener's isEnabled check then
            // drops that change even when isSwitch is false.
            if (item.disableSwitch) {
                switchView.isEnabled = false
                switchView.isChecked = true
            } else {
                switchView.isEnabled = true
                switchView.isChecked = item.isSwitch
            }
        }
    }

    fun setOnDeleteListener(callback: (MarkItemModel) -> Unit) {
        itemBinding.apply {
            itemDelete.setOnClickListener {
                if (currentItem != null) {
                    callback.invoke(currentItem!!)
                }
            }
        }
    }

    fun setOnSwitchListener(callback: (switch: Boolean, Int) -> Unit) {
        itemBinding.apply {
            switchView.setOnCheckedChangeListener { view, isChecked ->
                if (currentItem?.isSwitch == isChecked) {
                    return@setOnCheckedChangeListener
                }

                if (!view.isEnabled) {
                    return@setOnCheckedChangeListener
                }

                // Sends absoluteAdapterPosition, so the receiver looks the item up by position,
                // not by currentItem.
                callback.invoke(isChecked, absoluteAdapterPosition)
            }
        }
    }
}
