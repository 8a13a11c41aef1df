/*
 * Formats a Date with a pattern the caller gives, in the device's default locale.
 */
package com.beltetec.mm.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * 按指定格式格式化日期，如 "yyyy-MM-dd HH:mm"
     */
    fun formatToStr(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
