/*
 * Shows a time watermark: a two-digit hour, a two-digit minute, a date line with the short
 * weekday, and an address. bindData fills all four views and then calls startLoop. refreshDate
 * rewrites only the three time views from the date it receives, so the address keeps the value
 * bindData set.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView17Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView17 : BaseMarkView<MarkView17Binding>() {
    override fun getViewBinding(context: Context): MarkView17Binding =
        MarkView17Binding.inflate(LayoutInflater.from(context))

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // A null model or a null ownerTime falls back to GlobalData.myMarkTimeStamp.
        val time = mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp
        val date = Date(time)
        // Hour and minute go to separate views, each padded to two digits: 14:05 gives "14" and
        // "05".
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH"))
        mBinding?.ftMinute?.text = TimeUtils.date2String(date, SimpleDateFormat("mm"))
        mBinding?.ftTime?.text =
            TimeUtils.date2String(date, SimpleDateFormat("yyyy年MM月dd日"))  + " " +AppUtil.getShortWeekday( date)

        // The first item of type 3 supplies the address. With no such item, or no model, the text
        // is set to null.
        val tt = mWaterMarkModel?.formatItem()?.find { it.type == 3 }
        mBinding?.ftAddress?.text = tt?.getValue()
        startLoop()
    }

    override fun initView() {

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH"))
        mBinding?.ftMinute?.text = TimeUtils.date2String(date, SimpleDateFormat("mm"))
        mBinding?.ftTime?.text =
            TimeUtils.date2String(date, SimpleDateFormat("yyyy年MM月dd日"))  + " " +AppUtil.getShortWeekday( date)
    }
}
