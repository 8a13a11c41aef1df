/*
 * Maps named UI actions to fixed analytics event keys sent through EventTracker, and posts
 * free-form log lines to the app log endpoint. Most members are one-line wrappers around
 * reportEvent. chooseLowerRightMark and lowerRightExchange first derive the key or a parameter
 * from their input. reportE wraps text as an ERROR-level JSON string before handing it to
 * reportLog.
 */
package com.beltetec.mm.utils

import androidx.annotation.Keep

import com.gd.baselib.base.BaseWebApiBean
import com.beltetec.mm.beans.LowerRightResponse
import com.beltetec.mm.config.UserManager

import analytics.EventTracker

import api.ApiUrls

import http.HttpUtil

import callback.HttpCallback

import org.json.JSONObject

@Keep
object ReporterUtil {
    fun homeIm() = reportEvent("home.IM")
    fun clickTakePhotoBack() = reportEvent("paizhao.back.CK")
    fun clickSetting() = reportEvent("set.CK")
    fun clickFlashLight() = reportEvent("shanguangdeng.CK")
    fun clickFlashLightAlways() = reportEvent("shanguangdeng.changliang.CK")
    fun openPhotoAlbum() = reportEvent("xiangce.CK")
    fun clickPhotoChooseNext() = reportEvent("xiangce.next.CK")
    fun clickCameraSwitch() = reportEvent("jingtoufanzhuan.CK")
    fun takePhoto916() = reportEvent("916bili.IM")
    fun takePhoto43() = reportEvent("43bili.IM")
    fun takePhoto() = reportEvent("paizhao.CK")
    fun showTakePhotoPreview() = reportEvent("paizhao.page.IM")
    fun clickRetakePhoto() = reportEvent("paizhao.restart.CK")
    fun clickShare() = reportEvent("paizhao.share.CK")
    fun clickWaterMark() = reportEvent("shuiyin.CK")
    fun customClick() = reportEvent("zidingyi.CK")
    fun clickScreenWaterMark() = reportEvent("pingmushuiyin.CK")
    fun clickDelayTakePhoto() = reportEvent("yanchipai.CK")
    fun clickLowerRightMark() = reportEvent("youxiajiao.CK")
    fun clickNoLowerRightMark() = reportEvent("youxiajiao.no.CK")
    /**
     * Types 1 to 5 each select their own event key; any other value takes the else branch.
     */
    fun chooseLowerRightMark(type: Int) {
        reportEvent(
            when (type) {
                1 -> "youxiaojiao.ndmz.CK"
                2 -> "youxiaojiao.zhenshi.CK"
                3 -> "youxiaojiao.jinrixiangji.CK"
                4 -> "youxiaojiao.tx.CK"
                5 -> "youxiaojiao.yuandao.CK"
                else -> ""
            }
        )
    }
    fun clickUpLowerRightMark() = reportEvent("youxiajiao.up.CK")
    fun clickSaveLowerRightMark() = reportEvent("youxiajiao.save.CK")
    fun clickDownload() = reportEvent("paizhao.download.CK")
    fun lowerRightExchange(response: LowerRightResponse?) {
        // Only responses with a positive id are reported; a null response or an id of 0 sends
        // nothing.
        if ((response?.id ?: 0) > 0) {
            val name = response?.customMarkTitle
            val name2 = response?.markTitle
            // The type is 1 when both titles match, and 3 when the custom title equals markTitle
            // after either of two fixed substrings is replaced by a fixed word. Any other case
            // gives 2. For example, identical titles send success=1.
            val type = when {
                name == name2 -> { // 默认
                    1
                }
                name?.replace("今日", "修改") == name2 || name?.replace("元道", "修改") == name2 -> {
                    3
                }
                else -> {
                    2
                }
            }
            reportEvent("youxiajiao.tihuan", "success", "$type")
        }
    }

    fun showLowerRightMarkPop() = reportEvent("youxiajiao.IM")
    fun clickMy() = reportEvent("wode.CK")
    fun clickEditPhotoSave() = reportEvent("xiangce.save.CK")
    fun clickEditPhotoWaterMark() = reportEvent("xiangce.shuiyin.CK")
    fun clickEditPhotoLowerRight() = reportEvent("xiangce.youxiajiao.CK")
    fun clickEditPhotoScreenWaterMark() = reportEvent("xiangce.pingmushuiyin.CK")
    fun clickEditPhotoCustom() = reportEvent("xiangce.zidingyi.CK")
    fun clickCustomerService() = reportEvent("kefu.CK")

    fun reportLog(log: String) {
        try {
            val params: MutableMap<String, String?> = HashMap()
            // The uid is null when UserManager.user is null.
            params["uid"] = UserManager.user?.uniqueUuid
            params["logContent"] = log
            HttpUtil.post(
                ApiUrls.buildUrl("/api/appLog"),
                JSONObject(params),
                null,
                ReportCallback()
            )
        } catch (e: Exception) {
            // Exceptions thrown while building or posting the request are printed and not
            // rethrown, so callers never see them.
            e.printStackTrace()
        }
    }

    fun reportE(log: String) {
        val map = HashMap<String, String>()
        map["level"] = "ERROR"
        map["info"] = log


        // The resulting JSON string, holding level and info, becomes logContent, so the server
        // receives it as text nested inside the outer JSON body.
        val json = JSONObject(map).toString()
        reportLog(json)

    }

    /**
     * 上报
     */
    fun reportEvent(eventName:String, vararg keyValue: String) {
        val hashMap = HashMap<String, String>()
        if (keyValue.isNotEmpty()) {
            var i = 0
            // Reads keyValue as alternating keys and values. A trailing unpaired key is dropped,
            // pairs with an empty key or value are skipped, and a repeated key keeps its last
            // value. For example, ("a","1","b","","c") yields {a=1}.
            while (i+1 < keyValue.size) {
                val key = keyValue[i]
                val value = keyValue[i + 1]
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    hashMap[key] = value
                }
                i += 2
            }
        }
        EventTracker.trackEvent(eventName, hashMap)
    }

    private const val TAG = "ReportEvent"

    /**
     * Discards both the success and the error result, so posted logs get no follow-up handling.
     */
    class ReportCallback : HttpCallback<BaseWebApiBean?> {
        override fun onSucceed(bean: BaseWebApiBean?) {}
        override fun onError(errMsg: String?) {}
    }
}
