/*
 * Helpers for watermark views: one maps an hour to a period label, and one turns a colour name or
 * hex string into a colour int.
 */
@file:JvmName("MarkView101Kt")

package com.beltetec.mm.watermark.modelview

import android.graphics.Color
import com.beltetec.mm.watermark.GlobalData

/**
 * Hours 0 to 23 each map to a label; any other value, such as -1 or 24, yields an empty string.
 */
fun Int.getTimePeriod() = when (this) {
    in 0..4 -> "凌晨"
    in 5..8 -> "早晨"
    in 9..10 -> "上午"
    in 11..13 -> "中午"
    in 14..16 -> "下午"
    in 17..18 -> "傍晚"
    in 19..22 -> "晚上"
    else -> if (this == 23) "午夜" else ""
}

fun String.toColor(defaultColor: String = "#000000"): Int {
    // Known GlobalData names are swapped for their hex values, and any other string goes to
    // parseColor unchanged.
    val colorStr = when (this) {
        GlobalData.color_default -> defaultColor
        GlobalData.color_black -> GlobalData.color_black_value
        GlobalData.color_white -> GlobalData.color_white_value
        GlobalData.color_red -> GlobalData.color_red_value
        GlobalData.color_blue -> GlobalData.color_blue_value
        GlobalData.color_yellow -> GlobalData.color_yellow_value
        GlobalData.color_purple -> GlobalData.color_purple_value
        else -> this
    }
    // A string that parseColor rejects yields Color.BLACK instead of throwing.
    return try {
        Color.parseColor(colorStr)
    } catch (e: Throwable) {
        Color.BLACK
    }
}
