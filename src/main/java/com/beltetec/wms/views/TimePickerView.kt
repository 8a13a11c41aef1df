/*
 * Compound view with three wheels for hour, minute and second, all kept in step with one Calendar,
 * displayDate. When a wheel changes, all three wheels are read into displayDate and displayDate is
 * then written back to the wheels. setInitDate loads an outside Calendar the same way. Both paths
 * end in notifyDateChanged, which passes the values and the live Calendar to onDateChanged, and
 * displayMode is a bit mask that picks which wheels are visible.
 */
package com.beltetec.wms.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.beltetec.mm.App
import com.beltetec.mm.databinding.WmsWidgetDatepickerBinding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.wms.utils.DateFormatUtils
import com.beltetec.wms.views.numberpicker.NumberPicker
import java.util.Calendar

/**
 * Despite their names, yearWheel holds hours 0–23, monthWheel minutes 0–59 and dayWheel seconds
 * 0–59 (see setupPickers).
 */
class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val tag = "DatePickerView"
    private var binding: WmsWidgetDatepickerBinding

    /**
     * Bits are 1 for hour, 2 for minute and 4 for second. The initial value bypasses this setter,
     * so init calls updateVisibility itself.
     */
    var displayMode: Int =
        DEFAULT_DISPLAY_MODE //3个都显示
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * time is the view's own displayDate instance, so mutating it changes this view's state.
     */
    var onDateChanged: ((hour: Int, minute: Int, second: Int, time: Calendar, displayMode: Int) -> Unit)? =
        null


    /**
     * Must stay declared before init, which reads it through refreshPickers, because property
     * initializers run in source order.
     */
    private val displayDate: Calendar = Calendar.getInstance()


    /**
     * Returns displayDate itself, so callers holding it share this view's state.
     */
    val time: Calendar
        get() = displayDate

    init {
        binding =
            WmsWidgetDatepickerBinding.inflate(LayoutInflater.from(context), this, true)

        // During init onDateChanged is still null. The refreshPickers call below therefore only
        // sets the wheel values and fires no callback.
        updateVisibility()
        setupPickers()
        refreshPickers()

        //设置分割线间距
        val pickers = arrayOf(binding.yearWheel, binding.monthWheel, binding.dayWheel)
        // PICKER_COUNT must not exceed the size of the three-element pickers array, or the
        // indexing throws.
        for (i in 0 until PICKER_COUNT) {
            val picker = pickers[i]
            picker.dividerDistance = App.context.dpToPx(25f)
            picker.dividerThickness = App.context.dpToPx(1f)
            picker.minTextSize = 13f.dp2px()
            picker.textSize = App.context.dpToPx(16f).toFloat()
            picker.itemSpacing = 0
            picker.selectedTextSize = App.context.dpToPx(19f).toFloat()
            picker.wheelItemCount = 5
        }
        //监听picker变化，更新本地时间
        binding.yearWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }

        })
        binding.monthWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }

        })
        binding.dayWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }
        })
        binding.yearWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }

        })
        binding.monthWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }

        })
        binding.dayWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                onPickerChanged()
            }
        })
    }

    /**
     * 设置时、分、秒的取值范围和显示格式
     */
    private fun setupPickers() {

        binding.yearWheel.setMinValue(0)
        binding.yearWheel.setMaxValue(23)
        binding.yearWheel.setFormatter { value -> "${value}时" }


        binding.monthWheel.setMinValue(0)
        binding.monthWheel.setMaxValue(59)
        binding.monthWheel.setFormatter { value -> "${value}分" }

        binding.dayWheel.setMinValue(0)
        binding.dayWheel.setMaxValue(59)
        binding.dayWheel.setFormatter { value -> "${value}秒" }
    }

    /**
     * 按当前时间刷新各 picker，并通知外部
     */
    private fun refreshPickers() {
        binding.yearWheel.setValue(DateFormatUtils.getHour(displayDate))
        binding.monthWheel.setValue(DateFormatUtils.getMinute(displayDate))
        binding.dayWheel.setValue(DateFormatUtils.getSecond(displayDate))
        //up date日期
        notifyDateChanged()
    }

    /**
     * 设置每个picker可见性（位 1 时、2 分、4 秒）
     */
    fun updateVisibility() {
        // A wheel is shown when its bit is set. For example, displayMode 5 (1+4) shows hour and
        // second and hides minute.
        binding.yearWheel.visibility =
            if ((displayMode and FLAG_HOUR) >= FLAG_HOUR) View.VISIBLE else View.GONE
        binding.monthWheel.visibility =
            if ((displayMode and 2) >= 2) View.VISIBLE else View.GONE
        binding.dayWheel.visibility =
            if ((displayMode and 4) >= 4) View.VISIBLE else View.GONE
    }

    /**
     * 停止秒转动
     */
    fun stopDayWheel() {
        // Only applies hideView to the seconds wheel; displayMode and displayDate are left
        // unchanged.
        binding.dayWheel.hideView()
    }

    /**
     * 更新日期，刷新外部
     */
    private fun notifyDateChanged() {
        // Values are read back from displayDate rather than from the wheels, so listeners receive
        // what DateFormatUtils stored there.
        onDateChanged?.run {
            this(
                DateFormatUtils.getHour(displayDate),
                DateFormatUtils.getMinute(displayDate),
                DateFormatUtils.getSecond(displayDate),
                displayDate,
                displayMode
            )
        }
    }

    private fun onPickerChanged() {
        // Hidden wheels are read too, so a wheel hidden by displayMode still contributes its
        // current value. For example, wheels at 9, 30 and 5 lead to setTime(displayDate, 9, 30,
        // 5).
        val hour = binding.yearWheel.getValue()
        val minute = binding.monthWheel.getValue()
        val second = binding.dayWheel.getValue()
        DateFormatUtils.setTime(displayDate, hour, minute, second)
        refreshPickers()
    }

    fun setInitDate(date: Calendar) {
        // Loads date into the view's own Calendar through DateFormatUtils.copyFrom. refreshPickers
        // then moves the wheels and fires onDateChanged if it is set.
        DateFormatUtils.copyFrom(displayDate, date)
        refreshPickers()
    }

    companion object {
        const val DEFAULT_DISPLAY_MODE: Int = 7
        /** picker 的个数  */
        const val PICKER_COUNT: Int = 3
        /** 显示时  */
        const val FLAG_HOUR: Int = 1
    }
}
