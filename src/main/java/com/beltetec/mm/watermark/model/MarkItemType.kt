package com.beltetec.mm.watermark.model

object MarkItemType {
    /** 样式条目（在样式面板 EditMarkStylePop 里改，不在条目列表里）：透明/遮挡模式 15、主题色 16、文字颜色 17、透明度 26、字号 32 */
    private val styleTypes = setOf(15, 16, 17, 26, 32)

    fun isStyleItem(type: Int): Boolean = type in styleTypes
}
