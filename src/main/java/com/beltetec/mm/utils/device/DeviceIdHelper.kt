/*
 * Holds device identifiers: an OAID delivered asynchronously through MdidSdkHelper, the WebView
 * User-Agent and lazily computed Android ID values. initSdk must run first. It reads the
 * User-Agent and registers onSupplierReady, which stores and persists the OAID and then releases
 * oaidLatch. awaitOaid lets readers block briefly on that latch while no OAID is known yet.
 */
package com.beltetec.mm.utils.device

import android.content.Context
import android.webkit.WebView
import com.blankj.utilcode.util.DeviceUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.beltetec.mm.App
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.utils.md5
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 设备标识统一管理器
 * 包含 OAID 获取、Android ID 获取、User-Agent 获取等
 */
object DeviceIdHelper {

    /** OAID（广告标识符） */
    var oaid = CameraSettings.deviceOaid
    /** WebView User-Agent */
    var userAgent = ""
    /** Android ID（MD5 加密后） */
    val androidId by lazy { utilsAndroidId.md5() }
    /** 原始 Android ID（未加密） */
    val utilsAndroidId by lazy { DeviceUtils.getAndroidID() }
    /** 设备信息 */
    val deviceInfo by lazy { DeviceInfoUtils.getDeviceInfo(App.getApp()) }
    /** OAID 获取锁 */
    var oaidLatch = CountDownLatch(1)

    /**
     * Returns the cached OAID at once when it is non-empty or the latch is already released.
     * Otherwise it blocks the calling thread for at most 2000 ms on the IO dispatcher and returns
     * whatever oaid holds then, which may still be empty.
     */
    fun awaitOaid(): String {
        if (oaid.isEmpty()) {
            if (oaidLatch.count > 0) {
                return runBlocking {
                    withContext(Dispatchers.IO) {
                        kotlin.runCatching {
                            oaidLatch.await(2000, TimeUnit.MILLISECONDS)
                        }
                        oaid
                    }
                }
            }
        }
        return oaid
    }
    private fun onSupplierReady(supported: Boolean, supplier: IdSupplier) {
        // Written before countDown, so a thread woken by the latch sees the new value.
        oaid = supplier.oaid
        // 立即保存到配置中持久化
        CameraSettings.setDeviceOaid(oaid)
        runCatching {
            oaidLatch.countDown()
        }
    }


    /**
     * 初始化 SDK
     *
     * @param context 上下文
     */
    fun initSdk(context: Context) {
        // 获取 User-Agent
        runCatching {
            // Any failure here is swallowed, and userAgent stays empty.
            val webView = WebView(context)
            userAgent = webView.settings.userAgentString
            webView.destroy()
        }

        // 使用回调包一层
        val retCode = kotlin.runCatching {
            MdidSdkHelper.InitSdk(context, false) { supported, supplier ->
                onSupplierReady(supported, supplier)
            }
        }.getOrNull()

        // 如果初始化失败或不支持，直接唤醒所有等待的线程
        when (retCode) {
            // For these return codes the callback is not awaited, so waiters are released at once
            // instead of after the 2000 ms timeout. A null retCode from a thrown InitSdk goes to
            // the else branch and leaves waiters on the timeout.
            1008611, 1008612, 1008613, 1008610, 1008615 -> {
                // 不支持或发生问题，唤醒所有等待的线程
                runCatching {
                    oaidLatch.countDown()
                }
            }
            else -> {
                // 其他情况，等待回调唤醒
            }
        }
    }
}
