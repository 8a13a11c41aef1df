/*
 * Top popup that edits a plate's title and end date and shows the day count between the shot date
 * and that end date. Starting values come from the item's stored value, and the shot date follows
 * DayTakeCountRepository. Each date or shot-date change recomputes the text. Complete returns the
 * edited PlateData as JSON, and cancel only dismisses.
 */
package com.beltetec.wms.fields.plate

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PlateEditBinding
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.VBTopPopup
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore.DayTakeCountRepository
import com.beltetec.wms.utils.DateFormatUtils
import com.beltetec.wms.utils.setDate
import java.util.Calendar

/**
 * 自定义水印UI
 */
class PlatEditPop(
    context: Context,
    val dataModel: MarkItemModel
) : VBTopPopup<PlateEditBinding, String>(
    context = context,
    inflateFunction = PlateEditBinding::inflate
) {

    /**
     * Selected end date; it is replaced in onCreate, then changed in place by the picker callback,
     * so completion reads the latest pick.
     */
    private var date = Calendar.getInstance()

    override fun onCreate() {
        super.onCreate()

        // Observed with this popup as lifecycle owner; each emitted time becomes the new shot date
        // and refreshes the count.
        DayTakeCountRepository.liveData().observe(this){
            shotDate = Calendar.getInstance().apply {
                time = it
            }
            updateDayCountText()
        }
        val data = PlateData.fromAny(dataModel.value)
        date = data.getEndDateValue().toCalendar()
        viewBinding.jgTitle.setText(data.getTitleValue())
        // Moves the cursor to the end of the existing title whenever the field gains focus.
        viewBinding.jgTitle.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.jgTitle.setSelection(viewBinding.jgTitle.text.length);
            }
        }
        viewBinding.jgDesc.setDebouncedClickListener {
            ToastUtils.showShort("倒计时根据竣工日期与拍摄时间自动计算")
        }
        viewBinding.tvCancel.setDebouncedClickListener { dismiss() }
        viewBinding.tvComplete.setDebouncedClickListener {
            finishWithResult(PlateData(viewBinding.jgTitle.text.toString(), date.time).toJson2())
        }
        viewBinding.datePicker.setInitDate(date)

        // Shows the count once at the start, before any picker change.
        updateDayCountText()
        viewBinding.datePicker.onDateChanged = { year, month, day, _, _ ->
            date.setDate(year, month, day)
            updateDayCountText()
        }
    }

    private var shotDate: Calendar = Calendar.getInstance()

    /**
     * Counts the days from shotDate to the end date and puts the daysText result into the
     * description view.
     */
    private fun updateDayCountText() {
        val dayCount = DateFormatUtils.daysBetween(shotDate, date)
        viewBinding.jgDesc.text = daysText(dayCount)
    }
}
