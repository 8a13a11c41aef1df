/*
 * Renders a watermark overlay from the model's items. bindData picks the text size, color,
 * visibility, background alpha and an optional brand image, then fills a vertical RecyclerView
 * through the inner adapter with the switched-on items it does not handle elsewhere. initView has
 * to attach the layout manager and adapter so that the rows can appear. refreshDate writes the
 * time texts, and rebindJwd redraws every row. The adapter keeps one text color, size and tag
 * background; convert applies them to each row, so setColor runs before setList.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView51Binding
import com.beltetec.mm.databinding.MarkView51ItemBinding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.address.AddressChooser
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import java.util.Date
import kotlin.math.min

class MarkView51 : BaseMarkView<MarkView51Binding>() {

    /**
     * Created once on first access; initView attaches this instance and bindData fills it, so both
     * always work on the same adapter.
     */
    private val mAdapter: MarkView51Adapter by lazy {
        MarkView51Adapter()
    }

    /**
     * Known color names from GlobalData are swapped for their stored value strings, and any other
     * text is passed through as is. Color.parseColor throws IllegalArgumentException for text it
     * cannot parse.
     */
    private fun getColor(colorStr: String): Int {
        var c = colorStr
        when (c) {
            GlobalData.color_default -> c = GlobalData.color_default_value
            GlobalData.color_black -> c = GlobalData.color_black_value
            GlobalData.color_white -> c = GlobalData.color_white_value
            GlobalData.color_red -> c = GlobalData.color_red_value
            GlobalData.color_blue -> c = GlobalData.color_blue_value
            GlobalData.color_yellow -> c = GlobalData.color_yellow_value
            GlobalData.color_purple -> c = GlobalData.color_purple_value
        }
        return Color.parseColor(c)
    }

    override fun bindData(context: Context) {
        mBinding?.let { binding ->
            val _timeItem = mWaterMarkModel?.items?.firstOrNull {
                it.type == 34
            }
            // Stays -1 when there is no switched-on type 34 item. Only a default of exactly 1
            // keeps 12sp and skips the date text resize and margin change below; any other value
            // gives 13sp.
            var hasScan = -1
            if (_timeItem != null && _timeItem.isSwitch) {
                hasScan = _timeItem.getDefaultAsInt(-1)
            }
            val textSize: Int
            if (hasScan != 1) {
                textSize = 13
                binding.ftTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat()
                )
                binding.ftTime1.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat()
                )
                // The cast requires ftTime's parent to be a ConstraintLayout. Reassigning the
                // params with a 2dp top margin makes the view request a new layout.
                if (binding.ftTime.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = binding.ftTime.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = App.context.dpToPx(2f)
                    binding.ftTime.layoutParams = params
                }
            } else {
                textSize = 12
            }
            // The type 14 item's value is the color name handed to getColor. The same color goes
            // to the adapter and to both date texts; with no such item, all of them keep their
            // current color.
            val colorModel = mWaterMarkModel?.formatItem(null, true)
                ?.firstOrNull { it.type == 14 }
            colorModel?.let {
                // The size is passed along so that list rows use the same 12 or 13sp as the date
                // texts.
                mAdapter.setColor(getColor(it.value.toString()), textSize)
                binding.ftTime.setTextColor(getColor(it.value.toString()))
                binding.ftTime1.setTextColor(getColor(it.value.toString()))
            }
            // If no type 2 item exists, both date texts keep the visibility they already have.
            mWaterMarkModel?.getItemWithType(2, false)?.let {
                if (it.isSwitch) {
                    binding.ftTime.showView()
                    binding.ftTime1.showView()
                } else {
                    binding.ftTime.hideView()
                    binding.ftTime1.hideView()
                }
            }
            // Rows are the switched-on items other than types 2, 4, 9, 13, 14 and 34; this list
            // never shows those types. A null model passes null to setList.
            mAdapter.setList(mWaterMarkModel?.formatItem(imgPath = null, false)
                ?.filter {
                    it.isSwitch && !(
                            it.type == 2
                                    || it.type == 13
                                    || it.type == 14
                                    || it.type == 9
                                    || it.type == 4
                                    || it.type == 34
                            )
                })
            // Matched by key text rather than by type. The mark container shows the item's value
            // only while the item is switched on.
            mWaterMarkModel?.formatItem(null, true)
                ?.firstOrNull { it.key?.contains("时间验证") == true }?.let {
                    if (it.isSwitch) {
                        binding.llMarkContainer.showView()
                        binding.ftMark.text = it.value.toString()
                    } else {
                        binding.llMarkContainer.hideView()
                    }
                }
            // 背景透明度
            mWaterMarkModel?.formatItem(null, true)
                ?.firstOrNull { it.type == 13 }?.let {
                    // mutate() gives each background its own drawable state, so changing alpha
                    // here does not change other views sharing that drawable. An alpha of 0.5
                    // gives 127, because 127.5 is truncated.
                    binding.llContainer.background.mutate().alpha = (255.0 * it.alpha).toInt()
                    binding.llMarkGouContainer.background.mutate().alpha = (255.0 * it.alpha).toInt()
                }
            // 品牌Logo
            val brandData = mWaterMarkModel?.items?.firstOrNull {
                it.type == 4 && it.isSwitch
            }?.brandValue
            if (brandData != null && brandData.position == BrandPosition.FOLLOW) {
                binding.brandImage.showView()
                binding.brandImage.alpha = brandData.alpha
                // A CustomTarget is used so the view can be resized to the bitmap's fitted size
                // before the bitmap is set.
                Glide.with(binding.brandImage)
                    .asBitmap()
                    .load(brandData.brandImage)
                    .transform(
                        BorderRoundTransform(
                            brandData.drawBorder,
                            brandData.isRound,
                            App.context.dpToPx(60f),
                            App.context.dpToPx(16f),
                            App.context.dpToPx(4f)
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Fits the bitmap inside 60dp by 16dp while keeping its aspect ratio.
                            // At density 1, a 120x20 bitmap gives min(0.5, 0.8) = 0.5, so the view
                            // becomes 60x10.
                            val scale = min(
                                App.context.dpToPx(60f) * 1F / resource.width,
                                App.context.dpToPx(16f) * 1F / resource.height
                            )
                            val w = resource.width * scale
                            val h = resource.height * scale
                            binding.brandImage.updateLayoutParams<ViewGroup.LayoutParams> {
                                width = w.toInt()
                                height = h.toInt()
                            }
                            binding.brandImage.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // ignore
                        }
                    })
            } else {
                binding.brandImage.hideView()
            }
        }
    }

    override fun initView() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // With no item animator, the full notifyDataSetChanged from rebindJwd redraws rows
            // without change animations.
            itemAnimator = null
        }
        startLoop()
    }

    /**
     * The logs argument is not read. Rebinding every row makes convert read jwdItem again for type
     * 6 rows.
     */
    override fun rebindJwd(logs: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only date is read. Hour and minute go to separate views, and the date and weekday go to the
     * two texts whose visibility bindData controls.
     */
    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.also { binding ->
            val calendar = date.toCalendar()
            binding.tvTime.text = DateFormatUtils.format(calendar, "HH")
            binding.tvTime3.text = DateFormatUtils.format(calendar, "mm")
            binding.ftTime.text = DateFormatUtils.format(calendar, "yyyy/MM/dd")
            binding.ftTime1.text = DateFormatUtils.format(calendar, "EEEE")
        }
    }

    override fun getViewBinding(context: Context) =
        MarkView51Binding.inflate(LayoutInflater.from(context))


    /**
     * Until setColor runs, rows use white text at 12sp and tags keep their layout background.
     */
    inner class MarkView51Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView51Adapter.Mark51Holder>(R.layout.mark_view_51_item) {
        var textColor = Color.WHITE
        var drawableBg: GradientDrawable? = null
        var textSize = 12

        // A new GradientDrawable with 4.3dp corners is built on each call and filled with the text
        // color. That single instance is then set on every row's tag.
        fun setColor(textColor: Int, textSize: Int) {
            this.textColor = textColor
            drawableBg = GradientDrawable().also {
                it.cornerRadius = 4.3f.dp2px()
            }
            drawableBg?.setColor(textColor)
            this.textSize = textSize
        }

        // Every visibility is reset first because rows are recycled. Otherwise a row that showed
        // the remark group, user tag or jwd text would keep it for the next item.
        override fun convert(holder: Mark51Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                drawableBg?.let { itemTag.background = it }
                itemText.setTextColor(textColor)
                itemText1.setTextColor(textColor)
                itemJwd.setTextColor(textColor)
                itemText.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat()
                )
                itemText1.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat()
                )
                itemJwd.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat()
                )
                itemText.showView()
                itemJwd.hideView()
                itemTag.showView()
                itemUserTag.hideView()
                remarkGroup.hideView()
                // Type 6 shows jwdItem.getJwdValue(2, value) when jwdItem exists and the raw value
                // otherwise, in the jwd view instead of the main text.
                if (item.type == 6) {
                    itemJwd.showView()
                    itemText.hideView()
                    itemJwd.text = if (jwdItem != null) {
                        jwdItem?.getJwdValue(2, item.value.toString())
                    } else {
                        item.value.toString()
                    }
                } else {
                    // Types 11 and 28 prefix the key with a full-width colon. Type 28 takes
                    // getValue() rather than the value property.
                    when (item.type) {
                        11 -> {
                            itemText.text = "${item.key}：${item.value}"
                        }
                        28 -> {
                            itemText.text = "${item.key}：${item.getValue()}"
                        }
                        // Replaces the tag with the user icon, tinted with the row text color.
                        29 -> {
                            itemUserTag.showView()
                            itemTag.hideView()
                            itemUserTag.setColorFilter(textColor)
                            itemText.text = item.value.toString()
                        }
                        27 -> {
                            itemJwd.showView()
                            itemText.hideView()
                            itemJwd.text = item.value.toString()
                        }
                        // The comparison with true treats a missing or non-Boolean feature value
                        // as false. In that case the value goes to the normal text.
                        0 -> {
                            if (item.key == "备注" && item.getFeatureValue("highlight") == true) {
                                itemText.hideView()
                                remarkGroup.showView()
                                itemText1.text = item.value.toString()
                            } else {
                                itemText.text = item.value.toString()
                            }
                        }
                        // AddressChooser formats the raw value using the item's own address font
                        // setting.
                        3 -> {
                            itemText.text = AddressChooser.formatAddress(
                                item.value.toString(),
                                item.getAddressFont()
                            )
                        }
                        else -> itemText.text = item.value.toString()
                    }
                }
            }
        }

        inner class Mark51Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Bound once per holder on first use and reused each time convert rebinds the recycled
             * row.
             */
            val itemBinding by lazy {
                MarkView51ItemBinding.bind(itemView)
            }
        }

    }
}
