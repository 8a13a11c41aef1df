/*
 * Turns a decibel number into text with a loudness label, and parses strings into that form.
 */
package com.beltetec.mm.page.edit.common

/**
 * 根据音量值返回带描述的音量文本
 * 范围规则：
 * - 20及以下: 寂静无声
 * - 21-40: 轻声细语
 * - 41-59: 正常音量
 * - 60-69: 有点吵闹
 * - 70及以上: 非常吵闹
 */
fun Int.describeVolume(): String {
    val volume = this
    return when {
        // Negative values also fall in this first band.
        volume <= 20 -> "${volume}分贝（寂静无声）"
        volume <= 40 -> "${volume}分贝（轻声细语）"
        volume < 60 -> "${volume}分贝（正常音量）"
        volume < 70 -> "${volume}分贝（有点吵闹）"
        else -> "${volume}分贝（非常吵闹）"
    }
}

/**
 * 根据字符串输入解析音量值并返回带描述的文本；解析失败使用默认值50
 */
fun String?.describeVolumeText(): String {
    val text = this
    if (text.isNullOrEmpty()) return ""
    // Null or empty input gives "" with no label. Text that is not a number counts as 50, so "abc"
    // becomes "50分贝（正常音量）".
    val volume = runCatching { text.toInt() }.getOrElse { 50 }
    return volume.describeVolume()
}
