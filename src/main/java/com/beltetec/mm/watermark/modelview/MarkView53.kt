/*
 * Shows a watermark with hour, date, weekday with optional weather, and address, plus a colored
 * divider line. bindData fills every field from the model's formatted items, using the model's
 * ownerTime or the global mark time as the timestamp. It then applies the text color and, after
 * that, the line's alpha, and finally calls startLoop. refreshDate later updates only the HH:mm
 * text; the date and weekday stay as bindData set them.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView53Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView53 : BaseMarkView<MarkView53Binding>() {

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // ownerTime wins. The global timestamp is used only when the model or its ownerTime is
        // null.
        val markTimeStamp = mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp
        val date = Date(markTimeStamp)
        val sdfHour = SimpleDateFormat("HH:mm")
        mBinding?.ftHour?.text = TimeUtils.date2String(date, sdfHour)
        val sdfDate = SimpleDateFormat("yyyy-MM-dd")
        mBinding?.ftTime?.text = TimeUtils.date2String(date, sdfDate)

        val markItem = mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 7 }
        // Weather text is appended to the weekday only when the type 7 item exists and isSwitch is
        // on. Otherwise only the short weekday shows.
        if (markItem != null && markItem.isSwitch) {
            mBinding?.ftWeekWeather?.text = "${AppUtil.getShortWeekday(date)} ${markItem.value}"
        } else {
            mBinding?.ftWeekWeather?.text = AppUtil.getShortWeekday(date)
        }
        mBinding?.ftAddress?.text =
            mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 3 }
                ?.getValue()
        // Hidden items are searched too, so the color applies even when the color item itself is
        // not shown.
        mWaterMarkModel?.formatItem(includeHidden = true)?.firstOrNull { it.type == 14 }?.let {
            mBinding?.run {
                val textColor = it.value.toString()
                ftTime.setTextColor(getColor(textColor))
                ftHour.setTextColor(getColor(textColor))
                ftAddress.setTextColor(getColor(textColor))
                ftWeekWeather.setTextColor(getColor(textColor))
                // The default color uses a prepared drawable for the line. Any other color builds
                // a plain GradientDrawable filled with that color.
                if (textColor == GlobalData.color_default) {
                    viewLine.setBackgroundResource(R.drawable.bg_ffb629)
                } else {
                    val shape = GradientDrawable()
                    shape.setColor(getColor(textColor))
                    viewLine.background = shape
                }

            }
        }
        // Must run after the color block. That block may replace viewLine's background, and alpha
        // set on the old drawable would be lost with it.
        val alphaModel =
            mWaterMarkModel?.formatItem(includeHidden = true)?.firstOrNull { it.type == 13 }
        if (alphaModel != null) {
            mBinding?.let {
                // mutate keeps the alpha change from reaching other drawables loaded from the same
                // resource. The alpha is multiplied by 255 and truncated, so 0.5 gives 127.
                val drawable = it.viewLine.background.mutate()
                drawable.alpha = (alphaModel.alpha * 255).toInt()
            }
        }
        startLoop()
    }

    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        // Only the hour text is refreshed here. The date, weekday and address are set once in
        // bindData.
        val sdfHour = SimpleDateFormat("HH:mm")
        mBinding?.ftHour?.text = TimeUtils.date2String(date, sdfHour)
    }

    override fun getViewBinding(context: Context): MarkView53Binding {
        return MarkView53Binding.inflate(LayoutInflater.from(context))
    }

    // Maps a preset color name to its color string; anything else is parsed as given
    private fun getColor(color: String): Int {
        // Names outside the preset list go to Color.parseColor unchanged. It throws
        // IllegalArgumentException for any string it cannot parse.
        val colorResult = when (color) {
            GlobalData.color_default -> {
                GlobalData.color_default_value
            }

            GlobalData.color_black -> {
                GlobalData.color_black_value
            }

            GlobalData.color_white -> {
                GlobalData.color_white_value
            }

            GlobalData.color_red -> {
                GlobalData.color_red_value
            }

            GlobalData.color_blue -> {
                GlobalData.color_blue_value
            }

            GlobalData.color_yellow -> {
                GlobalData.color_yellow_value
            }

            GlobalData.color_purple -> {
                GlobalData.color_purple_value
            }

            else -> {
                color
            }
        }
        return Color.parseColor(colorResult)
    }
}
