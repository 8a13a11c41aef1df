/*
 * A successful response is cached as JSON under "wms-server-cache-v2", then applied and refreshed
 * through WaterMarkManager, and any exception from those two steps is printed rather than
 * rethrown. A null or failed response goes to the callback's onError.
 */
package com.beltetec.mm.watermark

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.beans.WaterMarkResponseData

internal inline suspend fun marketSuccessCoroutine(
    reponse: WaterMarkResponseData?,
    context: Context,
    marketCallback: MarketCallback
) {
    if (reponse != null && reponse.isSucceed()) {
        apiCache.put("wms-server-cache-v2", GsonUtils.toJson(reponse))
        val data = reponse.data
        try {
            WaterMarkManager.applyServerMarks(context, data)
            WaterMarkManager.refreshServerMarks()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        marketCallback.onError("api failed")
    }
}
