package com.beltetec.mm

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.config.AdSdkInitializer
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.utils.AppMetaData
import com.beltetec.mm.utils.FullAdLifecycleCallbacks
import com.beltetec.mm.watermark.WaterMarkManager
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import sdk.SdkManager
import startup.MainInitializer
import service.ServiceInitializer
import share.ShareHelper

// 应用入口
class App : MultiDexApplication() {

    // 应用实例
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * 获取全局 Application
         * Retrieves the global Application instance.
         */
        fun getApp(): App {
            return context as App
        }
    }

    /**
     * 配置 WebView 数据目录，设置 WebView 的数据存储目录为当前进程的名称。
     * Configures the data directory for WebView by setting its data storage directory to the current process name.
     * 1. 检查当前 Android 系统版本是否为 28 或更高。
     * 2. 如果是，设置 WebView 的数据目录后缀为当前进程的名称。
     * 3. 若捕获到异常，打印异常信息。
     */
    private fun configureWebViewDataDirectory() {
        // setDataDirectorySuffix throws once a WebView has been created in this process, so the
        // failure is logged instead of crashing startup.
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Each process gets its own WebView data directory because processes may not share
                // one on API 28 and above.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重写父类方法，并添加自定义配置。
     * Override the method to add custom configuration.
     */
    override fun attachBaseContext(base: Context?) {
        // Runs before onCreate so the suffix is set before any initializer can create a WebView.
        super.attachBaseContext(base)
        // 配置 WebView 数据目录
        // Configure the data directory for WebView
        configureWebViewDataDirectory()
    }

    /**
     * 初始化 mmkv
     * Initializes the mmkv.
     */
    private fun initMmkv() {
        LogUtils.d("mmkv rootDir = " + MMKV.initialize(this))
    }

    /**
     * Pins fontScale to 1 so the system font size setting never scales this app's text or layouts.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f // 设置正常字体大小的倍数
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    // 应用启动时调用的初始化方法
    override fun onCreate() {
        super.onCreate()
        // Set first so initializers below can already reach getApp().
        context = this
        FullAdLifecycleCallbacks.instance.register(this)
        initMmkv()
        ShareHelper.initSdk(this)
        ServiceInitializer.start(this)
        SdkManager.get().start(AppMetaData.appKey(this), AppMetaData.channel(this))

        // The watermark feature starts only after the user has accepted the privacy terms.
        if (CameraSettings.isPrivacyAgree()) WaterMarkManager.start(this)
        //设置页面采集模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // Uses super.getResources() so the configuration is reset to defaults directly, not
        // through the override above.
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults() // 重置字体大小
        resources.updateConfiguration(configuration, resources.displayMetrics) // 更新配置
        // getApp() casts this value, so it must always hold the App instance.
        context = applicationContext
        AdSdkInitializer.initAdSdk(this)
        MainInitializer.start(this)
    }
}
