/*
 * Keeps one process-wide share link and the QR bitmap drawn from it, and uploads screenshot
 * metadata tied to the current QR id. The link is built from the QR id, the location and the user
 * id. Setting location or uniId calls refresh, which re-renders only after the bitmap LiveData has
 * first been read, and only when the link differs from lastUrl. For logged-in users the link is
 * shortened over the network first, with the full link used if that fails. uploadWatermarkImage
 * uses a small LRU cache of QR ids to skip repeat uploads.
 */
package com.beltetec.wms.qrmap

import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.beltetec.mm.App
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.md5
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.fields.latlng.LatLngProvider
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import network.ApiConfig

/**
 * 单例分享码管理器。
 *
 * 持有一个全局共享的二维码内容（QR ID + 位置 + 用户信息 uid），
 * 二维码渲染及水印信息上传可在多个模块之间复用。
 *
 * 触发刷新的来源：
 * - 位置更新：[location] 自动刷新，变化后更新 [qrBitmapLiveData]
 * - 用户信息更新：[uniId] 自动刷新，比对后更新 [qrBitmapLiveData]
 * - QR ID 重生成：手动调用 [regenerateId] 或 [refreshSync]
 */
object QRCodeManager {

    const val TAG = "qr.core"

    private val shareBaseUrl = "${ApiConfig.baseUrl}/share/"
    /**
     * Only refresh and refreshSync write this. The initial lazy bitmap leaves it null, so the
     * first refresh after initialization re-renders even if the URL has not changed.
     */
    var lastUrl: String? = null

    /** 分享码 ID，仅在重新生成后变化 */
    var qrId: String = UUID.randomUUID().toString().replace("-", "").replace("_", "").md5()

    /** 位置信息，更新后自动触发 [refresh] */
    var location: LatLng? = LatLngProvider.currentLocation()?.let { LatLng(it.lat, it.lng) }
        set(value) {
            // The field is stored before refresh so that buildShareUrl sees the new location.
            field = value
            refresh()
        }

    /** 用户 ID，更新后自动触发 [refresh] */
    var uniId: String? = UserManager.uniId
        set(value) {
            // buildShareUrl reads UserManager.uniId rather than this field, so setting it only
            // triggers a rebuild check.
            field = value
            refresh()
        }

    /**
     * The first read of qrBitmapLiveData renders the full, unshortened URL synchronously. Until
     * then, refresh returns early and nothing is drawn.
     */
    private val qrBitmapLazy = lazy { MutableLiveData(createQrBitmap(buildShareUrl())) }
    val qrBitmapLiveData: MutableLiveData<Bitmap> by qrBitmapLazy

    /**
     * Keyed by QR id, with at most 10 entries; the least recently used entry is evicted.
     */
    private val uploadCache by lazy { LruCache<String, Boolean>(10) }

    private var shortUrlJob: Job? = null

