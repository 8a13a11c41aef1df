/*
 * Collects an invite code in a centered popup, checks it locally and then asks the server which
 * user owns it. Confirm rejects an empty code or the current user's own code, then bindInviteCode
 * shows a progress HUD and sends a GET. InviteQueryCallback closes the HUD and, on the main
 * thread, refuses a code whose owner is already the current inviter, or else opens
 * EditInviteCodeResultPop with the found user and dismisses this popup. The scan button reports an
 * event, opens the scan screen and dismisses.
 */
package com.beltetec.mm.page.user

import http.HttpUtil
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.EditInviteCodePopLayoutBinding
import com.beltetec.mm.utils.ReporterUtil
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.core.CenterPopupView
import api.ApiUrls
import callback.HttpCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import java.net.URLEncoder

class EditInviteCodePop(val ctx: Context) : CenterPopupView(ctx) {

    /**
     * Set in addInnerContent and read by onCreate, so the content must be added before onCreate
     * runs or the lateinit access throws.
     */
    lateinit var viewBinding: EditInviteCodePopLayoutBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding.cancelBtn.setOnClickListener(this::onCloseClick)
        viewBinding.commitBtn.setOnClickListener(this::onConfirmClick)
        viewBinding.scan.setOnClickListener(this::onScanClick)
    }

    override fun addInnerContent() {
        viewBinding = EditInviteCodePopLayoutBinding.inflate(
            LayoutInflater.from(ctx), centerPopupContainer, true
        )
    }

    private fun onScanClick(view: View) {
        ReporterUtil.reportEvent("wode.yaoqingma.saoma.CK")
        ctx.startActivity(Intent(ctx, ScanCodePageActivity::class.java))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val inviteCode: String? = viewBinding.tvContent.text?.toString()
        // An empty field gives an empty string and a null text gives null; both stop here with a
        // toast and no request.
        if (inviteCode.isNullOrEmpty()) {
            Toast.makeText(ctx, "请输入邀请码", Toast.LENGTH_LONG).show()
            return
        }
        val user: UserInfo? = UserManager.user
        // The check ignores case, so "ab12" also blocks "AB12"; with no logged-in user the right
        // side is null, the comparison is false and the lookup goes ahead.
        if (inviteCode.equals(user?.inviteCode, ignoreCase = true)) {
            Toast.makeText(ctx, "不能绑定自己", Toast.LENGTH_LONG).show()
            return
        }
        bindInviteCode(inviteCode)
    }

    fun bindInviteCode(inviteCode: String) {
        val hud: KProgressHUD = KProgressHUD.create(context)
        hud.show()
        // The code is URL-encoded into the query, so for example "a b&c" is sent as "a+b%26c" and
        // cannot break the query string.
        val url = "${ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode")}?inviteCode=${URLEncoder.encode(inviteCode, "UTF-8")}"
        HttpUtil.get(url, null, InviteQueryCallback(hud, this, inviteCode))
    }

    fun showPopup() {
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
            .asCustom(this).show()
    }

    class InviteQueryCallback(
        private val hud: KProgressHUD,
        private val pop: EditInviteCodePop,
        private val inviteCode: String
    ) : HttpCallback<UserInfoResponse> {

        override fun onSucceed(result: UserInfoResponse) {
            hud.dismiss()
            // Toasts and popup changes go through the main dispatcher, whatever thread delivered
            // the callback.
            MainScope().launch {
                if (result.isSucceed) {
                    val user: UserInfo? = UserManager.user
                    val invitedBy = user?.invitedBy ?: ""
                    // A match means the current user is already bound to this code's owner, so the
                    // flow stops here and this popup stays open.
                    if (invitedBy.equals(result.data.id, ignoreCase = true)) {
                        ToastUtils.showShort("是当前邀请用户，不能重复绑定")
                        return@launch
                    }

                    // The result popup is shown before dismiss() is called on this one.
                    EditInviteCodeResultPop(pop.ctx).showResult(result.data, inviteCode)
                    pop.dismiss()
                } else {
                    // A failed lookup leaves this popup open so another code can be entered.
                    ToastUtils.showShort("验证码错误，请重新输入")
                }
            }
        }

        override fun onError(msg: String?) {
            ToastUtils.showShort(msg)
            hud.dismiss()
        }
    }
}
