/*
 * Formats day counts, so -3 gives the past prefix, 3 and the day suffix, and converts a Date to a
 * Calendar.
 */
package com.beltetec.wms.fields.plate

import java.util.Calendar
import java.util.Date

fun daysText(days: Int): String {
    return if (days == 0) "就在今天" else
        (if (days < 0) "已经" else "还有") + Math.abs(days) + "天"
}

fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().also {
        it.time = this
    }
}
