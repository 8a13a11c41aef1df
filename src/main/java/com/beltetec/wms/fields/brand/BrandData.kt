/*
 * Keeps the brand image item's settings as an immutable value. Edits make a new value with copy,
 * and the value is saved and read back as JSON through Gson. parse turns any Gson exception into
 * null, so callers treat unreadable JSON like no value.
 */
package com.beltetec.wms.fields.brand

import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils

/**
 * 品牌图条目（type 4）的值，Gson 存成 JSON。
 * brandImage 是显示的图（本地路径或地址），originalPath 是选来的原图（去底色、裁剪从它开始）。
 */
@Keep
data class BrandData(
    val brandImage: String? = null,
    val originalPath: String? = null,
    val brandUrl: String? = null,
    val removeBackground: Boolean = false,
    val position: BrandPosition = BrandPosition.RIGHT_TOP,//跟随水印只在自己画品牌图的模板里显示，新选的图先放右上角
    val scale: Float = 1f,
    val alpha: Float = 1f,
    val offset: BrandOffset = BrandOffset(),
    val drawBorder: Boolean = false,
    val isRound: Boolean = false,
) {
    fun toJson(): String = GsonUtils.toJson(this)

    companion object {
        /** 解析失败时返回 null */
        fun parse(json: String?): BrandData? =
            runCatching { GsonUtils.fromJson(json, BrandData::class.java) }.getOrNull()
    }
}

/** 拖动后的偏移（px） */
@Keep
data class BrandOffset(val xOffset: Float = 0f, val yOffset: Float = 0f)

/** 自己上传过的品牌图 */
@Keep
data class BrandImage(val image: String)
