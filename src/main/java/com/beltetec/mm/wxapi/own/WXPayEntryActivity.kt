/*
 * Receives the payment response that the WeChat open SDK delivers to this activity, turns it into
 * a PayState and hands it to a static one-shot callback. The intent from onCreate or onNewIntent
 * goes to api.handleIntent, which calls back onReq or onResp, and every path ends in finish(). A
 * caller sets resultCallback before starting a payment, and dispatchPayResult clears it after one
 * delivery.
 */
package com.beltetec.mm.wxapi.own

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : FragmentActivity(), IWXAPIEventHandler {
    companion object {
        /**
         * Process-wide and one-shot: it is set before each payment and cleared after a dispatch. A
         * request or a non-payment response leaves it untouched.
         */
        var resultCallback: ((PayState) -> Unit)? = null
    }

    val api by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { api.handleIntent(it, this) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that the new intent, not the launching one, is handled.
        setIntent(intent)
        this.intent?.let { api.handleIntent(it, this) }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp is PayResp) {
            dispatchPayResult(resp)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Each non-null response passes its errCode as resultCode, and its prepayId, returnKey and
     * extData as resultData. A null response yields ERROR_CANCEL with no data.
     */
    fun dispatchPayResult(resp: PayResp?) {
        if (resp == null) {
            resultCallback?.invoke(PayState(false, PayState.ERROR_CANCEL, "取消支付"))
        } else if (resp.errCode == 0) {
            resultCallback?.invoke(
                PayState(
                    true,
                    0,
                    "支付成功",
                    resultCode = resp.errCode.toString(),
                    resultData = mapOf("prepayId" to resp.prepayId, "returnKey" to resp.returnKey, "extData" to resp.extData)
                )
            )
        } else if (resp.errCode == -1) {
            resultCallback?.invoke(
                PayState(
                    false,
                    PayState.ERROR_CANCEL,
                    "支付取消",
                    resultCode = resp.errCode.toString(),
                    resultData = mapOf("prepayId" to resp.prepayId, "returnKey" to resp.returnKey, "extData" to resp.extData)
                )
            )
        } else {
            resultCallback?.invoke(
                PayState(
                    false,
                    PayState.ERROR_FAILURE,
                    "支付失败",
                    resultCode = resp.errCode.toString(),
                    resultData = mapOf("prepayId" to resp.prepayId, "returnKey" to resp.returnKey, "extData" to resp.extData)
                )
            )
        }
        resultCallback = null
    }

}
