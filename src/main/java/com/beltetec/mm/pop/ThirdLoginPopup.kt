/*
 * Shows a bottom-sheet login popup whose single button starts an external login page through an
 * implicit intent, falling back to ThirdXgnLoginPopup if launching fails. The result arrives
 * asynchronously through LoginSession's loginResult LiveData. When the session state is 1 and a
 * token is present, the token is passed to onLogClick, the session is reset and the popup
 * dismisses. Every action is gated by the agreement checkbox, just as in the other login popup.
 */
package com.beltetec.mm.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.databinding.ThirdLoginLayoutBinding
import com.beltetec.mm.login.LoginSession
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.util.XPopupUtils

class ThirdLoginPopup(
    context: Context,
    val onLogClick: (link: String) -> Unit,
) : BaseBottomPopup(context) {
    private val binding: ThirdLoginLayoutBinding by lazy {
        ThirdLoginLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), bottomPopupContainer, false
        )
    }

    override fun initViews() {
        super.initViews()
        // This runs before the observer is registered, because LiveData replays its latest value
        // to a new observer and the handler reads state and token from the shared session.
        LoginSession.getInstance().reset()

        setupAgreementText()
        setupButtons()
        // The popup is the lifecycle owner, so results are delivered only while it is active.
        LoginSession.getInstance().loginResult.observe(this) {
            // Any state other than 1 is ignored and the popup stays open.
            if (LoginSession.getInstance().state != 1) {
                return@observe
            }
            // A finished attempt without a token shows the session message and leaves the popup
            // open for another try.
            if (LoginSession.getInstance().token.isNullOrEmpty()) {
                val message = LoginSession.getInstance().message
                ToastUtils.showLong(
                    if (message.isNullOrEmpty()) "" else message
                )
                return@observe
            }
            LoginSession.getInstance().token?.let { onLogClick(it) }
            // Resetting after delivery keeps a later emission from handing the same token to
            // onLogClick again.
            LoginSession.getInstance().reset()
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        ReporterUtil.reportEvent("login.IM")
    }

    private fun setupAgreementText() {
        if (binding == null) return

        val sb = SpanUtils.with(binding.tvAgreement)
            .append("")
            .append("《用户协议》")
            .setClickSpan(Color.parseColor(""), false) {
                WebActivity.start(context, AppConfig.getAgreementUrl(), "")
            }.append("")
            .append("")
            .setClickSpan(Color.parseColor(""), false) {
                WebActivity.start(context, AppConfig.getPrivacyUrl(), "")
            }.create()

        binding.tvAgreement.text = sb
        binding.tvAgreement.setMovementMethodDefault()

    }

    private fun setupButtons() {
        arrayOf(binding.privacy, binding.tvAgreement).forEach {
            it?.setOnClickListener {
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.loginXgn.setOnClickListener {
            if (binding.ivCheck.isSelected) {
                // runCatching turns a failed startActivity, such as no activity handling the
                // action, into the fallback popup instead of a crash.
                runCatching {
                    // 直接跳转，失败时改为弹窗
                    val intent = Intent("water.hcn.login.page").apply {
                        // This tells the receiving login page which app made the request.
                        putExtra("from_package", binding.loginXgn.context.packageName)
                        setPackage("")
                    }
                    binding.loginXgn.context.startActivity(intent)
                }.onFailure {
                    PopupHelper.showPopup(
                        ThirdXgnLoginPopup(
                            context,
                        )
                    )
                }
            } else {
                ToastUtils.showShort("请先同意所有协议")
            }
        }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    /**
     * The sheet may grow to the full app height.
     */
    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }
}
