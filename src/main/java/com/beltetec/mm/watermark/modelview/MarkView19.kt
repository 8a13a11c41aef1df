/*
 * Shows a watermark with an "HH:mm" clock, a "yyyy.MM.dd" date followed by the short weekday, and
 * an address. bindData takes the model's ownerTime or the global timestamp, and the first type-3
 * item, then calls startLoop. refreshDate updates only the clock, so the date and address stay as
 * bound.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView19Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView19 : BaseMarkView<MarkView19Binding>() {
    override fun getViewBinding(context: Context): MarkView19Binding =
        MarkView19Binding.inflate(LayoutInflater.from(context))

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // A null model or a null ownerTime falls back to GlobalData.myMarkTimeStamp.
        val time = mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp
        val date = Date(time)
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.ftTime?.text =
            TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd")) +" "+AppUtil.getShortWeekday(date)
        // If there is no type-3 item, or no model, the address text is set to null.
        val tt = mWaterMarkModel?.formatItem()?.find { it.type == 3 }
        mBinding?.ftAddress?.text = tt?.getValue()
        startLoop()
    }

    override fun initView() {

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }
}
