/*
 * Holds the signed-in user for a personal-center screen and sends user feedback to a server. On
 * creation it posts UserManager's current user into userInfo. submitFeedback puts the deviceInfo
 * text before the contact and feedback text and posts the map as JSON. Its callback reports the
 * outcome through toasts and the loading LiveData.
 */
package com.beltetec.mm.page.user

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.gd.baselib.base.BaseViewModel
import com.gd.baselib.base.BaseWebApiBean
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.watermark.WaterMarkManager
import callback.HttpCallback
import network.ApiConfig
import http.HttpUtil
import org.json.JSONObject

class PersonCenterViewModel(application: Application) : BaseViewModel(application) {
    var userInfo = MutableLiveData<UserInfo>()
    var loading = MutableLiveData<Boolean>()

    init {
        loadUser()
    }

    /**
     * Rebuilt on every read from Build fields and the current watermark model's id. A null model
     * shows as null, and any Throwable gives an empty string.
     */
    val deviceInfo: String
        get() = try {
            "厂商：" + Build.BRAND + '-' + Build.MODEL + "，系统版本：" + Build.DISPLAY +
                    "，Android版本：" + Build.VERSION.RELEASE + "， 应用版本号：2.7.8" +
                    "，当前水印Id: " + WaterMarkManager.currentModel?.moduleId
        } catch (ignored: Throwable) {
            ""
        }


    fun loadUser()  {
        // postValue delivers later on the main thread, and delivers null when no user is stored.
        userInfo.postValue(UserManager.user)
    }

    fun submitFeedback(feedback: String?, linkMethod: String?, appName: String?) {
        val params = HashMap<String, Any?>()
        params["appId"] = "com.beltetec.mm"
        params["appName"] = "修改水印相机"
        params["userId"] = UserManager.uniId
        params["userNickName"] = UserManager.user?.nickName
        params["channelName"] = appName
        // Each section starts on its own line. A null
        // linkMethod or feedback is written as the word null.
        params["feedback"] = deviceInfo + "\n联系方式：" + linkMethod + "\n反馈内容：" + feedback
        HttpUtil.post(ApiConfig.baseUrl + "/api/userInfo/feedback", JSONObject(params), null, object : HttpCallback<BaseWebApiBean?> {
            override fun onSucceed(bean: BaseWebApiBean?) {
                // A null bean is handled like a bean whose isSucceed is false.
                if (bean != null && bean.isSucceed) {
                    toast( "反馈成功，请耐心等待！")
                    loading.postValue(true)
                } else {
                    loading(false)
                    toast("反馈失败，请就检查网络")
                }
            }

            override fun onError(message: String?) {
                loading(false)
                toast("无法连接网络，请检查网络状态")
            }
        })
    }
}
