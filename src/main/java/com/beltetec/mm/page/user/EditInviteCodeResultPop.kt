/*
 * Confirms a bind to the user found for an invite code and sends the change of inviter to the
 * server. showResult stores the user and code before showing, and onCreate reads them to load the
 * avatar, mask the nickname and show the code. It switches the title when the current user already
 * has an inviter. Confirm posts the code with a progress HUD. ModifyInviterCallback, on the main
 * thread, counts only a success flag with data "1" as bound; it then dismisses, refreshes the user
 * and fires success, and otherwise shows the server message or a fallback.
 */
package com.beltetec.mm.page.user

import http.HttpUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.beltetec.mm.beans.ModifyInviteCode
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.EditInviteCodeResultPopLayoutBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.core.CenterPopupView
import api.ApiUrls
import callback.HttpCallback
import org.json.JSONObject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class EditInviteCodeResultPop(val ctx: Context) : CenterPopupView(ctx) {

    lateinit var viewBinding: EditInviteCodeResultPopLayoutBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding.cancelBtn.setOnClickListener(this::onCloseClick)
        viewBinding.commitBtn.setOnClickListener(this::onConfirmClick)
        Glide.with(ctx).load(userInfo?.headPic).into(viewBinding.head)

        // Show only the first character of the nickname, mask the rest
        var user: String? = userInfo?.nickName
        // Masks all but the first character and keeps the length, e.g. "Tom" becomes "T**"; a
        // one-character, empty or null nickname is shown unchanged.
        if (!user.isNullOrEmpty() && user.length != 1) {
            var s = "${user[0]}"
            while (s.length < user.length) {
                s += "*"
            }
            viewBinding.user.text = s
        } else {
            viewBinding.user.text = userInfo?.nickName
        }

        viewBinding.inviteCode.text = "邀请码：$inviteCode"

        //已经绑定过。。。
        val invitedBy = UserManager.user?.invitedBy
        // With no inviter yet, the group stays as the layout sets it and the title keeps its
        // default text.
        if (!invitedBy.isNullOrEmpty()) {
            viewBinding.invitedGroup.visibility = View.VISIBLE
            viewBinding.title.text = "当前已绑定邀请用户,是否需要重新绑定？"
        }

    }

    override fun addInnerContent() {
        viewBinding = EditInviteCodeResultPopLayoutBinding.inflate(
            LayoutInflater.from(ctx), centerPopupContainer, true
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        modifyInviter()
    }

    /**
     * Both stay null unless showResult sets them; a null inviteCode is posted as an empty string.
     */
    var userInfo: UserInfo? = null
    var inviteCode: String? = null

    fun modifyInviter() {
        val hud: KProgressHUD = KProgressHUD.create(context)
        hud.show()
        val url = ApiUrls.buildUrl("/v2/account/modifyInviter")
        val params = HashMap<String, String>()
        params["inviteCode"] = inviteCode ?: ""
        // The body is a JSON object with the single key inviteCode.
        HttpUtil.post(url, JSONObject(params), null, ModifyInviterCallback(hud, this))
    }

    /**
     * dismissCallBack runs on every dismiss. success runs only after a bind the server confirms,
     * and only after dismiss, so dismissCallBack fires first.
     */
    var dismissCallBack: (() -> Unit)? = null
    var success: (() -> Unit)? = null

    /**
     * Both fields are assigned before the builder runs because onCreate() reads them.
     */
    fun showResult(user: UserInfo?, inviteCode: String?) {
        this.userInfo = user
        this.inviteCode = inviteCode
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .isRequestFocus(true)
            .hasStatusBar(true)
            .hasNavigationBar(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .isViewMode(false)
            .isLightStatusBar(true)
            .asCustom(this)
            .show()
    }

    /**
     * Every call to dismiss(), including the one after a successful bind, fires dismissCallBack.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallBack?.invoke()
    }

    class ModifyInviterCallback(
        private val hud: KProgressHUD,
        private val pop: EditInviteCodeResultPop
    ) : HttpCallback<ModifyInviteCode> {

        override fun onSucceed(result: ModifyInviteCode) {
            MainScope().launch {
                hud.dismiss()
                // A success flag with any data other than "1", including null, counts as a
                // failure.
                if (result.isSucceed && "1".equals(result.data, true)) {
                    ToastUtils.showShort("邀请码绑定成功")
                    pop.dismiss()
                    UserManager.refreshUserInfo()
                    pop.success?.invoke()
                } else {
                    val errormsg = result.errormsg
                    // A null or empty errormsg falls back to the generic failure text.
                    ToastUtils.showShort(errormsg?.takeIf { it.isNotEmpty() } ?: "邀请码绑定失败")
                }
            }
        }

        /**
         * Errors only close the HUD, so the popup stays open for another try.
         */
        override fun onError(msg: String?) {
            ToastUtils.showShort(msg)
            hud.dismiss()
        }
    }

}
