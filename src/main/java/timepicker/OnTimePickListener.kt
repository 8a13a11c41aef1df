/*
 * A time picker's two outcomes, each delivered as a Calendar.
 */
package timepicker

import java.util.Calendar

/** 选时间的回调：确定给所选时间，关闭给原来的时间 */
interface OnTimePickListener {
    fun onTimeSelected(selectedTime: Calendar)

    fun onTimeCancelled(cancelTime: Calendar)
}
