/*
 * Builds the flow's first value from the saved JSON, and reads that JSON only while the overlay is
 * enabled.
 */
package com.beltetec.mm.lowerright

import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.config.CameraSettings
import kotlinx.coroutines.flow.MutableStateFlow
import logging.LogUtil

/**
 * 读取已保存的数据创建Flow，供延迟初始化使用
 */
fun LRStateInitializer(): MutableStateFlow<LRData?> {
    val saved = runCatching {
        val json = CameraSettings.getLRData()
        if (json.isNullOrBlank() || !CameraSettings.isLrEnabled()) return@runCatching null
        LogUtil.log("LR", "LRValue:$json")
        GsonUtils.fromJson(json, LRData::class.java)
    }
    // Blank JSON, a disabled overlay or a parse failure all fall back to template -2 with secure
    // off.
    return MutableStateFlow(saved.getOrNull()
            ?: LRData(template = -2, title = "", userName = "", secure = LRSecure(enabled = false)))
}
