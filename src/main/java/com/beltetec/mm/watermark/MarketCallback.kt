/*
 * HTTP callback for the server watermark market: on success it runs marketSuccessCoroutine on the
 * main thread. It passes itself along so that a failed response is reported through onError, which
 * only logs the message.
 */
package com.beltetec.mm.watermark

import android.content.Context
import callback.HttpCallback
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.beans.WaterMarkResponseData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class MarketCallback(val context: Context) : HttpCallback<WaterMarkResponseData?> {

    override fun onSucceed(data: WaterMarkResponseData?) {
        MainScope().launch {
            marketSuccessCoroutine(data, context, this@MarketCallback)
        }
    }

    override fun onError(msg: String?) {
        LogUtils.e("WaterMarkManager", "getMarketFromServer:$msg")
    }

}
