/*
 * Shows a top popup where the user picks a time interval as days, hours, minutes and seconds, and
 * returns it in milliseconds. onCreate calls initPickers to give the four wheels their ranges and
 * unit labels, then styles them. It then splits the starting interval into wheel positions,
 * clamped to each range: maxValue is used when isMax is set, otherwise minValue. Confirming sums
 * the wheels back into milliseconds and checks the result against the opposite bound before
 * finishWithResult delivers it. Close and cancel only dismiss.
 */
package com.beltetec.mm.photo

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.App
import com.beltetec.mm.databinding.WmsSelectInervalPopBinding
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.core.VBTopPopup

class IntervalPickerPop(
    context: Context,
    val isMax: Boolean = false,
    val minValue: Long,
    val maxValue: Long
) : VBTopPopup<WmsSelectInervalPopBinding, Long>(
    context, WmsSelectInervalPopBinding::inflate
) {

    override fun onCreate() {
        super.onCreate()

        // The wheel ranges are set here, before the starting values are assigned at the end of
        // onCreate.
        initPickers()

        // NumberPicker 样式设置
        listOf(
            viewBinding.selectDay,
            viewBinding.selectHou,
            viewBinding.selectMin,
            viewBinding.selectSec
        ).forEach { picker ->
            picker.apply {
                // 设置分隔线间距和粗细
                dividerDistance = App.context.dpToPx(25f)
                dividerThickness = App.context.dpToPx(1f)
                minTextSize = 13f.dp2px()
                // 设置文本大小
                textSize = App.context.dpToPx(16f).toFloat()
                itemSpacing = 0
                // 设置选中项和普通项的颜色
                selectedTextColor = Color.parseColor("#333333")
                textColor = Color.parseColor("#333333")


                selectedTextSize = App.context.dpToPx(19f).toFloat()

                // 设置可见 item 数量
                wheelItemCount = 5
            }
        }
        // The same popup edits either bound, so isMax picks the title as well as the starting
        // value and the check run on confirm.
        viewBinding.dTitle.text = if (isMax) "最多时间间隔" else "最少时间间隔"
        // 关闭按钮
        viewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }

        // 确定按钮
        viewBinding.okay.setOnClickListener { view ->
            onConfirmClick(view)
        }
        // 取消按钮
        viewBinding.cancel.setOnClickListener { view ->
            onCancelClick(view)
        }
        // 把当前间隔拆分为天、时、分、秒，并限制在各选择器的范围内
        val time = if (isMax) maxValue else minValue
        // Truncating division peels off each unit in turn, and leftover milliseconds under a
        // second are dropped. For example, 90_061_000 gives day 1, left 3_661_000, hour 1, left1
        // 61_000, min 1 and sec 1.
        val day = time / (1000 * 60 * 60 * 24)
        val left = time - day * 1000 * 60 * 60 * 24
        val hour = left / (1000 * 60 * 60)
        val left1 = left - hour * 1000 * 60 * 60
        val min = left1 / (1000 * 60)
        val sec = (left1 - min * 1000 * 60) / 1000
        // For a non-negative time, hour, min and sec are remainders and already fit their wheels,
        // so only a day count above 365 is cut down. A negative time gives zero or negative parts,
        // for example -5000 ms gives sec -5, and these clamp to 0.
        val day1 = if (day > 365) {
            365
        } else if (day < 0) {
            0
        } else {
            day
        }
        val hour1 = if (hour > 23) {
            23
        } else if (hour < 0) {
            0
        } else {
            hour
        }
        val min1 = if (min > 59) {
            59
        } else if (min < 0) {
            0
        } else {
            min
        }
        val sec1 = if (sec > 59) {
            59
        } else if (sec < 0) {
            0
        } else {
            sec
        }
        viewBinding.selectDay.value = day1.toInt()
        viewBinding.selectHou.value = hour1.toInt()
        viewBinding.selectMin.value = min1.toInt()
        viewBinding.selectSec.value = sec1.toInt()
    }

    /**
     * Each wheel starts at 0, and the upper limits of 365, 23, 59 and 59 match the clamping done
     * in onCreate.
     */
    fun initPickers() {
        viewBinding.selectDay.apply {
            minValue = 0
            maxValue = 365  // 支持365天
            setFormatter { formatDays(it) }
        }

        viewBinding.selectHou.apply {
            minValue = 0
            maxValue = 23
            setFormatter { formatHours(it) }
        }

        viewBinding.selectMin.apply {
            minValue = 0
            maxValue = 59
            setFormatter { formatMinutes(it) }
        }

        viewBinding.selectSec.apply {
            minValue = 0
            maxValue = 59
            setFormatter { formatSeconds(it) }
        }
    }

    /**
     * The formatters add a unit character to each number, so the wheels show their labels without
     * a separate label view.
     */
    private fun formatDays(value: Int): String = "${value}天"
    private fun formatHours(value: Int): String = "${value}时"
    private fun formatMinutes(value: Int): String = "${value}分"
    private fun formatSeconds(value: Int): String = "${value}秒"

    private fun onConfirmClick(view: View) {
        // The button is disabled while the click is handled, and finally turns it back on,
        // including after the early returns that follow a toast.
        view.isClickable = false
        try {
            val day = viewBinding.selectDay.value
            val hour = viewBinding.selectHou.value
            val minute = viewBinding.selectMin.value
            val second = viewBinding.selectSec.value
            // The Long literal in each term makes the sum a Long. For example, 1 day and 2 hours
            // gives 86_400_000 + 7_200_000 = 93_600_000.
            val timeMillis = (hour * 1000 * 60 * 60L) +
                    (minute * 1000 * 60L) +
                    (second * 1000L) + (day * 1000 * 60 * 60 * 24L)
            // An equal value passes both checks. On a rejected value the popup stays open with a
            // toast and returns no result.
            if (isMax) {
                if (timeMillis < minValue) {
                    ToastUtils.showLong("最多间隔需要比最少间隔大")
                    return
                }
            } else {
                if (timeMillis > maxValue) {
                    ToastUtils.showLong("最少间隔需要比最多间隔小")
                    return
                }
            }
            finishWithResult(timeMillis)
        } finally {
            view.isClickable = true
        }
    }

    /**
     * Cancel does the same as the close icon and returns no result.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

}
