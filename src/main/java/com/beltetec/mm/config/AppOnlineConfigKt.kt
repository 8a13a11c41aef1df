/*
 * Turns text in the pattern below into epoch milliseconds, building a new formatter on each call
 * and using the device's default time zone and locale.
 */
@file:JvmName("AppOnlineConfigKt")

package com.beltetec.mm.config

import java.text.SimpleDateFormat
import java.util.Locale

/** 把 yyyy-MM-dd HH:mm 转时间戳；解析失败时返回当前时间 */
fun String.parseTimeMillis(): Long {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        sdf.parse(this)?.time ?: System.currentTimeMillis()
    } catch (e: Throwable) {
        System.currentTimeMillis()
    }
}
