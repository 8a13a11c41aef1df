package com.beltetec.mm.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 设备信息：IP、IMEI、机型
 * Device facts the account and ad code report: the IPv4 address, the IMEI where readable, the model.
 */
object DeviceInfoUtils {

    /** 第一个非回环 IPv4 地址，没有时为空串 */
    fun getIpAddress(context: Context): String {
        for (nif in NetworkInterface.getNetworkInterfaces() ?: return "") {
            for (address in nif.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
            }
        }
        return ""
    }

    /** IMEI；系统不给时为空串 */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            manager.imei ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /** 厂商、型号和系统版本 */
    fun getDeviceInfo(context: Context): String {
        return "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }
}
