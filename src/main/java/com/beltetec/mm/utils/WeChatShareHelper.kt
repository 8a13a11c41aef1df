/*
 * Shares an image or video file straight to a named screen of one messaging app through an
 * explicit ACTION_SEND intent, after checking that the app's package is installed.
 */
package com.beltetec.mm.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * 微信分享管理工具类
 *
 */
object WeChatShareHelper {
    // 微信包名
    private const val WE_CHAT_PACKAGE_NAME = "com.tencent.mm"

    // 微信分享界面
    val shareTimelineActivity = "com.tencent.mm.ui.tools.ShareToTimeLineUI"

    // 微信分享图片界面
    val shareImageActivity = "com.tencent.mm.ui.tools.ShareImgUI"

    /**
     * Compares each installed package name with the app's package and stops at the first match.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        var packageInfo: PackageInfo? = null
        val installedPackages: List<PackageInfo> =
            context.packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            packageInfo = installedPackages[i]
            if (packageInfo.packageName == WE_CHAT_PACKAGE_NAME) {
                return true
            }
        }
        return false
    }


    /**
     * 分享媒体文件到微信
     * @param activityName 分享界面名
     * @param description  分享描述
     * @param filePath     媒体文件路径
     * @param isVideo      分享的媒体文件是否为视频
     */
    fun shareMedia(
        context: Context,
        activityName: String,
        description: String? = null,
        filePath: String?,
        isVideo: Boolean = false,
    ) {
        // A null or empty path returns without any message.
        if (filePath.isNullOrEmpty()) {
            return
        }

        if (!isWeChatInstalled(context)) {
            ToastUtils.showLong("")
            return
        }
        val intent = Intent()
        // The component names the target screen directly, so the intent is delivered only there;
        // callers pass one of the two activity names above.
        val comp = ComponentName(WE_CHAT_PACKAGE_NAME, activityName)
        intent.setComponent(comp)
        intent.setAction(Intent.ACTION_SEND)
        intent.setType(if (isVideo) "video/*" else "image/*")
        intent.putExtra(
            Intent.EXTRA_STREAM,
            UriUtils.file2Uri(File(filePath))
        )
        // The description is sent in the "Kdescription" extra, null included.
        intent.putExtra("Kdescription", description)
        context.startActivity(intent)
    }
}
