/*
 * Posts notifications on one high-importance channel. It turns a push payload into an intent that
 * opens the URL in WebActivity, or launches the app when the payload has no URL.
 */
package helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beltetec.mm.page.web.WebActivity
import org.json.JSONObject

/**
 * 推送通知：发通知，点击后打开推送内容
 * Posts a push notification, and opens a push payload's page when the notification is tapped.
 */
object NotificationUtil {

    private const val CHANNEL_ID = "push"

    fun showNotification(
        context: Context, title: String, content: String, largeIcon: Bitmap?, smallIcon: Int,
        pendingIntent: PendingIntent?, id: Int,
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0. Creating one with an existing id does not make
            // a second channel, so calling this on every post is harmless.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification. Auto-cancel removes it
        // once it is tapped.
        manager.notify(id, notification)
    }

    /**
     * 打开推送内容：有 url 打开网页，否则打开应用
     * [payload] is the push's {title, content, url}, or a wrapper holding it under "extra".
     */
    fun showPayload(context: Context, payload: JSONObject?) {
        // The "extra" object is used when present, otherwise the payload itself. A null payload
        // does nothing.
        val extra = payload?.optJSONObject("extra") ?: payload ?: return
        // optString gives an empty string for a missing key, which selects the app-launch branch.
        val url = extra.optString("url")
        val intent = if (url.isEmpty()) {
            // No launch intent means nothing is opened.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        } else {
            Intent(context, WebActivity::class.java)
                .putExtra(WebActivity.EXTRA_URL_KEY, url)
                .putExtra(WebActivity.EXTRA_TITLE_KEY, extra.optString("title"))
        }
        // NEW_TASK is needed because the context may not be an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
