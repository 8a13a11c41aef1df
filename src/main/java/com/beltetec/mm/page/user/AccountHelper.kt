/*
 * Prompts VIP users who have no linked third-party account to link one, and reports template use
 * to the server. checkThirdBind runs a chain of early-return guards and records the prompt time.
 * It then shows a popup whose chosen platform is authorized through ShareHelper. On success,
 * updateUserBinding turns the returned profile map into request parameters and posts them, and
 * UserInfoCallback either stores the returned user or shows a toast. reportTemplateUse sends a
 * background request for logged-in users only.
 */
package com.beltetec.mm.page.user

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.splash.SplashActivity
import com.beltetec.mm.pop.ThirdBindTipsPopup
import com.beltetec.mm.utils.PopupHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import share.ShareHelper
import network.ApiConfig
import http.HttpUtil
import api.ApiUrls

object AccountHelper {
    fun checkThirdBind(activity: AppCompatActivity) {
        if (activity is SplashActivity) {
            return
        }

        if (!UserManager.isVip) {
            return
        }

        if (UserManager.isBind) {
            return
        }

        // The one-week window is 24 * 3600000 * 7 = 604800000 ms, computed as an Int, which still
        // fits below Int.MAX_VALUE.
        val now = System.currentTimeMillis()
        // show the bind tips at most once every 7 days
        if (now - CameraSettings.getVipNoAccountTipsTime() < 24 * 3600_000 * 7) {
            return
        }
        // The time is saved before the popup appears, so the week-long wait restarts even if the
        // user dismisses the popup or authorization never completes.
        CameraSettings.setVipNoAccountTipsTime(now)

        // The popup's callback receives the platform the user picked, and only onComplete leads to
        // a server request.
        PopupHelper.showPopupWithFlag(
            ThirdBindTipsPopup(activity) { media ->
                ShareHelper.authorize(media, activity, object : UMAuthListener {
                    override fun onStart(media: SHARE_MEDIA?) {}
                    override fun onComplete(media: SHARE_MEDIA?, i: Int, data: Map<String, String>?) {
                        updateUserBinding(activity, media, i, data)
                    }
                    override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) { }
                    override fun onCancel(media: SHARE_MEDIA?, action: Int) {}
                })
            }, false
        )
    }

    /**
     * Maps the profile returned by authorization onto binding parameters. Name and icon are sent
     * for every platform, union and open ids are added for WeChat, and the open id is added for
     * QQ. A null map ends the flow without a request.
     */
    private fun updateUserBinding(
        activity: AppCompatActivity,
        media: SHARE_MEDIA?,
        i: Int,
        data: Map<String, String>?
    ) {
        if (data == null) {
            return
        }

        val params = HashMap<String, String?>()
        params["nickname"] = data["name"]
        params["headImg"] = data["iconurl"]
        when (media) {
            SHARE_MEDIA.WEIXIN -> {
                params["wxUnionId"] = data["unionid"]
                params["wxAppOpenId"] = data["openid"]
            }

            SHARE_MEDIA.QQ -> {
                params["qqOpenId"] = data["openid"]
            }

            else -> {}
        }

        val url = ApiUrls.buildUrl("/v2/account/updateUserBinding")
        HttpUtil.post(url, JSONObject(params), null, UserInfoCallback(activity))
    }

    /**
     * Converts the numeric id to text, so both entry points send templateId as a string.
     */
    fun reportTemplateUseById(templateId: Int, takeAction: Int) {
        reportTemplateUse(templateId.toString(), takeAction)
    }

    fun reportTemplateUse(templateId: String, takeAction: Int) {
        if (!UserManager.isLogIn) {
            return
        }

        // GlobalScope on the IO dispatcher ties the request to no screen, so it can outlive the
        // caller. runCatching turns any thrown exception into a null result.
        GlobalScope.launch(Dispatchers.IO) {
            val params = JsonObject()
            params.addProperty("uniqueId", UserManager.user?.uniqueUuid ?: "")
            params.addProperty("templateId", templateId)
            params.addProperty("vipLevel", UserManager.user?.vipStatus?: 0)
            params.addProperty("takeAction", takeAction)
            val resp = runCatching {
                ApiConfig.configApi.reportTemplateUse(params)
            }.getOrNull()
            resp?.isSuccess()
        }
    }

    /**
     * Results are handled on the activity's lifecycleScope, so the UI work runs on the main thread
     * and is dropped once the activity is destroyed.
     */
    private class UserInfoCallback(private val activity: AppCompatActivity) :
        HttpCallback<UserInfoResponse?> {
        override fun onSucceed(data: UserInfoResponse?) {
            activity.lifecycleScope.launch {
                // On success the stored user is replaced with the returned data. Otherwise the
                // server's errormsg is shown, or the fixed fallback text when that message is null
                // or empty.
                if (data?.isSucceed == true) {
                    UserManager.putUser(data.data)
                } else {
                    ToastUtils.showShort(data?.errormsg.let {
                        if (!it.isNullOrEmpty()) it
                        else "绑定失败"
                    })
                }
            }
        }

        override fun onError(error: String?) {
            activity.lifecycleScope.launch {
                if (!activity.isFinishing) {
                    ToastUtils.showShort(error)
                }
            }
        }

    }
}
