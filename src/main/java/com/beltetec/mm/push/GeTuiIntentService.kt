/*
 * Receives push SDK callbacks: it binds the user's push alias once a client id is issued, and
 * turns each transparent message into a local notification. The message payload is decoded as JSON
 * for its title and content. The whole object is wrapped with taskId and messageId into the
 * "message" extra of a broadcast aimed at GTPushNotificationReceiver. That broadcast's
 * PendingIntent is handed to NotificationUtil.showNotification, and shown feedback is reported
 * afterwards.
 */
package com.beltetec.mm.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.beltetec.mm.R
import com.beltetec.mm.config.UserManager
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage

import feedback.PushFeedback

import helper.NotificationUtil

import org.json.JSONObject

class GeTuiIntentService : GTIntentService() {

    /**
     * Android 12 (S) and later require a PendingIntent to declare mutability, so FLAG_IMMUTABLE is
     * added there; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
     */
    var pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    else
        PendingIntent.FLAG_UPDATE_CURRENT

    override fun onReceiveClientId(context: Context, clientId: String) {
        super.onReceiveClientId(context, clientId)
        UserManager.bindPushAlias()
    }

    override fun onReceiveCommandResult(context: Context, cmd: GTCmdMessage) {
        super.onReceiveCommandResult(context, cmd)
        cmd.action
    }

    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage?) {
        super.onReceiveMessageData(context, message)
        if (message != null && message.payload != null) {
            runCatching {
                val content = String(message.payload)
                val jsonObject = JSONObject(content)
                val title = jsonObject.optString("title")
                val body = jsonObject.optString("content")
                val url = jsonObject.optString("url")
                // Without a title or body nothing is shown and no feedback is sent
                if (title.isEmpty() || body.isEmpty()) return
                val pushIntent = Intent(context, GTPushNotificationReceiver::class.java)
                pushIntent.putExtra("message", JSONObject().apply {
                    put("taskId", message.taskId)
                    put("messageId", message.messageId)
                    put("extra", jsonObject)
                }.toString())
                // The request code is the current time truncated to Int, so each message gets its
                // own PendingIntent and FLAG_UPDATE_CURRENT does not overwrite an earlier
                // notification's extras.
                val pushPendingIntent = PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    pushIntent,
                    pendingFlags)
                NotificationUtil.showNotification(context,
                    title,
                    body,
                    null,
                    R.mipmap.app_icon,
                    pushPendingIntent,
                    System.currentTimeMillis().toInt())
            }
            System.out.println("个推测试数据  1---   " + message.getPayload())
            // This runs outside runCatching, so a payload that fails to parse as JSON is still
            // reported as shown.
            PushFeedback.reportShown(context, message.taskId, message.messageId)
        }
    }

}
