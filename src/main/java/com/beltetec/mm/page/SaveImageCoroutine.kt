/*
 * Saves the current photo behind a loading indicator and disables the triggering view; the finally
 * block undoes both. After a best-effort analytics event, a successful save counts the shot, shows
 * the preview, uploads the watermarked file, goes back, deletes temporary photo files and reports
 * template use. A failed save only restores the view.
 */
package com.beltetec.mm.page

import android.util.Log
import android.view.Surface
import android.view.View
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.fields.dayTakeCount.DayTakeCount
import com.beltetec.wms.qrmap.QRCodeManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File

class SaveImageCoroutine(private val view: View, private val activity: MainActivity) {
    suspend fun run() {
        val loading = KProgressHUD.create(view.context).setLabel("保存中...")
        loading.show()
        try {
            ReporterUtil.clickDownload()
            view.isClickable = false
            // 埋点上报
            try {
                // Only the ROTATION_0 orientation uses the activity's chosen ratio; any other
                // rotation reports 16:9.
                val ratio = if (CameraManager.orientation == Surface.ROTATION_0) {
                    activity.aspectRatio
                } else {
                    AspectRatio.SIXTEEN_NINE
                }
                // Any Throwable from building or sending this event is swallowed, so saving
                // continues.
                ReporterUtil.reportEvent(
                    "paizhao.save.CK",
                    "mark", WaterMarkManager.currentModel?.moduleId.toString(),
                    "ratio", ratio.ratioString,
                    "lr", LRManager.dataFlow.value?.template.toString()
                )
            } catch (ignored: Throwable) {
            }
            Log.e("TTT", "我云----------1")
            // The save result is used as a file path; an exception turns into null and skips the
            // whole success block.
            val bitmapAsync = runCatching {
                activity.userSavePhoto(false)
            }.getOrNull()

            bitmapAsync?.let {
                DayTakeCount.onPhotoTaken()
                activity.loadPreviewImage(it)
                QRCodeManager.uploadWatermarkImage(File(bitmapAsync), WaterMarkManager.currentModel)
                activity.onBackPressed()
                runCatching {
                    activity.getPhotoFile()?.delete()
                    activity.imageFile.delete()
                }
                activity.showToast("保存成功")
                // A missing watermark model reports id -1.
                AccountHelper.reportTemplateUseById(WaterMarkManager.currentModel?.moduleId ?: -1, 0)
            }
        } finally {
            view.isClickable = true
            loading.dismiss()
        }
    }
}
