/*
 * Holds the lower-right overlay's text, offsets, alpha, scale, template number and secure info,
 * which LRManager stores as JSON, and picks the built-in image by child id.
 */
package com.beltetec.mm.lowerright

import androidx.annotation.Keep
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.utils.dpToPx

/**
 * 右下角展示数据与UI模板
 * @param offset 文本偏移量
 * @param alpha 透明度
 * @param scale 显示时统一缩放值
 * @param secure 防伪信息
 */
@Keep
data class LRData(var title: String,
                  var userName: String,
                  val offset: Offset = Offset(App.context.dpToPx(-5f), App.context.dpToPx(-2f)),
                  val alpha: Float = 1f,
                  val scale: Float = 1f,
                  var template: Int,
                  val secure: LRSecure = LRSecure(),
                  var image: String? = null,
                  var textW: Int = 0,
                  var childId: Int? = -1) {
    /**
     * Matches on template first, then treats null, zero and negative child ids all as -1, so a
     * child id of 0 matches null or -1 but not 1.
     */
    fun sameItem(other: LRData?): Boolean {
        if (other == null) return false
        if (template != other.template) return false
        var childId = childId ?: -1
        if (childId <= 0) childId = -1
        var second = other.childId ?: -1
        if (second <= 0) second = -1
        return childId == second
    }

    /**
     * 1.7设备内置水印图片
     */
    fun get17DefaultImage(): Int {
        // Only a child id of 1 picks water17_1, and every other value, null included, falls back
        // to water17.
        return when (childId) {
            null, -1 -> R.mipmap.water17
            1 -> R.mipmap.water17_1
            0 -> R.mipmap.water17
            else -> R.mipmap.water17
        }
    }
}
