/*
 * Renders a watermark overlay from the base class's mWaterMarkModel. bindData first fills the
 * clock and date text through refreshDate. It then walks the model's items, showing each row only
 * when a matching switched-on item exists and hiding it otherwise. Alpha and color items restyle
 * the time digits, the date and bottom groups and view1, and a brand image is loaded
 * asynchronously with Glide and sized when it arrives. refreshDate can be called again on its own
 * to update only the clock text, and rebindJwd rewrites only tvLola.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beltetec.mm.App
import com.beltetec.mm.databinding.MarkView104Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.dayTakeCount.parentView
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The type parameter ties this view to MarkView104Binding, which getViewBinding inflates. Every
 * binding access goes through mBinding?., so calls made while no binding exists change nothing.
 */
class MarkView104 : BaseMarkView<MarkView104Binding>() {

    var timeItem: MarkItemModel? = null
    private val hourFmt by lazy { SimpleDateFormat("yyyy.MM.dd EEEE") }
    /**
     * The formatters are built lazily on first use, and each produces one two-digit part: hour,
     * minute and second go into separate text views in refreshDate.
     */
    private val hourFmt1 by lazy { SimpleDateFormat("HH") }
    private val hourFmt2 by lazy { SimpleDateFormat("mm") }
    private val hourFmt3 by lazy { SimpleDateFormat("ss") }

    override fun initView() {
    }


    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // This runs before the null check on mWaterMarkModel, so the time and date text is written
        // even when there is no model; date comes from the base class.
        refreshDate(date, date.time)

