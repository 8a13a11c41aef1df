/*
 * Suspends while a new location is requested, then dismisses the loading view with a failure or
 * success message.
 */
package com.beltetec.mm.page

import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.views.LoadingView

suspend fun RefreshLocationAction(activity: MainActivity, loadingView: LoadingView) {
    val refUi = LatLngProvider.locate(activity)
    if (!refUi) {
        loadingView.setContentAndDismiss("定位失败")
    } else {
        loadingView.setContentAndDismiss("刷新成功")
    }
}
