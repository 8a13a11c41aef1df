/*
 * Keeps the signed-in user and auth token in memory, mirrored to CameraSettings storage, and
 * exposes login state, VIP flags and device identifiers to the rest of the app. On first access
 * the object loads the saved user and token. After that, putUser and putToken keep memory,
 * storage, TokenManager and userLiveData in step. refreshUserInfo fetches the user from the
 * server; on success it writes the user back through putUser and then uploads the device
 * identifiers that getDeviceId collected earlier. When the token is missing or reported expired,
 * the user is cleared and userLogin asks for a new login.
 */
package com.beltetec.mm.config

import android.Manifest
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.App
import com.beltetec.mm.beans.FreeCount
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.utils.FullAdLifecycleCallbacks
import com.beltetec.mm.utils.HashUtils
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.mm.utils.device.DeviceIdHelper
import com.beltetec.mm.utils.device.DeviceInfoUtils
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.pop.CenterConfirmPop
import com.beltetec.wms.qrmap.QRCodeManager
import http.HttpUtil
import api.ApiUrls
import auth.TokenManager
import callback.HttpCallback
import push.bindAlias
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object UserManager {
    val TAG = "UserManager"

    /**
     * In-memory copy of the user; null means logged out or not yet loaded from storage.
     */
    private var userInfo: UserInfo? = null

    private var token: String? = null

    /**
     * These three are filled by getDeviceId and sent by upLoadEquipment, and stay empty until
     * getDeviceId runs.
     */
    var imeiMd5: String = ""
    var ipAddress: String = ""
    var equipmentCode: String = ""
    val user: UserInfo?
        get() {
            // Loads the stored JSON on first read and caches it; an absent or empty stored string
            // yields null.
            if (userInfo != null) {
                return userInfo
            }
            val userInfoStr = CameraSettings.userInfo
            if (userInfoStr != null && userInfoStr.isNotEmpty()) {
                userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                return userInfo
            }
            return null
        }

    val userIdentifier: String
        get() {
            // Reads the cached field rather than user, so it returns an empty string whenever
            // nothing has been cached yet, even if a user is stored.
            val info = userInfo
            return info?.id ?: ""
        }

    val userToken: String
        get() {
            val userToken = token
            return if (userToken.isNullOrEmpty()) {
                ""
            } else userToken
        }

    /**
     * Writes the token to memory, TokenManager and storage together; null removes the stored entry
     * instead of saving it.
     */
    fun putToken(t: String?) {
        token = t
        TokenManager.getInstance().setToken(t)
        if (t == null) {
            CameraSettings.removeValue("tag_user_info_token")
        } else {
            CameraSettings.token = t
        }
    }

    fun putUser(u: UserInfo?) {
        // Clearing the user also clears the token, so the logged-out state never keeps a token.
        if (u == null) {
            putToken(null)
        }
        userInfo = u
        if (u == null) {
            CameraSettings.removeValue("tag_user_info")
        } else {
            CameraSettings.userInfo = GsonUtils.toJson(u)
        }
        // LiveData.setValue must run on the main thread, so putUser has to be called from it.
        userLiveData.value = u

        //通知二维码模块 绑定管家id
        QRCodeManager.uniId = this.uniId
        // Rebinds the push alias after every change, falling back to the equipment code when no
        // user is set.
        bindPushAlias()
    }

    /**
     * Checks only the cached field, not the stored JSON.
     */
    val isLogIn: Boolean
        get() = userInfo != null

    val isBind: Boolean
        get() {
            return user?.isBind ?: false
        }

    val uniId: String?
        get() {
            // Calling user here loads any stored user into userInfo, which is what lets the
            // non-null assertions below hold. A loginType of 0 returns id; any other value returns
            // openId.
            if (user == null) {
                return null
            }
            return if (userInfo!!.loginType == 0) {
                userInfo!!.id
            } else {
                userInfo!!.openId
            }
        }


    val isInfinityVip: Boolean
        get() {
            if (user == null) {
                return false
            }
            return userInfo!!.isInfinityVip
        }

    val isVip: Boolean
        get() {
            if (user == null) {
                return false
            }
            return userInfo!!.isVip
        }

    /**
     * Mirrors the stored free count; upLoadEquipment treats -1 as not yet received from the
     * server.
     */
    val remainCount: Int
        get() = CameraSettings.freeCount

    fun init() {}

    fun refreshUserDelay(delayTime: Long = 2000) {
        // The wait runs on IO; the refresh runs on the main thread, where putUser may set userLiveData.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(delayTime)
            }
            refreshUserInfo()
        }
    }

    fun refreshUserInfo() {
        // Does nothing when no user is cached. If a user exists but there is no token, it clears
        // the user and prompts a login with the previous login type.
        val u = userInfo ?: return
        if (token.isNullOrEmpty()) {
            val lastLoginType = u.loginType
            putUser(null)
            userLogin(lastLoginType)
            return
        }
        HttpUtil.get("${ApiUrls.buildUrl("/v2/account/userInfo")}?id=${userInfo?.id}", null, object : HttpCallback<UserInfoResponse> {
            override fun onSucceed(response: UserInfoResponse) {
                // Results are handled in MainScope so that putUser sets the LiveData on the main
                // thread.
                MainScope().launch {
                    if (response.isSucceed) {
                        putUser(response.data)
                        WaterMarkManager.onUserRefreshed()
                        upLoadEquipment()
                    } else {
                        // Only a returncode of "Token Expired", compared case-insensitively,
                        // clears the user and prompts a login with the default type -1; other
                        // failures are only logged.
                        if ("Token Expired".equals(response.returncode, ignoreCase = true)) {
                            putUser(null)
                            userLogin(-1)
                        } else {
                            LogUtils.eTag(TAG, "refreshUserInfo onSucceed = failed")
                        }
                    }
                }
            }

            override fun onError(s: String?) {
                LogUtils.eTag(TAG, "refreshUserInfo = $s")
            }
        })
    }

    fun initData() {

    }

    fun userLogin(lastLoginType: Int = -1) {
        //如果 当前 activity 不存在 就提示用户 登录过期 请重新登录
        val ac = FullAdLifecycleCallbacks.instance.currentActivity
        if (ac == null || ac.isDestroyed || ac.isFinishing) {
            ToastUtils.showLong("你的登录已过期，请重新登录")
            return
        }
        if (ac is MainActivity) {
            ac.lifecycleScope.launch(Dispatchers.Main) {
                val pop = CenterConfirmPop(ac, "", "你的登录已过期，请重新登录", "取消", "立即登录")
                // Comparing against true treats a null result the same as a cancel.
                if (true == pop.showWithResult()) {
                    LoginHelper.loginByType(ac, lastLoginType)
                }
            }
        } else {
            ToastUtils.showLong("你的登录已过期，请重新登录")
        }

    }

    /**
     * 请求 phone_state 权限（不能调用多次 第一次拒绝了 后面就不再请求了 主动去设置中可以获取）
     */
    fun requestPhoneState(context: Context) {
        try {
            // Once the callback reports READ_PHONE_STATE in onDenied, this flag is saved and every
            // later call returns here.
            if (CameraSettings.isDenyPhoneState) return
            // When the permission is already granted, no request is made.
            if (!XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                XXPermissions.with(context)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                                CameraSettings.isDenyPhoneState = true
                            }
                        }

                        override fun onGranted(permissions: List<String>, all: Boolean) {

                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDeviceId(context: Context) {
        // imei md5值
        try {
            // A stored hash is reused; otherwise getImei derives one, which needs
            // READ_PHONE_STATE.
            val deviceImeiMd5 = CameraSettings.deviceImeiMd5
            if (deviceImeiMd5 == null || deviceImeiMd5.isEmpty()) {
                getImei(context)
            } else {
                imeiMd5 = deviceImeiMd5
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ip
        try {
            // Each identifier sits in its own try block, so an exception for one still lets the
            // next be collected; a stored IP wins over a fresh lookup.
            val ip = CameraSettings.deviceIp
            ipAddress = if (ip == null || ip.isEmpty()) {
                DeviceInfoUtils.getIpAddress(context)
            } else {
                ip
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // equipment_code
        try {
            getEquipment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     private fun getEquipment() {
        val deviceEquipment = CameraSettings.deviceEquipment
        // An absent or empty stored equipment value selects the Android ID value; otherwise
        // DeviceUtils supplies a unique device id.
        equipmentCode = if (deviceEquipment.isNullOrEmpty()) {
            androidIdMd5
        } else {
            DeviceUtils.getUniqueDeviceId()
        }
    }

    val androidIdMd5: String
        get() = DeviceIdHelper.androidId

    val oaid: String
        get() = DeviceIdHelper.oaid

    fun getImei(context: Context) {
        try {
            // Without the permission, or with an empty IMEI, imeiMd5 keeps its earlier value.
            if (XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                val imei = DeviceInfoUtils.getImei(context)
                if (imei.isNotEmpty()) {
                    imeiMd5 = HashUtils.Companion.md5(imei)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun appendParams(url: String, map: HashMap<String, Any?>): String {
        // Every pair is prefixed with "&", and the replace then drops the one right after "?".
        // Example: url "a" with {id=5, ip=x} builds "a?&id=5&ip=x" and returns "a?id=5&ip=x"; an
        // empty map returns "a?". Pairs follow HashMap iteration order, and a null value is
        // written as the text null.
        val sb = StringBuilder()
        sb.append(url).append("?")
        for ((key, value) in map) {
            sb.append("&").append(key).append("=").append(value)
        }
        val urlParams = sb.toString()
        return urlParams.replace("?&", "?")
    }


    /**
     * Created on first access with whatever userInfo holds at that moment; later changes arrive
     * through putUser and notifyChanged.
     */
    val userLiveData: MutableLiveData<UserInfo?> by lazy {
        MutableLiveData<UserInfo?>(userInfo)
    }


    fun notifyChanged() {
        // Re-emits the current user, for example after its fields were changed in place; it must
        // be called on the main thread.
        userLiveData.value = userInfo
    }

    // 上传设备信息
    fun upLoadEquipment() {
        val map = HashMap<String, Any?>()
        map["id"] = user?.id
        map["equipmentCode"] = equipmentCode
        map["imei_md5"] = imeiMd5
        map["oaid"] = oaid
        map["android_id_md5"] = androidIdMd5
        map["ip"] = ipAddress
        val url: String = appendParams(
            ApiUrls.buildUrl("/userInfo/saveEquipment"),
            map
        )
        HttpUtil.get(url, null, object : HttpCallback<FreeCount?> {
            override fun onSucceed(response: FreeCount?) {
                // The stored count keeps the smallest value seen. A stored -1 accepts the first
                // server value; after that, only a lower value replaces it. Example: stored 5 and
                // server 3 stores 3; server 7 leaves 5.
                if (response != null) {
                    if (response.isSucceed) {
                        // 获取次数
                        if (CameraSettings.freeCount == -1) {
                            CameraSettings.freeCount = response.data
                        } else {
                            if (response.data < CameraSettings.freeCount) {
                                CameraSettings.freeCount = response.data
                            }
                        }
                    }
                }
            }

            override fun onError(s: String?) {
                LogUtils.v(s)
            }
        })
    }

    fun bindPushAlias() {
        // Prefers the account's uniId, then the equipment code; if both are empty, nothing is
        // bound.
        var uniId = this.uniId
        if (uniId.isNullOrEmpty()) {
            uniId = equipmentCode
        }
        if (uniId.isNullOrEmpty()) {
            return
        }
        bindAlias(App.context, uniId)
    }

    init {
        // Runs once, when the object is first touched, after the field initializers above it, so
        // their null defaults don't overwrite what it loads. Any failure leaves the fields as they
        // were and is ignored.
        try {
            userInfo = GsonUtils.fromJson(CameraSettings.userInfo, UserInfo::class.java)
            token = CameraSettings.token
            TokenManager.getInstance().setToken(token)
        } catch (e: Throwable) {

        }
    }
}
