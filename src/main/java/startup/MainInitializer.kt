package startup

import android.app.Application
import com.beltetec.mm.config.GpsReceiver

/**
 * 主进程启动时的初始化
 * Start-up work of the main process: listens for GPS being switched on or off.
 */
object MainInitializer {

    fun start(app: Application) {
        GpsReceiver.register(app)
    }
}
