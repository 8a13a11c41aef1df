/*
 * Handles the broadcast built in GeTuiIntentService. It parses the "message" extra as JSON, shows
 * the payload when it carries an "extra" object, then reports arrival with its taskId and
 * messageId.
 */
package com.beltetec.mm.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import feedback.PushFeedback

import helper.NotificationUtil

import org.json.JSONObject

class GTPushNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // A missing or malformed extra makes JSONObject throw; runCatching swallows the exception,
        // so nothing is shown or reported.
        runCatching {
            val message = intent?.getStringExtra("message").orEmpty()
            val payload = JSONObject(message)
            val extra = payload.optJSONObject("extra")
            if (extra != null) {
                NotificationUtil.showPayload(context, payload)
            }
            PushFeedback.reportArrived(context, payload.optString("taskId"), payload.optString("messageId"))
        }
    }
}
