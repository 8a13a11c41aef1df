/*
 * Tests whether two colours nearly match: red, green and blue must each differ by less than 10.
 * Alpha is ignored, so 0x00FFFFFF and 0xFFFAFAFA match.
 */
@file:JvmName("MarkView102Kt")

package com.beltetec.mm.watermark.modelview

import android.graphics.Color
import kotlin.math.abs

fun Any.isLookLikeColor(fromColor: Int, toColor: Int): Boolean {
    val red1 = Color.red(fromColor)
    val red2 = Color.red(toColor)
    val green1 = Color.green(fromColor)
    val green2 = Color.green(toColor)
    val blue1 = Color.blue(fromColor)
    val blue2 = Color.blue(toColor)

    return  abs(red1 - red2) < 10 && abs(green1 - green2) < 10 && abs(blue1 - blue2) < 10

}
