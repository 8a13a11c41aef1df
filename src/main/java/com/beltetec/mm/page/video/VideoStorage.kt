/*
 * Returns the video subfolder of the app's external Movies directory, or of internal files/movies
 * when that is unavailable, creating it on each call.
 */
package com.beltetec.mm.page.video

import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 应用自己的视频目录：录制、旋转、合成的视频先写在这里，保存到相册后删除
 */
object VideoStorage {
    fun getOutputDir(): File {
        val app = Utils.getApp()
        val base = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(app.filesDir, "movies")
        return File(base, "video").apply { mkdirs() }
    }
}
