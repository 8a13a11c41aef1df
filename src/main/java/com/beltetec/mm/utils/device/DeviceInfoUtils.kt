package com.beltetec.mm.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils

/**
 * 设备信息：型号/系统/应用版本、IP、IMEI
 * Device details: model, system and app version, IP address, IMEI.
 */
object DeviceInfoUtils {

    fun getDeviceInfo(context: Context): String {
        return "手机型号：${Build.MANUFACTURER} ${Build.MODEL}\n系统版本：Android ${Build.VERSION.RELEASE}" +
                "\n应用版本：${AppUtils.getAppVersionName(context.packageName)}"
    }

    fun getIpAddress(context: Context): String = NetworkUtils.getIPAddress(true)

    /** 没有权限或系统不给时为空 Empty when the permission is missing or the system withholds it. */
    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String = runCatching { PhoneUtils.getIMEI() }.getOrNull().orEmpty()
}