        if (mWaterMarkModel != null) {
            mWaterMarkModel?.let {
                // firstOrNull means only the first match counts when several items share type 3.
                // Items with isSwitch false are skipped, so a switched-off item hides the row just
                // as a missing one does. The same pattern repeats below for types 7, 29, 27 and 6.
                val addressItem = it.items?.firstOrNull { item -> item.type == 3 && item.isSwitch }
                if (addressItem != null) {
                    mBinding?.layoutAddress?.showView()
                    mBinding?.tvAddress?.text = addressItem.getValue()

                } else {
                    mBinding?.layoutAddress?.hideView()
                }
            }

            mWaterMarkModel?.let {
                val item = it.items?.firstOrNull { item -> item.type == 7 && item.isSwitch }
                if (item != null) {
                    mBinding?.layoutWeather?.showView()
                    mBinding?.tvWeather?.text = item.getValue()
                } else {
                    mBinding?.layoutWeather?.hideView()
                }
            }

            mWaterMarkModel?.let {
                // The key is compared ignoring case, because the third argument of equals is true,
                // and the item must also have type 0 and be switched on.
                val item = it.items?.firstOrNull { item ->
                    item.type == 0 && "备注".equals(
                        item.key,
                        true
                    ) && item.isSwitch
                }
                if (item != null) {
                    mBinding?.layoutRemark?.showView()
                    mBinding?.tvRemark?.text = item.getValue()

                    val b = item.getFeatureValue("bottomLine")
                    // Comparing with true means any other result, including null, takes the else
                    // branch, which calls invisibleView rather than hideView for the line.
                    if (b == true) {
                        mBinding?.remarkLine?.showView()
                    } else {
                        mBinding?.remarkLine?.invisibleView()
                    }

                } else {
                    mBinding?.layoutRemark?.hideView()
                }
            }
            mWaterMarkModel?.let {
                val item = it.items?.firstOrNull { item -> item.type == 29 && item.isSwitch }
                if (item != null) {
                    mBinding?.layoutPeople?.showView()
                    mBinding?.tvPeople?.text = item.getValue()

                } else {
                    mBinding?.layoutPeople?.hideView()
                }
            }

            mWaterMarkModel?.let {
                val item = it.items?.firstOrNull { item -> item.type == 27 && item.isSwitch }
                if (item != null) {
                    mBinding?.layoutPhone?.showView()
                    mBinding?.tvPhone?.text = item.getValue()
                } else {
                    mBinding?.layoutPhone?.hideView()
                }
            }

            mWaterMarkModel?.let {
                val item = it.items?.firstOrNull { item -> item.type == 6 && item.isSwitch }
                if (item != null) {
                    mBinding?.layoutLola?.showView()
                    mBinding?.tvLola?.text = item.getValue()
                } else {
                    mBinding?.layoutLola?.hideView()
                }
            }

            // 水印
            mBinding?.llMarkContainer?.hideView()
            // The container was hidden just above, so it stays hidden when no switched-on type 9
            // item exists. Unlike the lookups above, this one searches formatItem(includeHidden =
            // true) instead of items.
            mWaterMarkModel?.let {
                val item = it.formatItem(includeHidden = true)?.firstOrNull { item ->
                    item.type == 9 && item.isSwitch
                }
                if (item != null) {
                    if (item.isSwitch) {
                        mBinding?.llMarkContainer?.showView()
                        mBinding?.ftMark?.text = item.value.toString()
                    } else {
                        mBinding?.llMarkContainer?.hideView()
                    }
                }
            }

            // 时间透明度
            mWaterMarkModel?.let {
                // No isSwitch filter applies here, so a type 13 item keyed 时间透明度 takes effect
                // whatever its switch. Its alpha goes to the view tagged bg found from each
                // digit's parentView, not to the digit text.
                val item = it.formatItem(includeHidden = true)?.firstOrNull { item ->
                    item.type == 13 && item.key == "时间透明度"
                }
                if (item != null) {
                    mBinding?.tvHour?.parentView?.findViewWithTag<View>("bg")?.alpha =
                        item.alpha.toFloat()
                    mBinding?.tvMinute?.parentView?.findViewWithTag<View>("bg")?.alpha =
                        item.alpha.toFloat()
                    mBinding?.tvSec?.parentView?.findViewWithTag<View>("bg")?.alpha =
                        item.alpha.toFloat()
                }
            }
            // 文字透明度
            mWaterMarkModel?.let {
                // One alpha value is applied to the hour, minute and second digits, the separators
                // tv1 and tv2, and the dateGroup and bottomContentGroup containers.
                val item = it.formatItem(includeHidden = true)?.firstOrNull { item ->
                    item.type == 13 && item.key == "文字透明度"
                }
                if (item != null) {
                    mBinding?.tvHour?.alpha = item.alpha.toFloat()
                    mBinding?.tv1?.alpha = item.alpha.toFloat()
                    mBinding?.tv2?.alpha = item.alpha.toFloat()
                    mBinding?.tvMinute?.alpha = item.alpha.toFloat()
                    mBinding?.tvSec?.alpha = item.alpha.toFloat()

                    mBinding?.dateGroup?.alpha = item.alpha.toFloat()
                    mBinding?.bottomContentGroup?.alpha = item.alpha.toFloat()
                }
            }

            mWaterMarkModel?.let {
                val item = it.formatItem(includeHidden = true)?.firstOrNull { item ->
                    item.type == 16
                }
                if (item != null) {
                    mBinding?.let { binding ->
                        val color = item.value.toString()
                        // A 9-character value is used as parsed, with its own alpha. Any other
                        // length keeps only the parsed RGB and forces alpha 204; for example,
                        // "#112233" becomes argb(204, 0x11, 0x22, 0x33). The type 16 item is taken
                        // without checking isSwitch.
                        val colorEff = if (color.length == 9) {
                            color.toColor("#fec432")
                        } else {
                            val c = color.toColor("#fec432")
                            val r = Color.red(c)
                            val g = Color.green(c)
                            val b = Color.blue(c)
                            // 80% alpha when the color carries none
                            Color.argb(204, r, g, b)
                        }
                        binding.view1.setBackgroundColor(colorEff)
                    }
                }
            }
            // 品牌
            val brandValue = mWaterMarkModel?.items?.firstOrNull { it.type == 4 && it.isSwitch }
                ?.let {
                    it.brandValue
                }
            // Alpha and offsets are set before the position check, so they are already in place
            // when Glide delivers the bitmap.
            if (brandValue != null) {
                mBinding?.brandImage?.showView()
                mBinding?.brandImage?.alpha = brandValue.alpha
                mBinding?.brandImage?.translationY = brandValue.offset.yOffset
                mBinding?.brandImage?.translationX = brandValue.offset.xOffset
                // Only the INSIDE and FOLLOW positions load an image here; any other position
                // hides brandImage again right after it was shown.
                if (brandValue.position != BrandPosition.INSIDE && brandValue.position != BrandPosition.FOLLOW) {
                    mBinding?.brandImage?.hideView()
                } else {
                    mBinding?.brandImage?.let { imageView ->
                        Glide.with(imageView).asBitmap().load(brandValue.brandImage)
                            .transform(
                                BorderRoundTransform(
                                    brandValue.drawBorder,
                                    brandValue.isRound
                                )
                            ).into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The factor makes the displayed width equal dpToPx(170f)
                                    // times brandValue.scale, whatever the bitmap's own width,
                                    // while the height keeps the aspect ratio. For example, if
                                    // dpToPx(170f) gives 340 and scale is 1, a 680×340 bitmap gets
                                    // factor 0.5 and is laid out at 340×170.
                                    val scaleMultiple_ = 1f * App.context.dpToPx(170f) * brandValue.scale / resource.width.toFloat()
                                    val targetWidth = resource.width * scaleMultiple_
                                    val targetHeight = resource.height * scaleMultiple_
                                    val layoutParams = imageView.layoutParams
                                    layoutParams.width = targetWidth.toInt()
                                    layoutParams.height = targetHeight.toInt()
                                    imageView.layoutParams = layoutParams

                                    imageView.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            } else {
                // Without a switched-on type 4 item, the brand image is hidden.
                mBinding?.brandImage?.hideView()
            }
        }
    }

    override fun rebindJwd(list: List<*>?) {
        jwdItem?.let {
            // This runs only when the base class holds a jwdItem, and the list argument is not
            // read. The current tvLola text is passed to getJwdValue together with 2, and the
            // result replaces that text.
            mBinding?.tvLola?.text = jwdItem?.getJwdValue(2, mBinding?.tvLola?.text.toString())
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        // The hour, minute and second parts come from their own formatters, so each digit view
        // receives exactly one field of the same date.
        mBinding?.tvHour?.text = TimeUtils.date2String(date, hourFmt1)
        mBinding?.tvMinute?.text = TimeUtils.date2String(date, hourFmt2)
        mBinding?.tvSec?.text = TimeUtils.date2String(date, hourFmt3)

        // Both lines are formatted from one Calendar built from date: the numeric date goes to
        // ftTime and the weekday name to ftTime1.
        mBinding?.ftTime?.text = DateFormatUtils.format(date.toCalendar(), "yyyy-MM-dd")
        mBinding?.ftTime1?.text = DateFormatUtils.format(date.toCalendar(), "EEEE")

    }

    override fun getViewBinding(context: Context): MarkView104Binding {
        // The layout is inflated with no parent view; the base class decides where the root view
        // is attached.
        return MarkView104Binding.inflate(LayoutInflater.from(context))
    }

    override
    /**
     * Left empty; the brand image for this layout is handled inside bindData instead.
     */
    fun setupPingPai(context: Context) {
    }

    override fun setupCirclePingPai(context: Context, index: Int) {
    }
}
