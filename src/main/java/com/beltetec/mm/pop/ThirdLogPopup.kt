/*
 * Shows a bottom-sheet login chooser in which every login option first checks whether the
 * agreement checkbox (ivCheck's selected state) is on. If it is, the option calls onLogClick with
 * a SHARE_MEDIA value and dismisses; if not, it shows a toast. initViews builds the agreement text
 * and then wires the buttons. Which rows are visible depends on showTourists, AppOnlineConfig
 * flags and the share channel prefix.
 */
package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.databinding.PwLoglayoutBinding
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import share.ShareHelper

/**
 * 第三方登录弹窗
 */
class ThirdLogPopup(
    context: Context,
    val showTourists: Boolean? = true,
    val onLogClick: (platform: SHARE_MEDIA) -> Unit
) : BaseBottomPopup(context) {

    /**
     * The layout is inflated lazily on first access, from initViews or getBindingRoot. It is not
     * attached to bottomPopupContainer here; its root is handed to the base class through
     * getBindingRoot.
     */
    private val binding: PwLoglayoutBinding by lazy {
        PwLoglayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun initViews() {
        super.initViews()

        setupAgreementText()
        setupButtons()
    }

    override fun onDetach() {
        super.onDetach()
        // Reports "login.IM" whenever the popup detaches, whichever control closed it.
        ReporterUtil.reportEvent("login.IM")
    }

    private fun setupAgreementText() {
        if (binding == null) return

        val sb = SpanUtils.with(binding.tvAgreement)
            .append("")
            .append("《用户协议》")
            .setClickSpan(android.graphics.Color.parseColor(""), false) {
                WebActivity.start(context, AppConfig.getAgreementUrl(), "")
            }.append("")
            .append("")
            .setClickSpan(android.graphics.Color.parseColor(""), false) {
                WebActivity.start(context, AppConfig.getPrivacyUrl(), "")
            }.create()

        binding.tvAgreement.text = sb
        binding.tvAgreement.setMovementMethodDefault()

        // Only an explicit false hides these views; null behaves like true. When the checkbox is
        // hidden, it is preselected so the remaining buttons pass the agreement check without user
        // input.
        if (showTourists == false) {
            binding.ivYouke.hideView()
            binding.tvYouke.hideView()
            binding.tvAgreement.hideView()
            binding.ivCheck.hideView()
            binding.ivCheck.isSelected = true
            binding.tvTitle.hideView()
        }
    }

    private fun setupButtons() {
        // Tapping either view toggles acceptance. The agreement text also carries click spans, so
        // a tap on a link both opens the page and flips the checkbox.
        arrayOf(binding.privacy, binding.tvAgreement).forEach {
            it?.setOnClickListener {
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            }
        }
        if (AppOnlineConfig.isOpenIdLoginEnabled) {// 是否开启账号登录功能
            binding.accountLogin.showView()
            binding.accountLogin.setDebouncedClickListener {
                if (binding.ivCheck.isSelected) {
                    // EMAIL is the value this popup sends for account login.
                    onLogClick(SHARE_MEDIA.EMAIL)
                    dismiss()
                } else {
                    ToastUtils.showShort("请先同意所有协议")
                }
            }
        } else {
            binding.accountLogin.hideView()
        }
        // The guest row is only hidden here; its click listener below is still registered.
        if (AppOnlineConfig.isBlockMode2 || ShareHelper.getChannel().startsWith("activation_")) {
            binding.viewTourists.hideView()
        }
        binding.viewTourists.setOnClickListener {
            if (binding.ivCheck.isSelected) {
                // MORE is the value this popup sends for guest login.
                onLogClick(SHARE_MEDIA.MORE)
                dismiss()
            } else {
                ToastUtils.showShort("请先同意所有协议")
            }
        }
        binding.viewQq.setOnClickListener {
            if (binding.ivCheck.isSelected) {
                onLogClick(SHARE_MEDIA.QQ)
                dismiss()
            } else {
                ToastUtils.showShort("请先同意所有协议")
            }
        }
        binding.viewWechat.setOnClickListener {
            if (binding.ivCheck.isSelected) {
                onLogClick(SHARE_MEDIA.WEIXIN)
                dismiss()
            } else {
                ToastUtils.showShort("请先同意所有协议")
            }
        }
        // Closing dismisses without calling onLogClick.
        binding.ivClose.setOnClickListener {
            dismiss()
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
