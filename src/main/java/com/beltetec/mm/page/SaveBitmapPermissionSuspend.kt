/*
 * Shows a confirm dialog, then asks for storage permission, and only if both succeed saves the
 * bitmap on the IO dispatcher, returning that save's result.
 */
package com.beltetec.mm.page

import android.content.Context
import android.graphics.Bitmap
import com.beltetec.mm.databinding.WmsPopMessageCenterBinding
import com.beltetec.wms.core.VBCenterPop
import com.beltetec.wms.pop.CenterConfirmPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmapPermission(
    context: Context,
    activity: MainActivity,
    bitmap: Bitmap,
    quality: Int,
    onSaveSuccess: (String) -> Unit,
): String? {
    val pop: VBCenterPop<WmsPopMessageCenterBinding, Boolean> =
        CenterConfirmPop(context,"提示","允许我们访问您的相册以便您可以选择并上传照片、保存照片","算了吧","同意授权")
    // A null or false dialog result counts as refusal and yields null.
    if (pop.showWithResult(false) != true) return null
    if (activity.requestStoragePermission(activity) != true) return null
    return withContext(Dispatchers.IO) {
        saveBitmapQualityInner(context, bitmap ,quality,onSaveSuccess)
    }
}
