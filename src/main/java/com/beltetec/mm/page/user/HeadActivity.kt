/*
 * Account screen that shows the stored user's avatar, nickname and bound-platform label, or guest
 * defaults when no user is stored, and handles logout, account cancellation, a personalization
 * switch and third-party binding. Binding goes from ThirdBindPopup to ShareHelper.authorize with
 * this activity as the UMAuthListener; onActivityResult hands the result to UMShareAPI, and
 * onComplete posts the platform profile, stores the returned user and redraws through initData.
 * Logout, a successful binding and a successful cancellation all set the shared updated flag,
 * which finish turns into a RESULT_OK reply. Network callbacks return to the main thread through
 * lifecycleScope or the activity's own MainScope before touching views or the user store.
 */
package com.beltetec.mm.page.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.gd.baselib.base.BaseWebApiBean
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityHeadBinding
import com.beltetec.mm.pop.ThirdBindPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.loadCircleImage
import com.beltetec.mm.utils.showView
import com.beltetec.mm.widget.TouristLogoutDialog
import com.suke.widget.SwitchButton
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import api.ApiUrls
import http.HttpUtil
import callback.HttpCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import share.ShareHelper
import kotlin.coroutines.CoroutineContext

class HeadActivity : BaseActivity(), CoroutineScope, UMAuthListener {

