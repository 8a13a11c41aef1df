/*
 * Turns a picture-selector result into a resumed coroutine. A pick resumes with the first media
 * path from PictureSelectorHelper, and a cancel resumes with null.
 */
package com.beltetec.mm.page.edit

import app.picture.PictureSelectorHelper
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MediaResultCallback(
    private val continuation: Continuation<String?>,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // The toast does not return, so an empty or null result still goes on to getMediaPaths.
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort("资源加载失败！")
        }
        val paths = PictureSelectorHelper.getInstance().getMediaPaths(result)
        paths?.let {
            // An empty path list resumes with null, the same value a cancel gives.
            if (it.isNotEmpty()) {
                continuation.resume(it[0])
            } else {
                continuation.resume(null)
            }
        }
    }

    override fun onCancel() {
        continuation.resume(null)
    }
}
