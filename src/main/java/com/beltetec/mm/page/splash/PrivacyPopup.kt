/*
 * Shows a centered consent dialog whose body text carries clickable spans that open the agreement
 * and privacy URLs in WebActivity. Agreeing records consent, initializes the share and ad SDKs,
 * notifies the delegate and dismisses. Declining only notifies the delegate and dismisses. The
 * binding is inflated lazily and its root is handed to the base class through getBindingRoot.
 */
package com.beltetec.mm.page.splash

import ad.AdManager
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.App
import com.beltetec.mm.config.AdSdkInitializer
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.PrivacyPopupBinding
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.setDebouncedClickListener
import com.lxj.xpopup.util.XPopupUtils
import share.ShareHelper

class PrivacyPopup(
    context: Context,
    val delegate: ChoiceListener,
) : BaseCenterPopup(context) {
    /**
     * Lazy, so inflation happens on first access, from either getBindingRoot or initViews; the
     * container is passed only for layout params, since attachToParent is false and the base class
     * attaches the root.
     */
    private val binding: PrivacyPopupBinding by lazy {
        PrivacyPopupBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun initViews() {
        super.initViews()
        setupPrivacyText()
        binding.agree.setDebouncedClickListener {
            // Consent is stored before any SDK starts, then share, ad SDK and AdManager are
            // initialized in that order, the latter two with the application context.
            CameraSettings.setPrivacyAgree(true)
            ShareHelper.initThirdParty(context)
            AdSdkInitializer.initAdSdk(App.getApp())
            AdManager.init(App.getApp())
            // The delegate runs before dismiss, so it acts while the popup is still showing.
            delegate.onAgree()
            dismiss()
        }
        binding.disagree.setDebouncedClickListener {
            delegate.onDisagree()
            dismiss()
        }
    }

    fun setupPrivacyText() {
        val builder = SpannableStringBuilder("我们深知个人信息对您的重要性，我们会根据您使用具体功能的需要，收集必要的用户信息。修改水印将坚决保障您的隐私信息安全，未经您的同意，我们不会向第三方公司提供。\n\n  请您在使用修改水印相机提供的服务前，请仔细阅读。")
        val userServiceText = SpannableString("《用户协议》")
        // The span covers the whole bracketed title; its updateDrawState turns the paint underline
        // off, while a separate UnderlineSpan is added below.
        userServiceText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context,AppConfig.getAgreementUrl(),"")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 0, userServiceText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        userServiceText.setSpan(
            ForegroundColorSpan(Color.parseColor("")),
            0,
            userServiceText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        userServiceText.setSpan(UnderlineSpan(),0,userServiceText.length,0)
        builder.append(userServiceText)
        builder.append("")
        val privacyText = SpannableString("")
        privacyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context,AppConfig.getPrivacyUrl(),"")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 0, privacyText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText.setSpan(
            ForegroundColorSpan(Color.parseColor("")),
            0,
            privacyText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyText.setSpan(UnderlineSpan(),0,userServiceText.length,0)
        builder.append(privacyText)
        builder.append("，当您选择同意并进入即表示您已充分阅读、理解并接受前述全部内容。我们将严格按照前述政策，为您提供更好的服务。")
        // Without LinkMovementMethod the spans still draw, but taps never reach their onClick.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.text = builder
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * Caps the popup at 80% of screen width: a 1080 px screen gives 864.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }


    /**
     * Called from the button handlers, each one just before dismiss.
     */
    interface ChoiceListener {
        fun onAgree()
        fun onDisagree()
    }

}
