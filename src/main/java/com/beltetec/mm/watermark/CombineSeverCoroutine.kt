/*
 * Keeps only the server marks that the factory supports and that also have a matching local
 * template, then puts a fixed entry with clientId "116" at the front. If the last used mark id
 * does not start with "collect" and is not in the result, the first entry is selected instead. The
 * finally block publishes the list to collectedServerGroupRsp even when a step throws, so
 * observers still get whatever was built up to that point.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.beans.WaterMarkResponse
import com.beltetec.mm.config.CameraSettings

internal inline fun combineSeverCoroutine(listServer: List<WaterMarkResponse>) {
    val list = arrayListOf<WaterMarkResponse>()
    try {
        // Keep only supported marks that have a local template
        list.addAll(listServer.filter { response ->
            if (WaterMarkFactory.isSupportMark(response.clientId)) {
                val allModels = templateModels
                // A template matches when its moduleId, turned into a string, equals clientId, so
                // moduleId 8 matches clientId "8".
                val matchItem = allModels.firstOrNull { it.moduleId.toString() == response.clientId }
                matchItem != null
            } else false
        }.toList())
        // Both branches add the same entry, so the list has at least one item before first() is
        // called below.
        if (list.isEmpty()) {
            list.add(WaterMarkResponse().apply {
                watermarkName = "无水印"
                userNickname = "无水印"
                clientId = "116"
            })
        } else {
            list.add(
                0, WaterMarkResponse().apply {
                    watermarkName = "无水印"
                    userNickname = "无水印"
                    clientId = "116"
                }
            )
        }
        if (list.isNotEmpty()) {
            val lastUsedMarkId = CameraSettings.lastUseMarkNew
            if (!lastUsedMarkId.startsWith("collect")) {
                val destItem = list.find { it.clientId == lastUsedMarkId }
                // The last used mark is no longer offered: fall back to the first one
                if (destItem == null) {
                    val replaceMarkId = list.first().clientId
                    replaceMarkId?.let { WaterMarkManager.selectWaterMark(it, false) }
                }
            }
        }
    } finally {
        collectedServerGroupRsp.value = list
    }
}
