package com.beltetec.mm.watermark.model

/** 样式色板的一格；isCustom 为自定义颜色格 */
data class MarkColorModel(
    val isCustom: Boolean,
    var colorValue: String = ""
)
