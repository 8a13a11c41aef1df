/*
 * Uploads one image file to the common image endpoint and reports the URL and resource ID of the
 * first returned entry, or a failure message.
 */
package com.beltetec.mm.utils

import api.ApiUrls
import callback.HttpCallback
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.UploadBean
import http.HttpUtil
import java.io.File

object ImageUploader {

    fun upload(
        file: File,
        onSuccess: (imageUrl: String,resourceId:String) -> Unit,
        onFailure: ((error: String) -> Unit)? = null
    ) {
        HttpUtil.uploadFile(
            ApiUrls.buildUrl("/common/uploadImages"),
            file,
            ImageUploadCallback(onSuccess, onFailure)
        )
    }

    private class ImageUploadCallback(
        private val onSuccess: (String,String) -> Unit,
        private val onFailure: ((String) -> Unit)?
    ) : HttpCallback<UploadBean?> {
        /**
         * Transport errors show a toast and then pass the message on, as an empty string when it
         * is null.
         */
        override fun onError(s: String?) {
            ToastUtils.showShort("图片上传失败$s")
            onFailure?.invoke(s ?: "")
        }

        override fun onSucceed(bean: UploadBean?) {
            // A missing or unsuccessful body reaches onFailure with its error message. A success
            // with a blank URL ends without calling either callback.
            if (bean?.isSucceed() != true) {
                onFailure?.invoke(bean?.errorMessage ?: "")
                return
            }
            val data = bean.data[0]
            val imageUrl = data.url
            if (imageUrl.isNullOrBlank()) return
            ToastUtils.showShort("图片上传成功")
            onSuccess(imageUrl,data.resourceId)
        }
    }
}
