/*
 * Emits 1 on the market popup's flow, then finishes the activity once the emit returns.
 */
package com.beltetec.mm.page.edit

import com.beltetec.mm.pop.wms.MarkerMarketPop

class FinishAfterMarketCoroutine(private val activity: EditMarkActivity) {

    suspend fun execute() {
        MarkerMarketPop.activeFlow.emit(1)
        activity.finish()
    }

}
