/*
 * Opens a WeChat customer service chat through the WeChat SDK, using the corporation id and chat
 * URL from the online configuration. When the installed WeChat reports too low a supported API
 * level, it shows a toast instead.
 */
package com.beltetec.mm.page.user

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.App
import com.beltetec.mm.config.AppOnlineConfig
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object CustomerServiceHelper {
    /**
     * Created on first use with the application context, so one instance serves every later call.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(App.context, "YOUR_WX_APP_ID")
    }

    fun openCustomerService(context: Context) {
        // older WeChat versions cannot open the customer service chat
        if (wxApi.wxAppSupportAPI >= 671090490) {
            val customerConfig = AppOnlineConfig.customerConfig
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = customerConfig?.optString("appid") ?: "YOUR_CORP_ID"
            req.url = customerConfig?.optString("url") ?: "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            wxApi.sendReq(req)
        } else {
            ToastUtils.showShort("您的微信版本过低，请升级微信后重试")
        }

    }
}
