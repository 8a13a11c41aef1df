/*
 * Asks for a date and then a time in a bottom pop that edits a clone of initDate. Both pickers
 * write into the same Calendar, so the time step keeps the chosen date. The first confirm switches
 * to the time picker, and the second returns the Calendar.
 */
package com.beltetec.wms.fields.date

import android.content.Context
import com.beltetec.mm.databinding.WmsSelectDatePopBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.VBBottomPopup
import com.beltetec.wms.utils.DateFormatUtils
import com.beltetec.wms.utils.setDate
import java.util.Calendar

/**
 * 选日期再选时间，确定后返回所选时刻；initDate 不会被改动
 */
class DatePickerPop(context: Context, initDate: Calendar) :
    VBBottomPopup<WmsSelectDatePopBinding, Calendar>(context, WmsSelectDatePopBinding::inflate) {

    /**
     * Because this is a clone, the caller's calendar stays unchanged even when the pop is
     * dismissed.
     */
    private val date = initDate.clone() as Calendar

    override fun onCreate() {
        super.onCreate()
        val binding = viewBinding
        binding.dTitle.text = "选择日期"
        binding.datePicker.setInitDate(date)
        binding.timePicker.setInitDate(date)
        binding.timePicker.hideView()
        binding.datePicker.onDateChanged = { year, month, day, _, _ -> date.setDate(year, month, day) }
        binding.timePicker.onDateChanged = { hour, minute, second, _, _ ->
            DateFormatUtils.setTime(date, hour, minute, second)
        }
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.confirmBtn.setDebouncedClickListener {
            // The time picker's visibility marks the step: while it is hidden, confirm moves to
            // the time step instead of finishing.
            if (binding.timePicker.visibility != android.view.View.VISIBLE) {
                // 第二步：时间
                binding.dTitle.text = "选择时间"
                binding.dateStep.hideView()
                binding.datePicker.hideView()
                binding.timePicker.showView()
            } else {
                // Returns the Calendar the pickers wrote into; dismissing instead gives null.
                finishWithResult(date)
            }
        }
    }
}
