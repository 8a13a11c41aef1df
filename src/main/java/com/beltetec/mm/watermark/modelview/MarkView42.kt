/*
 * Fills a watermark layout: bindData copies the type-0 "内容" item into the title and any type-3
 * item into the location view, and refreshDate splits a date into separate year, month, day, hour,
 * minute and second views.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView42Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import java.util.Date

class MarkView42 : BaseMarkView<MarkView42Binding>() {
    override fun bindData(context: Context) {
        mBinding?.run {
            mWaterMarkModel?.items?.forEach {
                // isSwitch is not checked here, so a switched-off item still fills the view.
                if (it.type == 0 && it.key == "内容") {
                    val value = it.stringValue()
                    if (value.isBlank()) {
                        tvTitle.text = "请输入内容…"
                        // A blank value shows dimmed placeholder text; the else branch restores
                        // full opacity so a later real value is not left faded.
                        tvTitle.alpha = 0.5f
                    } else {
                        tvTitle.text = value
                        tvTitle.alpha = 1f
                    }
                } else if (it.type == 3) {
                    tvLocation.text = it.stringValue()
                }
            }
        }
    }

    override fun initView() {}

    override fun refreshDate(date: Date, timeMillis: Long) {
        mBinding?.run {
            val calendar = date.toCalendar()
            tvYears.text = DateFormatUtils.format(calendar, "yyyy")
            tvMonth.text = DateFormatUtils.format(calendar, "MM")
            tvDay.text = DateFormatUtils.format(calendar, "dd")
            tvHours.text = DateFormatUtils.format(calendar, "HH")
            // Lowercase "mm" is minutes (uppercase "MM" above is the month), so tvMil holds the
            // minute.
            tvMil.text = DateFormatUtils.format(calendar, "mm")
            tvSeconds.text = DateFormatUtils.format(calendar, "ss")
        }
    }

    override fun getViewBinding(context: Context): MarkView42Binding {
        return MarkView42Binding.inflate(LayoutInflater.from(context))
    }
}
