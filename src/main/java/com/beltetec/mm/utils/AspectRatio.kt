/*
 * Defines three aspect ratios, each pairing an icon drawable, a long-over-short numeric ratio and
 * a label written short side first.
 */
package com.beltetec.mm.utils

import com.beltetec.mm.R

/**
 * 比例枚举
 */
enum class AspectRatio(
    val img: Int,
    val ratio: Float,
    val ratioString: String,
) {
    FOUR_THREE(img = R.drawable.hf_34_icon, ratio = 4F / 3, ratioString = "3:4"),
    SIXTEEN_NINE(img = R.drawable.hf_916_icon, ratio = 16F / 9, ratioString = "9:16"),
    ONE_ONE(img = R.drawable.hf_11_icon, ratio = 1F, ratioString = "1:1");
}
