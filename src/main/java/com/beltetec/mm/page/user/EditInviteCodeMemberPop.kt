/*
 * Centered XPopup dialog built around an inflated layout, where cancel closes it and commit opens
 * an in-app web page. clickInvite looks up a user by invite code over HTTP and shows a progress
 * HUD during the request. On a successful response it opens EditInviteCodeResultPop with the
 * returned data and closes itself; otherwise it shows an error toast. showPopup wraps this view in
 * an XPopup builder and shows it.
 */
package com.beltetec.mm.page.user

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.databinding.EditInviteCodeMemberPopLayoutBinding
import com.beltetec.mm.page.web.WebActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.core.CenterPopupView
import api.ApiUrls
import http.HttpUtil
import callback.HttpCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import java.net.URLEncoder

class EditInviteCodeMemberPop(val ctx: Context) : CenterPopupView(ctx) {

    lateinit var viewBinding: EditInviteCodeMemberPopLayoutBinding

    override fun onCreate() {
        super.onCreate()
        // viewBinding is lateinit and is assigned only in addInnerContent, so that method must
        // have run before these lines or access throws.
        viewBinding.cancelBtn.setOnClickListener { dismiss() }
        viewBinding.commitBtn.setOnClickListener {
            WebActivity.start(ctx, ApiUrls.buildUrl("/h5/pages/income"), "邀请赚钱", true)
        }
    }

    override fun addInnerContent() {
        // Inflated with attachToParent set to true, into centerPopupContainer.
        viewBinding = EditInviteCodeMemberPopLayoutBinding.inflate(LayoutInflater.from(ctx), centerPopupContainer, true)
    }

    fun clickInvite(inviteCode: String) {
        val id = KProgressHUD.create(context)
        id?.show()
        HttpUtil.get(
            ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode") + "?inviteCode=${URLEncoder.encode(inviteCode, "UTF-8")}",
            null,
            object : HttpCallback<UserInfoResponse> {
                override fun onError(message: String?) {
                    ToastUtils.showShort(message)
                    id?.dismiss()
                }

                override fun onSucceed(t: UserInfoResponse) {
                    // The HUD is dismissed on both the error and the success path, before any
                    // further UI work.
                    id?.dismiss()
                    // MainScope runs the block on the main dispatcher, so the popup and toast work
                    // happens on the main thread whichever thread delivers the callback.
                    MainScope().launch {
                        if (t.isSucceed) {
                            // The result popup opens with the returned data and code before dismiss() is
                            // called on this one.
                            EditInviteCodeResultPop(ctx).showResult(t.data, inviteCode)
                            dismiss()
                        } else {
                            // 失败
                            ToastUtils.showShort("验证码错误，请重新输入")
                        }
                    }

                }

            })
    }

    fun showPopup() {
        val popup = XPopup.Builder(context)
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
        popup.show()
    }

}
