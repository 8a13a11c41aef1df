package com.beltetec.mm.utils

import android.content.Context
import android.content.pm.PackageManager
import com.beltetec.mm.config.CameraSettings

/**
 * 清单 meta-data 里的统计 appKey 和渠道
 * The analytics app key from the manifest's meta-data, and the install channel.
 */
object AppMetaData {

    fun appKey(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_APPKEY") ?: ""
    }

    fun channel(context: Context): String = CameraSettings.appChannel
}
