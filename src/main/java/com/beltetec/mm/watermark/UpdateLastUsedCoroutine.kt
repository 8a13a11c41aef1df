/*
 * Saves the current model's collectId as the last used mark, or an empty string when there is no
 * model or collectId. A model with a blank collectId also gets the current time stored under "lu_"
 * plus its moduleId.
 */
package com.beltetec.mm.watermark

import network.ApiConfig

internal suspend inline fun updateLastUsedCoroutine() {
    ApiConfig.preferenceStore.setLastUsedMark(WaterMarkManager.currentModel?.collectId ?: "") //修改最后使用的水印id

    WaterMarkManager.currentModel?.let {
        if (it.collectId.isNullOrBlank()) {
            WaterMarkManager.mmkv
                .encode("lu_" + it.moduleId, System.currentTimeMillis())
        }
    }
}
