package com.beltetec.mm.page.edit.common

import android.graphics.Color

/**
 * 安全解析颜色字符串，转换为Int值
 * 为空或转换失败时返回默认颜色 #A6F50E04
 *
 * @param color 颜色字符串
 * @return Int 颜色值
 */
fun parseColor(color: String?): Int {
    return if (color.isNullOrEmpty()) {
        Color.parseColor("#A6F50E04")
    } else {
        // Color.parseColor throws on unknown formats, and this also falls back to the default.
        runCatching {
            Color.parseColor(color)
        }.getOrElse {
            Color.parseColor("#A6F50E04")
        }
    }
}
