/*
 * Calendar helpers for formatting in the default locale, reading and setting fields with 1-based
 * months, and counting calendar days between two dates.
 */
package com.beltetec.wms.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatUtils {
    /**
     * 按 pattern 格式化，如 "yyyy-MM-dd HH:mm"
     */
    fun format(calendar: Calendar, pattern: String): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    //24小时制
    fun getHour(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)

    fun getMinute(calendar: Calendar): Int = calendar.get(Calendar.MINUTE)

    fun getSecond(calendar: Calendar): Int = calendar.get(Calendar.SECOND)

    /**
     * 只改时分秒，日期不变
     */
    fun setTime(calendar: Calendar, hour: Int, minute: Int, second: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Milliseconds and the time zone are left as they were.
        calendar.set(Calendar.SECOND, second)
    }

    /**
     * 把 src 的时间复制到 dst
     */
    fun copyFrom(dst: Calendar, src: Calendar) {
        // Only the instant is copied, and dst keeps its own time zone.
        dst.timeInMillis = src.timeInMillis
    }

    /**
     * from 到 to 相差的自然日数（只看日期，to 在前为负）
     */
    fun daysBetween(from: Calendar, to: Calendar): Int {
        // clear() zeroes the time fields, so each date becomes local midnight; for example, from
        // 23:00 on Jan 31 to 01:00 on Feb 1 gives 1.
        fun dayStart(c: Calendar) = Calendar.getInstance().apply {
            clear()
            set(c.getYear(), c.get(Calendar.MONTH), c.getDayOfMonth())
        }.timeInMillis
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one.
        return Math.round((dayStart(to) - dayStart(from)) / 86_400_000.0).toInt()
    }
}

// 日期扩展：月份从 1 开始（1-12）

fun Calendar.getYear(): Int = get(Calendar.YEAR)

fun Calendar.getMonth(): Int = get(Calendar.MONTH) + 1

fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)

fun Calendar.getDaysInMonth(): Int = getActualMaximum(Calendar.DAY_OF_MONTH)

val Calendar.isToday: Boolean
    get() {
        val now = Calendar.getInstance()
        // Year plus day of year identifies a date without comparing months.
        return getYear() == now.getYear() && get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

/**
 * 返回加上 day 天后的新日期，本身不变
 */
fun Calendar.addDate(day: Int): Calendar {
    // The clone keeps the receiver unchanged, and add carries over months and years, so Jan 31
    // plus 1 gives Feb 1.
    return (clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, day) }
}

/**
 * 设置年月日（month 1-12），时分秒不变；日超出当月天数时取当月最后一天
 */
fun Calendar.setDate(year: Int, month: Int, day: Int) {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.YEAR, year)
    set(Calendar.MONTH, month - 1)
    set(Calendar.DAY_OF_MONTH, day.coerceAtMost(getDaysInMonth()))
}
