/*
 * Saves the edited photo behind a progress dialog, then uploads the saved file with the current
 * watermark model and opens the share flow for it.
 */
package com.beltetec.mm.page

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.utils.ShareUtil
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.qrmap.QRCodeManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File

private suspend fun MainActivity.saveEditedImage(it: View) {
    val hud = KProgressHUD.create(it.context).setLabel("处理中...")
    hud.show()
    // Any failure while saving shows a toast; the progress dialog is always dismissed.
    runCatching {
        val path = userSavePhoto(true)
        // A null or empty path counts as a failed save, so nothing is uploaded or shared.
        if (path.isNullOrEmpty()) {
            ToastUtils.showShort("保存异常")
        } else {
            QRCodeManager.uploadWatermarkImage(File(path), WaterMarkManager.currentModel)
            ShareUtil.shareImage(this, path)
        }
    }.onFailure {
        ToastUtils.showShort("保存异常")
    }
    hud.dismiss()
}
