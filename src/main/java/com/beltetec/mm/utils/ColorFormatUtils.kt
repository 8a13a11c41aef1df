package com.beltetec.mm.utils

object ColorFormatUtils {
    /**
     * 颜色值转 "#AARRGGBB" 文本，Color.parseColor 可读回
     */
    fun colorToHex(color: Int): String {
        return String.format("#%08X", color)
    }
}
