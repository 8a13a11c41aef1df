/*
 * Turns a brand image address into a local file path. An http address is downloaded once into
 * filesDir/brand, and later calls reuse that copy. The call runs OkHttp's synchronous execute, so
 * the calling thread blocks while the download runs.
 */
package com.beltetec.wms.fields.brand.views

import com.blankj.utilcode.util.EncryptUtils
import com.beltetec.mm.App
import java.io.File
import network.ApiConfig

/**
 * 把远程图片下载到应用内部存储，返回可直接使用的本地文件路径。
 *
 * 缓存策略：
 * 1. URL 经过 MD5 后映射到固定文件名，避免重复下载。
 * 2. 已经存在的文件直接复用。
 * 3. 下载采用“先写临时文件，再重命名”的方式，避免生成半截文件。
 */
internal class DownloadImage(private val url: String) {

    /**
     * 确保远程图片已经落成本地文件，并返回本地路径。
     *
     * 不是 http 开头的地址原样返回；请求失败或出现异常时返回 null。
     */
    suspend operator fun invoke(): String? {
        // Because only the prefix is checked, https addresses are downloaded as well.
        if (!url.startsWith("http")) {
            return url
        }
        // An exception thrown in this block, whether from the network, mkdirs or a write, becomes
        // null through getOrNull.
        return kotlin.runCatching {
            // The cache name is the MD5 hex of the whole URL, so two URLs that differ only in
            // their query strings are stored as separate files.
            val file = File(App.context.filesDir, "brand/${EncryptUtils.encryptMD5ToString(url)}")
            if (file.exists()) {
                return@runCatching file.absolutePath
            }
            if (file.parentFile == null || !file.parentFile.exists()) {
                file.parentFile?.mkdirs()
            }
            val request = okhttp3.Request.Builder()
                .url(url)
                .build()
            val response = ApiConfig.httpClient.newCall(request).execute()
            val body = response.body
            // The response is closed here to release the connection; on success, the body stream
            // is closed by the use block below.
            if (!response.isSuccessful || body == null) {
                response.close()
                return@runCatching null
            }
            val tempFile = File(file.absolutePath + ".tmp")
            tempFile.outputStream().use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(4 * 1024)
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            tempFile.renameTo(file)
            file.absolutePath
        }.getOrNull()
    }
}
