/*
 * Reports the watermark click, then emits 0 into the marker market pop's active flow.
 */
package com.beltetec.mm.page

import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.ReporterUtil

class WaterMarkClickCoroutine() {
    suspend fun run() {
        ReporterUtil.clickWaterMark()
        MarkerMarketPop.activeFlow.emit(0)
    }
}
