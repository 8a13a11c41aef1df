/*
 * Fetches payment orders from the server for three flows: a merchant order number, an Alipay order
 * (single or continuous) and a WeChat order. Each request puts the same user, goods, pay way and
 * channel values, plus device identifiers read from UserManager, into query parameters on a GET
 * URL. The order number is delivered through orderLiveData, while the two pay flows hand their
 * result to a caller-supplied lambda. Every failure path calls loading(false) and shows a toast.
 */
package com.beltetec.mm.page.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gd.baselib.base.BaseViewModel
import com.beltetec.mm.beans.OrderInfo
import com.beltetec.mm.beans.OrderInfoAli
import com.beltetec.mm.beans.OrderInfoWechat
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.utils.appendParams
import api.ApiUrls
import http.HttpUtil
import callback.HttpCallback
import java.util.HashMap

class WebViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives only successful order-number results via postValue, so observers see nothing when a
     * request fails; errors surface only as toasts.
     */
    val orderLiveData: MutableLiveData<OrderInfo> = MutableLiveData()
    fun requestMhtOrderNo(userId: String?, goodId: String?, payWay: Int, channelName: String?) {
        val url = "/payApi/getMhtOrderNo"
        val params: HashMap<String, Any?> = hashMapOf()
        params["userId"] = userId
        params["goodId"] = goodId
        params["payWay"] = payWay
        params["channelName"] = channelName
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.androidIdMd5
        params["ip"] = UserManager.ipAddress
        // The query string is built from all eight entries, including any null values, and
        // appended to the path resolved by ApiUrls.buildUrl.
        val httpUrl = appendParams(ApiUrls.buildUrl(url), params)
        HttpUtil.get(httpUrl, null, object : HttpCallback<OrderInfo?> {
            override fun onSucceed(data: OrderInfo?) {
                // A response counts only when it is non-null and isSucceed is true; the success
                // path does not call loading(false).
                if (data != null && data.isSucceed) {
                    orderLiveData.postValue(data)
                } else {
                    loading(false)
                    // A null or empty errorMessage falls back to a fixed message: errorMessage "x"
                    // toasts "x", while "" or a null response toasts the fallback.
                    if (data?.errorMessage.isNullOrEmpty()) {
                        toast("未获取到订单信息！")
                    } else {
                        toast(data?.errorMessage ?: "")
                    }
                }
            }

            // Transport failure follows the same pattern, with a fixed network message when error
            // is null or empty.
            override fun onError(error: String?) {
                loading(false)
                if (error.isNullOrEmpty()) {
                    toast("无法连接网络，请检查网络状态")
                } else {
                    toast(error)
                }
            }
        })
    }

    /**
     * Uses the same parameters and failure handling as requestMhtOrderNo, but a successful
     * OrderInfoAli goes to callBack instead of LiveData.
     */
    fun requestAliPay(
        userId: String?,
        goodId: String?,
        payWay: Int,
        channelName: String?,
        isContinuous: Boolean = false,
        callBack: (ali: OrderInfoAli) -> Unit
    ) {
        // isContinuous selects the endpoint: true calls openContinuousAliPay, and the default
        // false calls makeAliPay.
        val url: String = if (isContinuous) {
            "/payApi/openContinuousAliPay"
        } else {
            "/payApi/makeAliPay"
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["userId"] = userId
        params["goodId"] = goodId
        params["payWay"] = payWay
        params["channelName"] = channelName
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.androidIdMd5
        params["ip"] = UserManager.ipAddress
        val httpUrl = appendParams(ApiUrls.buildUrl(url), params)
        HttpUtil.get(httpUrl, null, object : HttpCallback<OrderInfoAli?> {
            override fun onSucceed(data: OrderInfoAli?) {
                if (data != null && data.isSucceed) {
                    // callBack runs directly inside onSucceed, on whatever thread HttpUtil
                    // delivers it, unlike postValue, which hands the value to the main thread.
                    callBack(data)
                } else {
                    loading(false)
                    if (data?.errorMessage.isNullOrEmpty()) {
                        toast("未获取到订单信息！")
                    } else {
                        toast(data?.errorMessage ?: "")
                    }
                }
            }

            override fun onError(error: String?) {
                loading(false)
                if (error.isNullOrEmpty()) {
                    toast("无法连接网络，请检查网络状态")
                } else {
                    toast(error)
                }
            }
        })
    }

    /**
     * WeChat variant with a single fixed endpoint and no continuous option.
     */
    fun requestWechatPay(
        userId: String?,
        goodId: String?,
        payWay: Int,
        channelName: String?,
        callBack: (wechat: OrderInfoWechat) -> Unit
    ) {
        val url = "/payApi/wechat"
        val params: HashMap<String, Any?> = hashMapOf()
        params["userId"] = userId
        params["goodId"] = goodId
        params["payWay"] = payWay
        params["channelName"] = channelName
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.androidIdMd5
        params["ip"] = UserManager.ipAddress
        val httpUrl = appendParams(ApiUrls.buildUrl(url), params)
        HttpUtil.get(httpUrl, null, object : HttpCallback<OrderInfoWechat?> {
            override fun onSucceed(data: OrderInfoWechat?) {
                // callBack fires only on a succeeded response; on failure the caller is not
                // notified, and only loading(false) and the toast happen.
                if (data != null && data.isSucceed) {
                    callBack(data)
                } else {
                    loading(false)
                    if (data?.errorMessage.isNullOrEmpty()) {
                        toast("未获取到订单信息！")
                    } else {
                        toast(data?.errorMessage ?: "")
                    }
                }
            }

            override fun onError(error: String?) {
                loading(false)
                if (error.isNullOrEmpty()) {
                    toast("无法连接网络，请检查网络状态")
                } else {
                    toast(error)
                }
            }
        })
    }

}
