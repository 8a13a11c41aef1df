package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道名：清单 meta-data 里的 UMENG_CHANNEL
 * The install channel, from the manifest's UMENG_CHANNEL meta-data.
 */
object ChannelUtils {

    fun getChannelName(context: Context, defaultChannel: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: defaultChannel
    }
}
