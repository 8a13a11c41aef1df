/*
 * Starts the photo selection screen from a click, and first checks storage write permission when
 * the settings flag asks for it. A confirm dialog and then a permission request decide whether the
 * flow goes on.
 */
package com.beltetec.mm.page

import android.Manifest
import android.content.Intent
import android.view.View
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.photo.PhotoSelectActivity
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.wms.pop.CenterConfirmPop
import permission.PermissionHelper

class OpenAlbumCoroutine(private val view: View, private val activity: MainActivity) {
    suspend fun run() {
        view.isClickable = false
        ReporterUtil.openPhotoAlbum()
        if (CameraSettings.isDenyWriteStorage) {
            if (!PermissionHelper.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val pop = CenterConfirmPop(
                    activity,
                    "提示",
                    "允许我们访问您的相册以便您可以选择并上传照片",
                    "算了吧",
                    "同意授权"
                )
                val comfirm = pop.showWithResult(false)
                // A decline and a null result both end the flow before any permission request is
                // made.
                if (comfirm != true) {
                    return
                }
                val isGpsEnabled = activity.requestStoragePermission(activity)
                // A null answer opens the app's permission settings and false just stops; only
                // true falls through to open the album.
                if (isGpsEnabled == null) {
                    PermissionHelper.openPermissionSettings(activity)
                    return
                } else if (!isGpsEnabled) {
                    return
                }
            }
        }
        // 打开相册
        activity.startActivity(Intent(activity, PhotoSelectActivity::class.java))
    }
}
