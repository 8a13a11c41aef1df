/*
 * Saves a copy of the activity's current watermark model to the preference store and shows a toast
 * for a logged-in user. A logged-out user is sent to the person-center screen instead, and nothing
 * is saved.
 */
package com.beltetec.mm.page.edit

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.wms.service.datastore.PreferenceStore
import network.ApiConfig

class CollectWatermarkCoroutine(private val activity: EditMarkActivity) {

    suspend fun execute() {
        // When the activity has no model, it returns at once and does nothing else.
        val media = activity.getWaterMarkModel() ?: return
        if (!UserManager.isLogIn) {
            val intent = Intent(activity.context, PersonCenterActivity::class.java)
            intent.putExtra("extra", "thirdLoginBuyVIP")
            activity.startActivity(intent)
        } else {
            val store: PreferenceStore = ApiConfig.preferenceStore
            store.saveWaterMark(media.deepCopy(false))
            ToastUtils.showShort("已收藏，在水印列表中可查看")
        }
    }

}
