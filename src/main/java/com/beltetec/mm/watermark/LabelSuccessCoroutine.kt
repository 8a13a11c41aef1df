/*
 * Passes a successful label response's data to WaterMarkManager and ignores null or failed
 * responses.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.beans.WaterMarkLabel

internal inline fun labelSuccessCoroutine(reponse: WaterMarkLabel?) {
    reponse?.let {
        if (it.isSucceed()) {
            WaterMarkManager.updateMarkTypeLabels(it.data)
        }
    }
}
