package feedback

import android.content.Context
import com.igexin.sdk.PushManager

/**
 * 个推消息回执：到达 / 展示
 * Reports to GeTui that a pass-through message arrived, or that its notification was shown.
 */
object PushFeedback {

    // 个推自定义回执 actionId 须在 90001–90999 之间
    private const val ACTION_ARRIVED = 90001
    private const val ACTION_SHOWN = 90002

    fun reportArrived(context: Context, taskId: String?, messageId: String?) {
        send(context, taskId, messageId, ACTION_ARRIVED)
    }

    fun reportShown(context: Context, taskId: String?, messageId: String?) {
        send(context, taskId, messageId, ACTION_SHOWN)
    }

    private fun send(context: Context, taskId: String?, messageId: String?, actionId: Int) {
        if (taskId.isNullOrEmpty() || messageId.isNullOrEmpty()) return
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, actionId)
    }
}
