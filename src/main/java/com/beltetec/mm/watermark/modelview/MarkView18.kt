/*
 * Shows a watermark with an "HH:mm" clock and a "yyyy.MM.dd" date. bindData sets both and then
 * calls startLoop. refreshDate updates only the clock, so the date line keeps the value bindData
 * set.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView18Binding
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView18 : BaseMarkView<MarkView18Binding>() {
    override fun getViewBinding(context: Context): MarkView18Binding =
        MarkView18Binding.inflate(LayoutInflater.from(context))

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // The time comes only from GlobalData.myMarkTimeStamp; any ownerTime on the model is not
        // read.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.ftHhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.ftTime?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
        startLoop()
    }

    override fun initView() {

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        // Only the clock changes here, even when the new date falls on another day.
        mBinding?.ftHhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }
}
