/*
 * Web page activity for the VIP centre. It records a "vip.IM" event on each creation. start builds
 * the launch intent with the configured VIP URL.
 */
package com.beltetec.mm.page.web

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.wms.vip.ActivationCode
import share.ShareHelper

class WebPayActivity : WebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReporterUtil.reportEvent("vip.IM")
    }

    companion object {
        const val EXTRA_URL = "extra_url"

        const val EXTRA_TITLE = "extra_title"

        /**
         * The url argument only names the reported event: for example, "home" reports
         * "home.vip.CF". Activation channels get an intent to ActivationCode with no extras.
         */
        fun start(context: Context, url: String? = null) {
            var intent = Intent(context, WebPayActivity::class.java)
            intent.putExtra(EXTRA_URL, AppConfig.getVipUrl())
            intent.putExtra(EXTRA_TITLE, "会员中心")
            if (ShareHelper.getChannel().startsWith("activation_")) {
                intent = Intent(context, ActivationCode::class.java)
            }
            if (!url.isNullOrEmpty()) {
                ReporterUtil.reportEvent("$url.vip.CF")
            }
            context.startActivity(intent)
        }
    }
}
