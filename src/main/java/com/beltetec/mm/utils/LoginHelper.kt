/*
 * Routes a login request by type: guest login, a WEIXIN or QQ authorization through ShareHelper,
 * or opening the personal center. Both login paths end in postAppLogin. postAppLogin adds device
 * identifiers from UserManager to the parameters, shows a progress HUD, and posts to the appLogin
 * endpoint. On success it stores the token and user in UserManager. Callback handling runs on the
 * activity's lifecycleScope, so results that arrive after the activity is destroyed are dropped.
 */
package com.beltetec.mm.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.HttpCallback
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.beans.UserInfoNewResponse
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.user.PersonCenterActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import http.HttpUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import share.ShareHelper

object LoginHelper {
    /**
     * @param loginType 0 游客登录;1 微信登录;2 QQ登录;其他 打开个人中心
     */
    fun loginByType(activity: FragmentActivity, loginType: Int = -1) {
        // Any type other than 0, 1 or 2, including the default -1, falls through to the personal
        // center branch.
        when (loginType) {
            0 -> {
                // 游客登录
                val params = hashMapOf<String, Any?>()
                params["loginType"] = 0
                params["nickName"] = "游客"
                // Passing 0 as the third argument makes postAppLogin add deviceOpenId, which
                // third-party logins never get.
                postAppLogin(activity, params, 0)
            }

            1,2 -> {
                // Only types 1 and 2 reach this branch, so anything that is not 1 is treated as
                // QQ.
                ShareHelper.authorize(if (loginType == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.QQ, activity, object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {

                    }

                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                        // If there is no authorization data, the method returns silently: no
                        // request is sent and no toast is shown.
                        data ?: return
                        val params = hashMapOf<String, Any?>()
                        params["nickName"] = data["name"]
                        params["headPic"] = data["iconurl"]
                        params["userId"] = data["openid"]
                        params["wxUid"] = data["uid"]
                        // The platform reported by the callback, not the requested loginType,
                        // decides the loginType sent and which platform-specific id keys are
                        // added.
                        params["loginType"] = when (platform) {
                            SHARE_MEDIA.WEIXIN -> {
                                params["wxUnionId"] = data["unionid"]
                                params["wxAppOpenId"] = data["openid"]
                                1
                            }

                            SHARE_MEDIA.QQ -> {
                                params["qqOpenId"] = data["openid"]
                                2
                            }

                            else -> 0
                        }
                        // The default loginType of 1 is used here for both platforms, so
                        // deviceOpenId is not added.
                        postAppLogin(activity, params)
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                        ToastUtils.showShort("登录失败，请稍后再试")
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {

                    }
                })
            }

            else -> {
                // This avoids stacking a second personal center on top of itself when the call
                // comes from that screen.
                if (activity !is PersonCenterActivity) {
                    activity.startActivity(Intent(activity, PersonCenterActivity::class.java))
                }
            }
        }
    }

    /**
     * 登录
     * @param loginType 0 游客登录（附带 deviceOpenId）;其他 第三方登录
     */
    fun postAppLogin(activity: FragmentActivity, params: HashMap<String, Any?>, loginType: Int = 1) {
        val hud = KProgressHUD.create(activity)
        // Failures from show() are swallowed so the login request is still sent.
        runCatching {
            hud.show()
        }
        // These keys are written into the caller's map and overwrite any values already stored
        // under the same names.
        params["equipmentCode"] = UserManager.equipmentCode
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.androidIdMd5
        params["ip"] = UserManager.ipAddress
        if (loginType == 0) {
            params["deviceOpenId"] = UserManager.equipmentCode
        }
        HttpUtil.post(ApiUrls.buildUrl("/v2/account/appLogin"), JSONObject(params), null, object : HttpCallback<UserInfoNewResponse?> {
            override fun onError(msg: String?) {
                // Handled on lifecycleScope, so it is skipped once the activity is destroyed.
                // Because the toast shares a runCatching with hud.dismiss(), a throw there also drops
                // the toast.
                activity.lifecycleScope.launch {
                    runCatching {
                        hud.dismiss()
                        ToastUtils.showShort(msg)
                    }
                }
            }

            // The HUD is dismissed in its own runCatching, so a failed dismiss still lets the
            // result toast show.
            override fun onSucceed(data: UserInfoNewResponse?) {
                activity.lifecycleScope.launch {
                    runCatching {
                        hud.dismiss()
                    }
                    // All three checks must pass before anything is stored; a success flag with an
                    // empty token or a null userInfo still counts as a failure.
                    if (data?.isSucceed() == true && !data.data.accessToken.isNullOrEmpty() && data.data.userInfo != null) {
                        UserManager.putToken(data.data.accessToken)
                        UserManager.putUser(data.data.userInfo)
                        ToastUtils.showShort("登录成功")
                    } else {
                        ToastUtils.showShort("登录失败")
                    }
                }
            }
        })
    }
}
