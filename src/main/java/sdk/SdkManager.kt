package sdk

import com.beltetec.mm.config.CameraSettings
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计初始化：预初始化不采集数据；同意隐私协议后正式初始化（一次）
 * umeng analytics: pre-init (collects nothing) at every start; the real init once the privacy terms are agreed.
 */
class SdkManager private constructor() {

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun get() = instance
    }

    private var started = false

    fun start(appKey: String, channel: String) {
        val app = Utils.getApp()
        UMConfigure.preInit(app, appKey, channel)
        if (started || !CameraSettings.isPrivacyAgree()) return
        started = true
        UMConfigure.init(app, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
