package push

import android.content.Context
import com.igexin.sdk.PushManager

/**
 * 个推绑定别名（用户 id 或设备码），服务端按别名推送
 * Binds the GeTui alias (the user's id, else the device code) the server pushes to.
 */
fun bindAlias(context: Context, alias: String): Boolean {
    return PushManager.getInstance().bindAlias(context, alias)
}
