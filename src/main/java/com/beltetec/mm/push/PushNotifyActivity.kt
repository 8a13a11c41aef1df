/*
 * Applies window settings, reads the JSON in the "payload" extra and shows it through
 * NotificationUtil, then finishes at once, both on creation and on a delivered new intent.
 */
package com.beltetec.mm.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import helper.ActivityHelper
import helper.NotificationUtil

import org.json.JSONObject

class PushNotifyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        ActivityHelper.applyWindow(this)
        runCatching {
            val payload = JSONObject(intent.getStringExtra("payload").orEmpty())
            // Uses the nested "extra" object when it is present and the whole payload otherwise,
            // so both wrapped and bare messages are accepted.
            val extra = if (payload.has("extra")) payload.optJSONObject("extra") else payload
            NotificationUtil.showPayload(this, extra)
        }
        finish()
    }
}
