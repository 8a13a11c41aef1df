/*
 * Lazily creates one disk cache stored in an "api-cache" folder under the app's files directory,
 * creating that folder first if it is absent.
 */
package com.beltetec.mm.watermark

import com.blankj.utilcode.util.CacheDiskUtils
import com.beltetec.mm.App
import java.io.File

internal val apiCache: CacheDiskUtils by lazy {
    CacheDiskUtils.getInstance(
        File(
            App.context.filesDir,
            "api-cache"
        ).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    )
}
