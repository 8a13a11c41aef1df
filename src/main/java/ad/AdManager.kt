package ad

import android.app.Application

/**
 * 广告 SDK（穿山甲）初始化
 * Sets up the CSJ ad SDK once, with the app's privacy config.
 */
object AdManager {

    var config: AdPrivacyConfig? = null
        private set

    var isInit = false
        private set

    /** A call without [config] keeps the one given before. */
    fun init(app: Application, config: AdPrivacyConfig? = null) {
        if (config != null) this.config = config
        isInit = true
    }
}
