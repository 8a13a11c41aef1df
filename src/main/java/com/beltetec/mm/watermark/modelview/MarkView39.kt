/*
 * Shows the day gap between an event date and a start date, both read from the model's formatted
 * items. bindData gathers every field first and only then writes the views. The tip wording
 * depends on whether the event lies after, before or on the start date.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView39Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

/**
 * @Description: 日期计算
 */
class MarkView39 : BaseMarkView<MarkView39Binding>() {

    override fun bindData(context: Context) {
        var event = ""
        var startTime = ""
        var endTime = ""
        // Both timestamps stay 0 when no matching type-2 item exists, so a missing date compares
        // as the epoch.
        var eventMillis = 0L
        var startMillis = 0L
        mWaterMarkModel?.formatItem()?.let { it.forEach { item ->
            if (item.type == 0) {
                event = item.value.toString()
            } else if (item.type == 3) {
                endTime = item.value.toString()
            } else if (item.type == 2) {
                // Among type-2 items, only a className containing "event" marks the event date,
                // and every other type-2 item is taken as the start.
                if (item.className?.contains("event") == true) {
                    eventMillis = TimeUtils.string2Millis(item.value.toString(), "yyyy-MM-dd")
                } else {
                    startMillis = TimeUtils.string2Millis(item.value.toString(), "yyyy-MM-dd")
                    startTime = item.value.toString()
                }
            }
        } }
        mBinding?.apply {
            infoText.text = "$startTime·$endTime"
            // This is the raw millisecond difference. For example, an event nine days after the
            // start gives 777,600,000, and an event before the start gives a negative value.
            dayCountText.setText(eventMillis - startMillis)
            // Equal values, including both being 0, fall to the third branch.
            if (eventMillis > startMillis) {
                tipText.text = "距离" + event + "还有"
            } else if (eventMillis < startMillis) {
                tipText.text = "今天是" + event + "的"
            } else {
                tipText.text = "今天" + event
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView39Binding {
        return MarkView39Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }

}