    /**
     * Backs the CoroutineScope implementation, so the bare launch calls in cancelAccount run on
     * the main dispatcher; onDestroy cancels it, so launches still pending after destruction are
     * dropped.
     */
    val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Stays null until bindingRoot inflates the layout, which is why the view code reaches it only
     * through safe calls.
     */
    private var binding: ActivityHeadBinding? = null
    override fun bindingRoot(): View {
        binding = ActivityHeadBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.RED);
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * This overload runs only for activities that use persistable state, so it repeats the status
     * bar color.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        BarUtils.setStatusBarColor(this, Color.RED);
    }

    override fun initView() {
        binding?.run {
            // The channel comparison ignores case, so a channel of "VIVO" also hides the
            // personalization group.
            if ("vivo".equals(CameraSettings.appChannel, true)) {
                personalizationGroup.hideView()
            } else {
                personalizationGroup.showView()
            }
            btnQuit.setOnClickListener(::handleLogoutClick)
            btnLogout.setOnClickListener(::handleCancelAccountClick)
            ibAuto.apply {
                // The saved value is set before the listener is attached, so restoring the switch
                // does not write the setting back.
                isChecked = CameraSettings.isAutoCc()
                setOnCheckedChangeListener(::onPersonalizationChanged)
            }
            viewBind.setOnClickListener(::handleThirdBindClick)
            ivBack.setOnClickListener(::handleBackClick)
        }
    }

    override fun initData() {
        // If no user is stored, the elvis branch shows the guest avatar, the "游客" nickname and the
        // bind prompt.
        UserManager.user?.run {
            binding?.run {
                if (headPic.isNullOrEmpty()) {
                    ivHead.setImageResource(R.drawable.avatar)
                } else {
                    ivHead.loadCircleImage(headPic)
                }
                tvNickname.text = nickName
                // 1: WeChat, 2: QQ, 4: phone number
                tvTipBind.text = when (bindPlatformType ?: 0) {
                    1 -> {
                        tvTipBind.setTextColor(Color.parseColor("#ff333333"))
                        tvTipBind.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "微信"
                    }

                    2 -> {
                        tvTipBind.setTextColor(Color.parseColor("#ff333333"))
                        tvTipBind.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "QQ"
                    }

                    4 -> {
                        tvTipBind.setTextColor(Color.parseColor("#ff333333"))
                        tvTipBind.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "电话号码"
                    }

                    else -> "立即绑定"
                }
            }
        } ?: run {
            binding?.let {
                it.ivHead.setImageResource(R.drawable.avatar)
                it.tvNickname.text = "游客"
                it.tvTipBind.text = "立即绑定"
            }
        }
    }

    /**
     * Set by logout, successful binding and successful cancellation; read only in finish.
     */
    var updated = false
    override fun finish() {
        // The update extra is attached only when something changed; otherwise the caller gets
        // whatever result was set before.
        if (updated) {
            val intent = Intent()
            intent.putExtra("update", true)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    //第三方登录
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding to UMShareAPI is what lets an authorization started by ShareHelper.authorize
        // reach onComplete or onError here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(share_media: SHARE_MEDIA?) {
    }

    /**
     * When the platform returns no data map, nothing is sent.
     */
    override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: MutableMap<String, String>?) {
        map?.let {
            val body = hashMapOf<String, String?>()
            body["nickname"] = map["name"]
            body["headImg"] = map["iconurl"]

            // WeChat adds both union and open ids, QQ adds only its open id, and any other
            // platform sends just the nickname and avatar.
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> {
                    body["wxUnionId"] = map["unionid"]
                    body["wxAppOpenId"] = map["openid"]
                }

                SHARE_MEDIA.QQ -> {
                    body["qqOpenId"] = map["openid"]
                }

                else -> {}
            }
            HttpUtil.post(
                ApiUrls.buildUrl("/v2/account/updateUserBinding"),
                JSONObject(body as Map<*, *>),
                null,
                object : HttpCallback<UserInfoResponse?> {
                    override fun onSucceed(response: UserInfoResponse?) {
                        // The launch moves the store update and redraw onto the main dispatcher,
                        // and it is cancelled once the activity is destroyed.
                        lifecycleScope.launch {
                            if (response != null && response.isSucceed) {
                                UserManager.putUser(response.data)
                                updated = true
                                initData()
                            } else {
                                // Uses the server's error message, or "绑定失败" when that message is
                                // null or empty.
                                ToastUtils.showShort(response?.errormsg.let { if (it.isNullOrEmpty()) "绑定失败" else it })
                            }
                        }
                    }

                    override fun onError(message: String?) {
                        lifecycleScope.launch {
                            // Skips the toast once the activity is finishing.
                            if (!isFinishing) ToastUtils.showShort(message)
                        }
                    }
                })

        }
    }

    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
        ToastUtils.showShort("登录失败，请稍后再试" + throwable?.message)
    }

    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
    }

    private fun handleLogoutClick(v: View) {
        // The elvis operator binds tighter than ==, so a null loginType becomes -1 and takes the
        // plain logout path. Only a VIP user with loginType 0 sees the dialog, which offers
        // binding instead of logging out.
        if (UserManager.isVip && UserManager.user?.loginType ?: -1 == 0) {
            ReporterUtil.reportEvent("youke.tuichu.zhanghao.IM")

            val dialog = TouristLogoutDialog(ctx = this) {
                val popup = ThirdBindPopup(context) {
                    ShareHelper.authorize(it, this@HeadActivity, this@HeadActivity)
                }
                PopupHelper.showPopupWithFlag(popup, false)
            }
            dialog.show()
        } else {
            // Plain logout: clearing the user makes initData show the guest defaults, and finish
            // then reports the change to the caller.
            updated = true

            UserManager.putUser(null)
            initData()
            finish()

        }
    }

    private fun handleCancelAccountClick(v: View) {
        // Does nothing when no one is logged in.
        if (UserManager.isLogIn) cancelAccount()
    }

    private fun onPersonalizationChanged(view: SwitchButton, isChecked: Boolean) {
        CameraSettings.setAutoCc(isChecked)
    }

    private fun handleThirdBindClick(v: View) {
        // An already bound account gets no binding popup.
        if (UserManager.isBind) return
        val popup = ThirdBindPopup(context) {
            ShareHelper.authorize(it, this@HeadActivity, this@HeadActivity)
        }
        PopupHelper.showPopupWithFlag(popup, false)
    }

    private fun handleBackClick(v: View) {
        finish()
    }

    /**
     * Sends the current user's id as a query parameter; on success it clears the stored user and
     * finishes with the update result. A failed response and a network error show the same toast.
     */
    fun cancelAccount() {
        HttpUtil.get(
            ApiUrls.buildUrl("/userInfo/cancellation?id=${UserManager.user?.id}"),
            null,
            object : HttpCallback<BaseWebApiBean?> {
                override fun onSucceed(bean: BaseWebApiBean?) {
                    launch {
                        if (bean?.isSucceed != true) {
                            ToastUtils.showShort("注销失败，请稍后再试")
                            return@launch
                        }
                        ToastUtils.showShort("账号注销成功")
                        UserManager.putUser(null)
                        updated = true
                        finish()
                    }
                }

                override fun onError(s1: String?) {
                    launch { ToastUtils.showShort("注销失败，请稍后再试") }
                }
            })

    }


}
