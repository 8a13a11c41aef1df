/*
 * Binds each MarkItemModel row of the watermark edit list. Rows are grouped by numeric type: image
 * rows, the transparency and theme color rows, and switch rows. convert first sets which views are
 * visible for the row's type, then hands the item to ItemViewHolder.bind to fill in text and
 * switch state, then sets the divider and the delete or more button. Switch and delete callbacks
 * are attached once per holder, and the holder reports the item it currently shows.
 */
package com.beltetec.mm.page.edit

import android.annotation.SuppressLint
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.MarkIconMap
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.core.BorderRoundTransform

class ItemAdapter(val onCheckedChange: (switch: Boolean, Int) -> Unit, val onDeleteItem: (MarkItemModel) -> Unit) : BaseQuickAdapter<MarkItemModel, ItemViewHolder>(R.layout.item_edit_mark) {

    /**
     * Read on every convert to choose between the delete and more buttons and to pass ownerTime to
     * bind, so it has to be set before rows are bound.
     */
    var waterMarkModel: WaterMarkModel? = null

    @SuppressLint("WrongConstant")
    override fun convert(holder: ItemViewHolder, item: MarkItemModel) {
        val binding = holder.itemBinding
        // 图片类条目
        if (
            item.type == 4 ||
            item.type == 21 ||
            item.type == 23 ||
            item.type == 30
        ) {
            binding.ivIcon.visibility = View.GONE
            binding.tvKey.visibility = View.VISIBLE
            binding.tvKey.text = item.key
            binding.tvTitle.visibility = View.GONE
            binding.switchView.visibility = View.VISIBLE
            binding.tvValue.visibility = View.GONE

            // Type 21 shows the dk block instead of the image view. If the trimmed value is a key
            // in MarkIconMap.iconMap, its drawable is shown; otherwise the text tag shows the
            // value's first two characters.
            if (item.type == 21) {
                binding.dk.showView()
                binding.dk.showView()
                binding.pqtAdd.hideView()
                val value = item.value.toString().trim()
                val logo = MarkIconMap.iconMap[value]
                if (logo == null) {
                    binding.tagImg.hideView()

                    binding.tagTv.showView()
                    // coerceAtMost keeps substring in range for short values: "ABC" gives "AB",
                    // and "A" stays "A".
                    binding.tagTv.text = value.substring(0, value.length.coerceAtMost(2))
                } else {
                    binding.tagImg.showView()
                    binding.tagTv.hideView()
                    binding.tagImg.setImageResource(logo)
                }
            } else if (item.type == 30) {
                binding.dk.hideView()
                binding.pqtAdd.showView()
                Glide.with(context)
                    .load(item.value)
                    .centerCrop()
                    .into(binding.pqtAdd)
            } else {
                binding.dk.hideView()
                binding.pqtAdd.showView()

                // Type 23 clears the bitmap first, so a recycled view keeps no earlier image when
                // no new load starts below.
                if (item.type == 23) {
                    binding.pqtAdd.setImageBitmap(null)
                }


                // brandValue takes precedence over value and is loaded with the border and
                // rounding flags it carries.
                val obj = item.brandValue
                if (obj != null) {
                    binding.apply {
                        Glide.with(context)
                            .load(obj.brandImage)
                            .transform(BorderRoundTransform(obj.drawBorder, obj.isRound))
                            .centerCrop()
                            .into(pqtAdd)
                    }
                } else {
                    // A null or empty value starts no Glide load, so the image view keeps whatever
                    // it already shows.
                    if (item.value != null && item.value.toString().isNotEmpty()) {
                        Glide.with(context)
                            .load(item.value)
                            .into(binding.pqtAdd)
                    }
                }
            }

        }
        // T13：是否透明度
        else if (item.type == 13) {
            binding.dk.hideView()
            binding.ivIcon.visibility = View.VISIBLE
            binding.tvKey.visibility = View.GONE
            binding.switchView.visibility = View.GONE
            binding.pqtAdd.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvValue.visibility = View.VISIBLE
        }
        // T14：主题色
        else if (item.type == 14) {
            binding.dk.hideView()
            binding.ivIcon.visibility = View.VISIBLE
            binding.tvKey.visibility = View.GONE
            binding.switchView.visibility = View.GONE
            binding.pqtAdd.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvValue.visibility = View.VISIBLE
        } else if (item.type == 18) {
            binding.dk.hideView()
            binding.ivIcon.visibility = View.GONE
            binding.tvKey.visibility = View.GONE
            binding.switchView.visibility = View.VISIBLE
            binding.pqtAdd.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvValue.visibility = View.VISIBLE
        } else {
            binding.dk.hideView()
            binding.ivIcon.visibility = View.GONE
            binding.tvKey.visibility = View.GONE
            binding.switchView.visibility = View.VISIBLE
            binding.pqtAdd.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            // Type 12 hides its value when it is blank, and type 24 always hides it; every other
            // switch row shows it.
            if (item.type == 12 && item.getValue().isBlank()) {
                binding.tvValue.visibility = View.GONE
            } else if (item.type == 24) {
                binding.tvValue.visibility = View.GONE
            } else {
                binding.tvValue.visibility = View.VISIBLE
            }
        }

        // Runs after visibility is set, because bind only fills content and never changes the row
        // layout.
        holder.bind(item, waterMarkModel)
        // Only the last row hides its divider: with 5 items, position 4 equals 5 - 1.
        if (getDefItemCount() - 1 == getItemPosition(item)) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // 是否允许删除
        if ((waterMarkModel?.allowDelete == true)) {
            binding.itemDelete.showView()
            binding.ivMore.hideView()
        } else {
            binding.itemDelete.hideView()
            binding.ivMore.showView()
        }

    }

    /**
     * Listeners are set when the holder is created, not on each bind; they read the holder's
     * current item when they fire.
     */
    override fun onItemViewHolderCreated(viewHolder: ItemViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.setOnSwitchListener(onCheckedChange)
        viewHolder.setOnDeleteListener(onDeleteItem)
    }
}
