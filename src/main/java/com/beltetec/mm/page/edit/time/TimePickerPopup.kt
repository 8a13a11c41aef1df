/*
 * Shows a time picker starting at defaultTime. Confirming passes the picked time to listener, and
 * any other dismissal hands defaultTime to onTimeCancelled.
 */
package com.beltetec.mm.page.edit.time

import android.content.Context
import com.beltetec.mm.databinding.PopEditTimeBinding
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.core.NoResultVBBottomPopup
import java.util.Calendar
import timepicker.OnTimePickListener

/**
 * 选时分秒（日期不变），确定时交给 listener
 */
class TimePickerPopup(context: Context) :
    NoResultVBBottomPopup<PopEditTimeBinding>(context, PopEditTimeBinding::inflate) {

    var listener: OnTimePickListener? = null

    private var defaultTime: Calendar = Calendar.getInstance()

    private var selected = false

    fun setDefaultTime(time: Calendar) {
        // Cloned so later changes to the caller's Calendar do not move the default.
        defaultTime = time.clone() as Calendar
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.timePicker.setInitDate(defaultTime)
        viewBinding.tvConfirm.setDebouncedClickListener {
            // Set before dismiss so onDismissed does not also report a cancel. The clone keeps the
            // picker's own Calendar from being shared with the listener.
            selected = true
            listener?.onTimeSelected(viewBinding.timePicker.time.clone() as Calendar)
            dismiss()
        }
    }

    override fun onDismissed() {
        super.onDismissed()
        if (!selected) listener?.onTimeCancelled(defaultTime)
    }
}
