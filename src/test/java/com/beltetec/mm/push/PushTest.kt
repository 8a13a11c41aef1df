/*
 * Feeds a payload to GeTuiIntentService as a transmitted message and checks three outcomes. A
 * notification is posted with its title from the payload. Its content intent opens WebActivity on
 * the payload's url. Two feedback lines with the task and message ids are logged under the
 * PushManager tag.
 */
package com.beltetec.mm.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.beltetec.mm.page.web.WebActivity
import com.igexin.sdk.GTIntentService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A transmitted push message is posted as a notification whose tap opens the payload's page; arrival and showing are reported. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun messageIsNotifiedAndItsTapOpensThePage() {
        val app = RuntimeEnvironment.getApplication()
        // The payload is JSON with title, content and url, sent as bytes in EXTRA_PAYLOAD
        // alongside the task and message ids.
        val payload = JSONObject().put("title", "新水印").put("content", "来看看").put("url", "http://127.0.0.1/page").toString()
        val delivery = Intent(app, GeTuiIntentService::class.java)
            .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.toByteArray())
            .putExtra(GTIntentService.EXTRA_TASK_ID, "task1").putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg1")
        // The notification is read right after this call, so the service has to post it while
        // handling startCommand.
        Robolectric.buildService(GeTuiIntentService::class.java, delivery).create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("新水印", notification.extras.getString(Notification.EXTRA_TITLE))

        // Sending the PendingIntent records the started activity on the application's shadow once
        // the looper idles.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("http://127.0.0.1/page", opened.getStringExtra(WebActivity.EXTRA_URL_KEY))

        val reports = ShadowLog.getLogsForTag("PushManager").map { it.msg }
        // Both lines must be present in any order; the whole list is printed when the check fails.
        assertTrue(reports.toString(), reports.contains("feedback 90002 task1 msg1") && reports.contains("feedback 90001 task1 msg1"))
    }
}
