/*
 * Opens the system share chooser for an image or a video file. A failure to build the URI or start
 * the activity shows a short toast instead of throwing.
 */
package com.beltetec.mm.utils

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils

import java.io.File

object ShareUtil {
    /**
     * The send intent carries the file's URI as EXTRA_STREAM with a wildcard image MIME type.
     */
    fun shareImage(ctx: Context, path: String) = runCatching {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        ctx.startActivity(i)
    }.getOrElse {
        ToastUtils.showShort("该方式分享失败！")
    }


    fun shareVideo(ctx: Context, path: String) = runCatching {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "video/*"
        i.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        ctx.startActivity(i)
    }.getOrElse { ToastUtils.showShort("该方式分享失败！") }

}
