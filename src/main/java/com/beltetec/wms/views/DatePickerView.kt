/*
 * Lets the user pick a date on up to three wheels (year, month, day) and keeps the chosen date in
 * one Calendar, bounded to 1900-01-01 through 2099-12-31. A change on any wheel reads all three
 * wheel values into that Calendar, writes it back to the wheels, resets the day range to the
 * month's length, and reports the date through onDateChanged. displayMode is a bit mask that only
 * shows or hides wheels. Hidden wheels still feed their values into the date.
 */
package com.beltetec.wms.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.beltetec.mm.databinding.WmsWidgetDatepickerBinding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.wms.utils.addDate
import com.beltetec.wms.utils.DateFormatUtils
import com.beltetec.wms.utils.getDayOfMonth
import com.beltetec.wms.utils.getDaysInMonth
import com.beltetec.wms.utils.getMonth
import com.beltetec.wms.utils.getYear
import com.beltetec.wms.utils.isToday
import com.beltetec.wms.utils.setDate
import java.util.Calendar

@Suppress("unused")
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Each mode combines the bits from the comment on updateVisibility, so 7 shows all three
         * wheels, 3 shows year and month, and 1 shows the year only.
         */
        const val MODE_YEAR_MONTH_DAY: Int = 7 //年月日
        const val MODE_YEAR_MONTH: Int = 3 //年月
        const val MODE_YEAR: Int = 1 //年
    }

    private val tag: String = "DatePickerView"

    private val maxYear: Int get() = maxDate.getYear()
    private val minYear: Int get() = minDate.getYear()

    var displayMode = MODE_YEAR_MONTH_DAY
        set(value) {
            field = value
            updateVisibility()
        }

    private val displayDate: Calendar = Calendar.getInstance()
    /**
     * Calendar months are zero-based, so 11 and 0 are December and January; the time of day stays
     * at the moment of creation, and setInitDate compares against these full instants.
     */
    private val maxDate: Calendar = Calendar.getInstance().apply { set(2099, 11, 31) }
    private val minDate: Calendar = Calendar.getInstance().apply { set(1900, 0, 1) }
    private val binding: WmsWidgetDatepickerBinding =
        WmsWidgetDatepickerBinding.inflate(LayoutInflater.from(context), this, true)

    private fun initPickers() {
        binding.yearWheel.apply {
            minValue = minYear
            maxValue = maxYear
            setFormatter { "${it}年" }
        }
        binding.monthWheel.apply {
            minValue = 1
            maxValue = 12
            setFormatter { "${it}月" }
        }
        binding.dayWheel.apply {
            setFormatter {
                // Labels each day item by shifting the shown date by the gap between the item and
                // the current day: with displayDate on the 15th, item 17 becomes the 17th of the
                // same month, shown as 今天 when that is today.
                val calendar = displayDate.addDate(day = it - displayDate.getDayOfMonth())
                if (calendar.isToday) "今天" else DateFormatUtils.format(calendar, "d日EE")
            }
        }
    }


    /**
     * Out-of-range dates snap to the nearest bound, so a date in 1850 becomes 1900-01-01; only
     * year, month and day are copied into displayDate, and the caller's Calendar is not kept.
     */
    fun setInitDate(date: Calendar) {
        var initCalendar = date
        initCalendar = when {
            initCalendar.before(minDate) -> minDate
            initCalendar.after(maxDate) -> maxDate
            else -> initCalendar
        }
        displayDate.setDate(initCalendar.getYear(), initCalendar.getMonth(), initCalendar.getDayOfMonth())
        syncPickersToDate()
    }

    private fun syncPickersToDate() {
        binding.yearWheel.value = displayDate.getYear()
        binding.monthWheel.value = displayDate.getMonth()

        // The day range is reset before the value, so the value is set against the current month's
        // length, for example 1..29 for February in a leap year.
        binding.dayWheel.minValue = 1
        binding.dayWheel.maxValue = displayDate.getDaysInMonth()
        binding.dayWheel.value = displayDate.getDayOfMonth()
        // Fires on every sync, including the one during init, when no listener can be set yet.
        notifyDateChanged()
    }

    //按位显示：1 年，2 月，4 日
    private fun updateVisibility() {
        // The infix and binds tighter than >=, so this tests (displayMode and 1) >= 1; with
        // MODE_YEAR_MONTH (3) the day test gives 0 and the day wheel becomes GONE.
        binding.yearWheel.visibility = if (displayMode and 1 >= 1) VISIBLE else GONE
        binding.monthWheel.visibility = if (displayMode and 2 >= 2) VISIBLE else GONE
        binding.dayWheel.visibility = if (displayMode and 4 >= 4) VISIBLE else GONE
    }

    private fun notifyDateChanged() {
        // Passes displayDate itself, so a listener that keeps currentDate sees later wheel
        // changes, and changes it makes alter the picker's date without moving the wheels.
        onDateChanged?.invoke(displayDate.getYear(), displayDate.getMonth(), displayDate.getDayOfMonth(), displayDate, displayMode)
    }

    var onDateChanged: ((year: Int, month: Int, day: Int, currentDate: Calendar, flag: Int) -> Unit)? = null

    private fun readPickersIntoDate() {
        // Month and day go into displayDate exactly as the wheels hold them, so the wheel values
        // and getMonth/setDate must use the same month numbering; the following sync then fits the
        // day wheel to the new month.
        displayDate.setDate(binding.yearWheel.value, binding.monthWheel.value, binding.dayWheel.value)
        syncPickersToDate()
    }

    /**
     * Runs after every property initializer above, so binding and both bounds already exist;
     * onDateChanged is still null here, so the first sync reports nothing.
     */
    init {
        binding.yearWheel.setFormatter { "${it}年" }
        binding.monthWheel.setFormatter { "${it}月" }
        binding.dayWheel.setFormatter {
            val calendar = displayDate.addDate(day = it - displayDate.getDayOfMonth())
            if (calendar.isToday) "今天" else DateFormatUtils.format(calendar, "d日EE")
        }
        updateVisibility()
        initPickers()
        syncPickersToDate()
        for (picker in listOf(binding.yearWheel, binding.monthWheel, binding.dayWheel)) {
            picker.dividerDistance = 25.dp2px()
            picker.dividerThickness = 1.dp2px()
            picker.minTextSize = 13f.dp2px()
            picker.textSize = 16.dp2px().toFloat()
            picker.itemSpacing = 0
            picker.selectedTextColor = Color.parseColor("#333333")
            picker.textColor = Color.parseColor("#333333")
            picker.selectedTextSize = 19.dp2px().toFloat()
            picker.wheelItemCount = 5
        }
        // All three wheels go through the same read-then-sync path, so a change on any wheel
        // reports the full date.
        binding.yearWheel.setOnValueChangedListener { _, _, _ -> readPickersIntoDate() }
        binding.monthWheel.setOnValueChangedListener { _, _, _ -> readPickersIntoDate() }
        binding.dayWheel.setOnValueChangedListener { _, _, _ -> readPickersIntoDate() }
    }
}
