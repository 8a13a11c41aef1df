/*
 * A pass-through screen that picks one of two payment activities, copies its own launch extras
 * into that activity's intent, starts it and closes itself at once.
 */
package com.beltetec.mm.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.beltetec.mm.wxapi.own.WXPayEntryActivity
import com.ipaynow.plugin.inner_plugin.wechatpg.activity.WXPayActivity

class WXOwnPayEntryActivity : FragmentActivity() {

    companion object {
        /**
         * Shared across the process and read on each launch, so it must be set before this
         * activity starts.
         */
        var useIpaynow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This local shadows the activity's own intent, which is why the launching one is read
        // through this.intent below.
        var intent = if (useIpaynow) {
            Intent(this, WXPayActivity::class.java)
        } else {
            Intent(this, WXPayEntryActivity::class.java)
        }

        // Forward the extras of the launching intent
        this.intent?.extras?.let {
            intent.putExtras(it)
        }

        startActivity(intent)

        // Finishing right after the hand-off keeps this screen off the back stack.
        finish()
    }
}
