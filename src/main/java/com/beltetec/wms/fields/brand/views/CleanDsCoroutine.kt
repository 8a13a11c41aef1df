/*
 * Removes the background of a local PNG in a fixed chain: get an upload address, upload the file
 * there, request removal for that address without its query, download the result, and store both
 * the local path and the returned address in brandLiveData. Network calls run on Dispatchers.IO.
 * Any null, empty or thrown result dismisses the loading view with the failure message and stops
 * the chain; only the last step reports success.
 */
package com.beltetec.wms.fields.brand.views

import com.google.gson.JsonObject
import com.beltetec.wms.views.LoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CleanDsCoroutine(
    private val loading: LoadingView,
    private val style: EditBrandStyle,
    private val path: String
) {

    suspend operator fun invoke() {
        // 获取图片上传地址
        val params = JsonObject().apply {
            addProperty("resType", "image")
            addProperty("mime", "image/png")
        }
        // runCatching turns an exception from the request into a null result, so it fails the same
        // way as empty data.
        val imageUrlResult =
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    ApiConfig.configApi
                        .getUploadUrl(params)
                }
            }
        val imageUrlCall = imageUrlResult.getOrNull()
        val imageUrl = imageUrlCall?.data
        if (imageUrl.isNullOrEmpty()) {
            loading.setContentAndDismiss("去底色失败")
            return
        }
        val realImageUrl = imageUrl

        //  上传，需要上传给 realImageUrl
        val uploadResult =
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    ApiConfig.configApi
                        .uploadFile(realImageUrl, File(path).asRequestBody("image/png".toMediaTypeOrNull()))
                }
            }
        val uploadCall = uploadResult.getOrNull()

        // Only a thrown exception counts as a failed upload; the returned response is not read
        // further.
        if (uploadCall == null) {
            loading.setContentAndDismiss("去底色失败")
            return
        }
        // 去掉url中的查询参数
        var lastUrl = realImageUrl
        // With index > 0, "a/b.png?sig=1" becomes "a/b.png"; a "?" at position 0 or no "?" leaves
        // the address as it is.
        val index = lastUrl.indexOf("?")
        if (index > 0) {
            lastUrl = lastUrl.substring(0, index)
        }

        val cleanDsResponse = style.requestBackgroundRemoval(lastUrl)
        val cleanedImageUrl = cleanDsResponse?.data
        if (cleanedImageUrl.isNullOrEmpty()) {
            loading.setContentAndDismiss("去底色失败")
            return
        }
        println("测试数据  最后url=$cleanedImageUrl")

        val localImagePath = style.downloadToLocal(cleanedImageUrl)
        if (localImagePath.isNullOrEmpty()) {
            loading.setContentAndDismiss("去底色失败")
            return
        }
        // The image shown becomes the downloaded result; brandUrl keeps its address.
        style.brandLiveData.value =
            style.brandLiveData.value?.copy(brandImage = localImagePath, brandUrl = cleanedImageUrl, removeBackground = true)
        loading.setContentAndDismiss("去底色成功")
    }
}
