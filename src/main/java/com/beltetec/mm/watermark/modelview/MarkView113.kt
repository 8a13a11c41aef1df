/*
 * Renders a clock-style watermark with time as HH:mm, date as yyyy/MM/dd, the short weekday with
 * weather, and an address group. bindData reads GlobalData.myMarkTimeStamp and the first type 7
 * and type 3 items of the model, then calls startLoop. refreshDate later rewrites only time and
 * date, so the weekday, weather and address stay as they were at the last bind.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView113Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView113 : BaseMarkView<MarkView113Binding>() {


    override fun initView() {
    }


    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        val date = Date(GlobalData.myMarkTimeStamp)
        val timeFormat = SimpleDateFormat("HH:mm")
        mBinding?.time?.text = TimeUtils.date2String(date, timeFormat)
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        mBinding?.date?.text = TimeUtils.date2String(date, dateFormat)
        // Only the first type 7 item counts. If it is missing or switched off, just the weekday is
        // shown. Otherwise "℃" becomes "°C", so "25℃" shows as "25°C" after the weekday and a
        // space.
        val weatherModel = mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 7 }
        if (weatherModel != null && weatherModel.isSwitch) {
            mBinding?.weekAndWeather?.text =
                "${AppUtil.getShortWeekday(date)} " + ((weatherModel.value?.toString() ?: "").replace(
                    "℃",
                    "°C"
                ))
        } else {
            mBinding?.weekAndWeather?.text = "${AppUtil.getShortWeekday(date)}"
        }
        val addressModel = mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 3 }
        // With no switched-on first type 3 item, the whole address group is hidden instead of
        // showing empty text.
        if (addressModel != null && addressModel.isSwitch) {
            mBinding?.address?.text = "${addressModel.getValue()}"
            mBinding?.addressGroup?.showView()
        } else {
            mBinding?.addressGroup?.hideView()
        }
        // The loop is started on every bind rather than in initView.
        startLoop()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        val timeFormat = SimpleDateFormat("HH:mm")
        mBinding?.time?.text = TimeUtils.date2String(date, timeFormat)
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        mBinding?.date?.text = TimeUtils.date2String(date, dateFormat)
    }

    override fun getViewBinding(context: Context): MarkView113Binding {
        return MarkView113Binding.inflate(LayoutInflater.from(context))
    }

}
