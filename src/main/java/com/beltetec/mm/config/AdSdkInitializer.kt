/*
 * Starts the ad SDK, but returns early unless ProcessHelper.isCurrentProcess(null) is true and
 * privacy has been agreed, and it starts the device-id SDK before AdManager. AdSdkConfig then
 * answers the SDK's privacy questions. IMEI and Android id both come from
 * DeviceIdHelper.utilsAndroidId, and the OAID comes from DeviceIdHelper.awaitOaid. Each id is an
 * empty string while privacy is not agreed.
 */
package com.beltetec.mm.config

import ad.AdManager
import ad.AdPrivacyConfig
import android.app.Application
import com.bytedance.sdk.openadsdk.LocationProvider
import com.beltetec.mm.utils.ProcessHelper
import com.beltetec.mm.utils.device.DeviceIdHelper

/**
 * 广告SDK初始化
 */
object AdSdkInitializer {

    fun initAdSdk(app: Application) {
        val isMainProcess = ProcessHelper.isCurrentProcess(null)
        if (!isMainProcess) {
            return
        }
        if (!CameraSettings.isPrivacyAgree()) {
            return
        }
        // The ad SDK asks for the OAID (awaitOaid), which the id SDK started here hands on.
        DeviceIdHelper.initSdk(app)
        // AdManager gets a new AdSdkConfig wrapping app, and the SDK reads its ids and permissions
        // from that config.
        AdManager.init(app, AdSdkConfig(app))
    }

    class AdSdkConfig(private val app: Application) : AdPrivacyConfig() {
        override fun isDebugMode(): Boolean {
            return false
        }

        override fun getImei(): String? {
            // Checked on each call, not only at init, so a later false from isPrivacyAgree turns
            // the id back into an empty string.
            if (!CameraSettings.isPrivacyAgree()) {
                return ""
            }
            return DeviceIdHelper.utilsAndroidId
        }

        override fun getOaid(): String? {
            if (!CameraSettings.isPrivacyAgree()) {
                return ""
            }
            return DeviceIdHelper.awaitOaid()
        }

        override fun getAndroidId(): String? {
            if (!CameraSettings.isPrivacyAgree()) {
                return ""
            }
            return DeviceIdHelper.utilsAndroidId
        }

        override fun getSerialNumber(): String? {
            return null
        }

        override fun getLocationProvider(): LocationProvider? {
            return null
        }

        /**
         * Phone state, location and storage are refused, and no serial or location provider is
         * given. Only the app list and time limit are turned on.
         */
        override fun canUsePhoneState(): Boolean {
            return false
        }

        override fun canUseLocation(): Boolean {
            return false
        }

        override fun canUseAppList(): Boolean {
            return true
        }

        override fun canUseStorage(): Boolean {
            return false
        }

        public override fun canUseOaid(): Boolean {
            return false
        }

        override fun supportsTimeLimit(): Boolean {
            return true
        }

        fun getApplication(): Application {
            return app
        }
    }
}
