package com.beltetec.mm.watermark.model

object MarkItemType {
    /** 样式条目：背景透明度 13、文字颜色 14、透明/遮挡模式 15、主题色 16、字号 34 */
    private val styleTypes = setOf(13, 14, 15, 16, 34)

    fun isStyleItem(type: Int): Boolean = type in styleTypes
}
