/*
 * Singleton that opens a UCrop page for a brand image and runs a stored callback when that page
 * returns. startCrop saves the callback, registers a one-shot launcher on the activity's result
 * registry and starts the crop intent. The launcher's handler then passes control to handleResult,
 * which runs the callback and clears it.
 */
package com.beltetec.wms.fields.brand.views

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.UCrop
import app.picture.PictureSelectorHelper
import java.io.File

/**
 * 品牌图裁剪的单例封装：用 UCrop 启动裁剪，并在裁剪页返回时触发回调。
 */
internal object ImageCropper {

    /** 裁剪完成后的回调。 */
    var callback: (() -> Unit)? = null

    /** 清空上一次裁剪的回调引用。 */
    fun clearCallback() {
        callback = null
    }

    /**
     * 启动裁剪页面，输出为 PNG，必要时先创建目标目录。
     */
    fun startCrop(context: Activity, from: File, to: File, callback: (() -> Unit)? = null) {
        // The callback is a single shared field, so a second startCrop before the first one
        // returns replaces the earlier callback.
        ImageCropper.callback = callback
        if (to.parentFile == null || !to.parentFile.exists()) {
            to.parentFile?.mkdirs()
        }
        val cropOption = PictureSelectorHelper.getInstance().buildCropOptions(context)
        cropOption.setCompressionFormat(Bitmap.CompressFormat.PNG)
        val intent = UCrop.of(Uri.fromFile(from), Uri.fromFile(to))
            .withOptions(cropOption)
            .getIntent(context)
        // 裁剪页的结果经 activity 的 result registry 回到 handleResult，宿主页不用转发 onActivityResult
        var launcher: ActivityResultLauncher<Intent>? = null
        // context must be a ComponentActivity, otherwise this cast throws.
        launcher = (context as ComponentActivity).activityResultRegistry
            .register("brand_crop", ActivityResultContracts.StartActivityForResult()) {
                // The launcher unregisters itself first so that "brand_crop" can be registered
                // again on the next crop. The result code and intent are ignored, so the callback
                // also runs when the user cancels.
                launcher?.unregister()
                handleResult(10002)
            }
        launcher.launch(intent)
    }

    /**
     * 裁剪页退出后的处理，只有 request code 为 10002 时才执行并清空回调。
     */
    fun handleResult(requestCode: Int) {
        when (requestCode) {
            10002 -> {
                callback?.invoke()
                callback = null
            }
        }
    }
}
