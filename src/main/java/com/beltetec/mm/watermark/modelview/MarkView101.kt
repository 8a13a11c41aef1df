/*
 * Renders a watermark overlay from the items in mWaterMarkModel. bindData walks the items once and
 * switches views on or off by item type: 4 is the brand, 3 the location, 0 the title or
 * description (chosen by key), and 8 the remark. It then tints the middle panel from the first
 * type-16 item and fills the recycler with user-set type-11 items. refreshDate writes the time
 * period, the clock, and the formatted date followed by the weather, and bindData calls it first.
 * Both methods return early when mBinding is null, so nothing is drawn until a binding exists.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView101Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import java.util.Date

open class MarkView101 : BaseMarkView<MarkView101Binding>() {

    /**
     * One adapter serves this view and is created on first use. Each bind reattaches it to
     * rcvAddItems, but its list is replaced only when there are user-set items.
     */
    private val adapter by lazy { Mark101Adapter() }

    override fun initView() {
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(context: Context) {
        // This runs before the binding check below; refreshDate does its own null check on
        // mBinding.
        refreshDate(date, date.time)

        val binding = mBinding ?: return

        binding.rcvAddItems.adapter = adapter
        mWaterMarkModel?.items?.forEach {
            if (it.type == 4) {
                val brandValue = it.brandValue
                // The inline brand shows only when the item is switched on, has a brand value and
                // sits INSIDE. Every other case falls to the else branch.
                if (it.isSwitch && brandValue != null && brandValue.position == BrandPosition.INSIDE) {
                    binding.clCommonBigTitle.setBackgroundColor(Color.parseColor("#D9D4CD"))
                    binding.inlineBrand.showView()
                    binding.atvIconTypeInline.alpha = brandValue.alpha
                    binding.atvIconTypeInline.scaleX = brandValue.scale
                    binding.atvIconTypeInline.scaleY = brandValue.scale

                    // Glide.with(view) ties the request to that view, so a later load into the
                    // same ImageView replaces this one.
                    Glide.with(binding.atvIconTypeInline)
                        .asBitmap()
                        .load(brandValue.brandImage)
                        .addListener(object: RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide handle the failure itself.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Tint the background with the first opaque row whose left and right edges match
                                resource?.let { bitmap ->
                                    val topLeftColor = bitmap.getPixel(0, 0)
                                    // height / 2 picks the middle row; a bitmap one pixel tall
                                    // reads row 0 for all three rows.
                                    val middleLeftColor = bitmap.getPixel(0,bitmap.height / 2)
                                    val bottomLeft = bitmap.getPixel(0, bitmap.height - 1)
                                    val topRightColor = bitmap.getPixel(bitmap.width - 1, 0)
                                    val middleRightColor = bitmap.getPixel(bitmap.width - 1, bitmap.height / 2)
                                    val bottomRightColor = bitmap.getPixel(bitmap.width - 1, bitmap.height - 1)

                                    // Pixels are read on the left and right edges only, at the
                                    // top, middle and last rows, so the brand artwork's
                                    // edge colour decides the tint.
                                    val color = if (isLookLikeColor(topLeftColor, topRightColor) && Color.alpha(topLeftColor) == 255) { topLeftColor  }
                                    else if (isLookLikeColor(middleLeftColor, middleRightColor) && Color.alpha(middleLeftColor) == 255) { middleLeftColor }
                                    else if (isLookLikeColor(bottomLeft, bottomRightColor) && Color.alpha(bottomLeft) == 255) { bottomLeft }
                                    else Color.WHITE

                                    // mBinding is read again when the callback fires, not taken
                                    // from the captured binding, so the tint is skipped if the
                                    // binding is gone by then.
                                    mBinding?.inlineBrandBg?.setColorFilter(color)

                                }
                                // Returning false lets Glide still place the bitmap into
                                // atvIconTypeInline after the tint is set.
                                return false
                            }

                        })
                        .into(binding.atvIconTypeInline)

                } else {
                    binding.inlineBrand.hideView()
                    // Resetting here undoes the grey background and brand display left by an
                    // earlier bind that had the brand switched on.
                    binding.clCommonBigTitle.setBackgroundResource(R.drawable.manage_custom)
                }
            } else if (it.type == 3) {
                val setLocation = it.isSwitch
                val locationLayout = binding.clLoc
                if (setLocation) {
                    locationLayout.showView()
                    binding.atvLocation.text = it.stringValue()
                } else {
                    locationLayout.hideView()
                }
            } else if (it.type == 0) {
                if (it.key == "大标题") {
                    val bigTitle = it.stringValue()
                    // The title group shows only when the item is on and its text is non-blank, so
                    // text made only of spaces hides it.
                    if (it.isSwitch && bigTitle.isNotBlank()) {
                        binding.atvCommonBigTitle.text = it.stringValue("")
                        binding.atvGroup.showView()
                    } else {
                        binding.atvGroup.hideView()
                    }
                } else if ( it.key == "描述") {
                    binding.atvCommonDescribe.visibility = if (it.isSwitch) View.VISIBLE else View.GONE
                    // The text is written whether or not the view is visible.
                    binding.atvCommonDescribe.text = it.stringValue("点击输入,自定义内容")
                }
            } else if (it.type == 8) {
                binding.atvRemark.visibility = if (it.isSwitch) View.VISIBLE else View.GONE
                // The prefix is always added, and the text is set even while the remark is hidden.
                binding.atvRemark.text = "备注：${it.stringValue("")}"
            }
        }

        val color = mWaterMarkModel
            ?.formatItem(null, true)
            ?.firstOrNull {
                it.type == 16
            }?.run {
                val content = value.toString()
                // A 9-character value is taken as #AARRGGBB and keeps its own alpha. Any other
                // value, such as #2888a6, is parsed and given alpha 204, which yields argb(204,
                // 0x28, 0x88, 0xa6).
                val fromColor = if (content.length == 9) {
                    content.toColor(defaultColor)
                } else {
                    val colorInt = content.toColor(defaultColor)
                    Color.argb(
                        204,
                        Color.red(colorInt),
                        Color.green(colorInt),
                        Color.blue(colorInt)
                    )
                }
                fromColor
            }
        // When no type-16 item exists, the panel keeps whatever background it already had.
        color?.let { binding.clMidConstraint.setBackgroundColor(it) }

        // Only items that are switched on, of type 11, and have isUserSet exactly true pass; a
        // null isUserSet counts as not set.
        val addItemList = mWaterMarkModel?.items?.filter { it.isSwitch && it.type == 11 && (it.isUserSet == true)}
        if (addItemList.isNullOrEmpty()) {
            binding.rcvAddItems.hideView()
        } else {
            binding.rcvAddItems.showView()
            adapter.setList(addItemList)
        }

    }

    /**
     * toColor uses this when the value equals GlobalData.color_default; subclasses can override it
     * to change that colour.
     */
    open val defaultColor: String
        get() = "#2888a6"

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun refreshDate(date: Date, time: Long) {
        val binding = mBinding ?: return

        val calendar = date.toCalendar()
        // The hour from getHour is turned into a period label by getTimePeriod.
        binding.atvTimeSegmentTip.text = DateFormatUtils.getHour(calendar).getTimePeriod()
        binding.atvTimeSegment.text = "${DateFormatUtils.format(calendar, "HH:mm")}"
        val weatherInfo = mWaterMarkModel?.findVisibleItemWithType(7)?.stringValue("") ?: ""
        // The pattern comes from the first type-2 item whether or not it is switched on, then from
        // the model, then from a default. An empty pattern from either source also falls back to
        // the default through ifEmpty.
        val dateFormat = mWaterMarkModel?.items?.find { it.type == 2 }?.dateFormat
            ?: mWaterMarkModel?.dateFormat
            ?: "yyyy.MM.dd EEEE"

        var currentDate = DateFormatUtils.format(
            calendar,
            dateFormat.ifEmpty { "yyyy.MM.dd EEEE" }
        )
        // With no visible weather item, the text ends in a trailing space.
        binding.atvCommonWeather.text = "$currentDate $weatherInfo"
    }

    override fun getViewBinding(context: Context): MarkView101Binding {
        return MarkView101Binding.inflate(LayoutInflater.from(context))
    }
}
