package ad

import com.bytedance.sdk.openadsdk.LocationProvider

/**
 * 广告 SDK 的隐私配置：SDK 可读取的设备标识和可用的权限
 * What the ad SDK may read: device ids, location, and which permissions it may use.
 */
abstract class AdPrivacyConfig {
    abstract fun isDebugMode(): Boolean
    abstract fun getImei(): String?
    abstract fun getOaid(): String?
    abstract fun getAndroidId(): String?
    abstract fun getSerialNumber(): String?
    abstract fun getLocationProvider(): LocationProvider?
    abstract fun canUsePhoneState(): Boolean
    abstract fun canUseLocation(): Boolean
    abstract fun canUseAppList(): Boolean
    abstract fun canUseStorage(): Boolean
    protected abstract fun canUseOaid(): Boolean
    abstract fun supportsTimeLimit(): Boolean
}
