package service

import android.app.Application
import android.content.Intent
import com.beltetec.mm.push.GeTuiPushService

/**
 * 启动个推推送服务
 * Starts the GeTui push service (GeTuiPushService); the SDK delivers messages to GeTuiIntentService.
 */
object ServiceInitializer {

    fun start(app: Application) {
        runCatching { app.startService(Intent(app, GeTuiPushService::class.java)) }
    }
}