    private fun createQrBitmap(content: String): Bitmap {
        // 52dp is converted to pixels and used as both width and height. With margin 0 and error
        // level L, the code fills the whole bitmap.
        val sizePx = App.context.dpToPx(52f)
        val matrix = QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE, sizePx, sizePx,
            mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L, EncodeHintType.MARGIN to 0)
        )
        // Pixels are stored row by row at index y * width + x. For example, with a width of 100,
        // module (3,2) goes to index 203.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) {
                    pixels[y * matrix.width + x] = 0xFF000000.toInt()
                } else {
                    // Light modules are fully transparent, so the ARGB_8888 bitmap shows whatever
                    // lies behind it.
                    pixels[y * matrix.width + x] = 0x00000000
                }
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    fun updateQrBitmap(content: String) {
        // Cancelling the previous job, together with the isActive check after the request, keeps a
        // superseded link from posting over a newer one.
        shortUrlJob?.cancel()
        if (!UserManager.isLogIn) {
            qrBitmapLiveData.value = createQrBitmap(content)
            return
        }
        shortUrlJob = GlobalScope.launch(Dispatchers.IO) {
            // Any exception becomes null, which leads to the full-URL branch below.
            val data = runCatching {
                ApiConfig.configApi.getShortUrl(content)
            }.getOrNull()
            val shortUrl = data?.getData()
            if (!isActive) return@launch

            if (data?.isSuccess() == true && !shortUrl.isNullOrEmpty()) {
                qrBitmapLiveData.postValue(createQrBitmap(shortUrl))
            } else {
                qrBitmapLiveData.postValue(createQrBitmap(content))
            }
        }
    }

    fun release() {
    }

    /**
     * 构建分享 URL。
     */
    private fun buildShareUrl(): String = "${shareBaseUrl}?qid=$qrId&uid=${UserManager.uniId ?: ""}&lat=${location?.latitude}&lon=${location?.longitude}"

    /** URL 变化时刷新分享码图片（URL 未变则不刷新） */
    fun refresh() {
        if (!qrBitmapLazy.isInitialized()) return
        val newUrl = buildShareUrl()
        // An unchanged URL means no re-render and no short-link request.
        if (newUrl == lastUrl) return
        lastUrl = newUrl
        updateQrBitmap(newUrl)
    }

    /** 仅重新生成 QR ID 并刷新分享码 */
    fun regenerateId() {
        qrId = UUID.randomUUID().toString().replace("-", "").replace("_", "").md5()
        refresh()
    }

    /**
     * 重新生成 ID 并在当前协程中获取短链，完成后刷新分享码图片。
     */
    suspend fun refreshSync() {
        // The new id is kept even when the bitmap is uninitialized or the URL matches, because
        // those checks come after this assignment.
        qrId = UUID.randomUUID().toString().replace("-", "").replace("_", "").md5()

        if (!qrBitmapLazy.isInitialized()) return

        val newUrl = buildShareUrl()
        if (newUrl == lastUrl) return
        lastUrl = newUrl

        if (!UserManager.isLogIn) {
            qrBitmapLiveData.value = createQrBitmap(newUrl)
            return
        }

        val data = runCatching {
            ApiConfig.configApi.getShortUrl(newUrl)
        }.getOrNull()
        val shortUrl = data?.getData()

        // Unlike updateQrBitmap, this waits for the request in the caller's coroutine instead of
        // launching a job.
        if (data?.isSuccess() == true && !shortUrl.isNullOrEmpty()) {
            // 成功获取短链：用短链生成图片
            qrBitmapLiveData.postValue(createQrBitmap(shortUrl))
        } else {
            // 失败：用原始 URL 生成图片
            qrBitmapLiveData.postValue(createQrBitmap(newUrl))
        }
    }

    /**
     * 上传截图及水印信息
     */
    fun uploadWatermarkImage(file: File, marker: WaterMarkModel?): Boolean {
        // Only a marker with a switched-on item of type 22 uploads. A true result means the upload
        // was started, not that it succeeded.
        if (marker?.items?.firstOrNull { it.type == 22 && it.isSwitch } == null) return false
        // qrId is captured now, so a regeneration during the upload does not change the cache key
        // or the report requested.
        val reportQrCode = qrId
        val jsonStr = marker.toMetaInfo()
        MainScope().launch {

            if (uploadCache[reportQrCode] != null) {
                Log.d(TAG, "upload() already")
                return@launch
            }
            Log.d(TAG, "upload...")
            //防止多次调用
            uploadCache.put(reportQrCode, true)

            // If fetching the report info throws, the coroutine ends here.
            val reportInfo = runCatching { ApiConfig.configApi.getReportInfo(reportQrCode) }.getOrNull() ?: return@launch
            if (reportInfo.isSuccess()) {
                // The metadata and image uploads run concurrently. A failure in either one removes
                // the key, so the next call retries both.
                async {
                    kotlin.runCatching {

                        val path = reportInfo.data.metaUploadUrl
                        // If toMetaInfo returned null, the body passed to upload is null.
                        val body = jsonStr?.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                        ApiConfig.configApi.upload(path, body)

                        true

                    }.onFailure {
                        //上传失败，允许下次重试
                        uploadCache.remove(reportQrCode)

                    }
                }
                async {

                    kotlin.runCatching {
                        val path = reportInfo.data.imageUploadUrl
                        val body = file.asRequestBody("image/png".toMediaTypeOrNull())

                        ApiConfig.configApi.upload(path, body)
                    }.onFailure {
                        //上传失败，允许下次重试
                        uploadCache.remove(reportQrCode)
                    }
                }
            }
        }
        return true
    }
}
