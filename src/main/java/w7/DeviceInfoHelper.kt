package w7

import android.content.Context
import com.blankj.utilcode.util.AppUtils

/**
 * 反馈里的渠道名：渠道加版本号
 * The channel name a feedback carries: the channel with the app's version.
 */
object DeviceInfoHelper {
    fun build(context: Context, channel: String): String =
        channel + "_" + AppUtils.getAppVersionName(context.packageName)
}
