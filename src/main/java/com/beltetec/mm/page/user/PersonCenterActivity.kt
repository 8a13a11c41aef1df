/*
 * The person-centre screen shows either the logged-in user or a login prompt, along with VIP
 * status and the invite code, and it builds the settings rows. UserManager.userLiveData drives the
 * display. buyVip is reached from several buttons and goes through login, then a bind prompt for
 * unbound guests, before opening the pay page. payAfterLogin carries the pay request across the
 * login.
 */
package com.beltetec.mm.page.user

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ItemSettingBinding
import com.beltetec.mm.databinding.WmsActivityPersonCenterBinding
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.pop.ThirdBindPayTipsPopup
import com.beltetec.mm.pop.ThirdLogPopup
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.loadCircleImage
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 个人中心：用户信息、会员、邀请码和设置入口
 * The person centre: the user (or the login choices), VIP, invite codes and the settings rows.
 * With extra "thirdLoginBuyVIP" it logs in first, then opens the pay page.
 */
class PersonCenterActivity : BaseActivity() {

    private val binding by lazy { WmsActivityPersonCenterBinding.inflate(layoutInflater) }

    /** 登录后去开通会员 Open the pay page once a login completes. */
    private var payAfterLogin = false

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // Logged-in users go to HeadActivity; everyone else gets the login choices.
        binding.loginClickLayer.setDebouncedClickListener {
            if (UserManager.isLogIn) startActivity(Intent(this, HeadActivity::class.java)) else showLogin()
        }
        binding.vipLl.setDebouncedClickListener { buyVip() }
        binding.ktView.setDebouncedClickListener { buyVip() }
        binding.syjcGroup.setDebouncedClickListener { UseCourseActivity.start(this) }
        // Both invite actions need a login. Without one they show the login choices and do not
        // remember the action.
        binding.sryqm.setDebouncedClickListener {
            if (UserManager.isLogIn) EditInviteCodePop(this).showPopup() else showLogin()
        }
        binding.goInvite.setDebouncedClickListener {
            if (UserManager.isLogIn) EditInviteCodeMemberPop(this).showPopup() else showLogin()
        }
        binding.codeCopy.setOnClickListener {
            // With no user or no code, the clipboard gets an empty string, and the toast still
            // shows.
            ClipboardUtils.copyText(UserManager.user?.inviteCode.orEmpty())
            ToastUtils.showShort("邀请码已复制")
        }
        // Each row is inflated straight into its group, so the order on screen is the order of
        // these calls.
        addRow(binding.actionGrup1, "相机设置") { startActivity(Intent(this, CameraSettingActivity::class.java)) }
        addRow(binding.actionGrup1, "意见反馈") { FeedBackActivity.launch(this) }
        addRow(binding.actionGrup1, "联系客服") { CustomerServiceHelper.openCustomerService(this) }
        addRow(binding.actionGrup2, "用户协议") { WebActivity.start(this, AppConfig.getAgreementUrl(), "用户协议") }
        addRow(binding.actionGrup2, "隐私政策") { WebActivity.start(this, AppConfig.getPrivacyUrl(), "隐私政策") }
        addRow(binding.actionGrup2, "关于我们") { startActivity(Intent(this, AboutActivity::class.java)) }
    }

    override fun initData() {
        // The observer repaints on every user change. When a login completes after buyVip asked
        // for one, the flag is cleared first, so the pay page opens only once.
        UserManager.userLiveData.observe(this) { user ->
            showUser(user)
            if (user != null && payAfterLogin) {
                payAfterLogin = false
                buyVip()
            }
        }
        // The observer is registered before this check, so if buyVip has to ask for a login, the
        // later login still reaches the pay page.
        if ("thirdLoginBuyVIP" == intent.getStringExtra("extra")) buyVip()
    }

    override fun onResume() {
        super.onResume()
        // The bind check runs each time the screen resumes while a user is logged in.
        if (UserManager.isLogIn) AccountHelper.checkThirdBind(this)
    }

    private fun addRow(group: LinearLayout, title: String, onClick: () -> Unit) {
        val row = ItemSettingBinding.inflate(layoutInflater, group, true)
        row.tvSetting.text = title
        row.root.setDebouncedClickListener { onClick() }
    }

    private fun showUser(user: UserInfo?) {
        if (user == null) {
            binding.ivAvatar.setImageResource(R.drawable.avatar)
            binding.tvTitle.text = "点击登录"
            binding.tvSummary.text = ""
            binding.vipEndText.text = "未开通会员"
            binding.ktText.text = "开通"
            binding.loginInvite.hideView()
            binding.noLoginInvite.showView()
            return
        }
        // An empty or missing head picture falls back to the bundled avatar.
        if (user.headPic.isNullOrEmpty()) binding.ivAvatar.setImageResource(R.drawable.avatar)
        else binding.ivAvatar.loadCircleImage(user.headPic)
        binding.tvTitle.text = user.nickName
        binding.tvSummary.text = "ID：${UserManager.uniId.orEmpty()}"
        // Lifetime VIP is checked first, so it shows 永久会员 rather than a day count even when isVip
        // is also true.
        binding.vipEndText.text = when {
            UserManager.isInfinityVip -> "永久会员"
            UserManager.isVip -> "会员剩余${user.vipLeftDays()}天"
            else -> "未开通会员"
        }
        // Members are offered 续费, everyone else 开通.
        binding.ktText.text = if (UserManager.isVip) "续费" else "开通"
        binding.inviteCode.text = user.inviteCode
        binding.loginInvite.showView()
        binding.noLoginInvite.hideView()
    }

    /** 登录方式：游客 0、微信 1、QQ 2 The login choices, through LoginHelper.loginByType. */
    private fun showLogin() {
        // Any other platform the popup returns is ignored.
        PopupHelper.showPopup(ThirdLogPopup(this) { platform ->
            when (platform) {
                SHARE_MEDIA.MORE -> LoginHelper.loginByType(this, 0)
                SHARE_MEDIA.WEIXIN -> LoginHelper.loginByType(this, 1)
                SHARE_MEDIA.QQ -> LoginHelper.loginByType(this, 2)
                else -> {}
            }
        })
    }

    /**
     * 未登录先登录；未绑定的游客先提示绑定（去账号页）或直接开通
     * Not logged in: log in first. A guest with no bound account is offered binding (the account page) or paying.
     */
    private fun buyVip() {
        // The flag makes the userLiveData observer call buyVip again once a user arrives.
        if (!UserManager.isLogIn) {
            payAfterLogin = true
            showLogin()
            return
        }
        // loginType 0 is the guest type, matching the 0 passed to loginByType for MORE. The
        // popup's result "bind" opens HeadActivity, and any other result opens the pay page.
        if (UserManager.user?.loginType == 0 && !UserManager.isBind) {
            PopupHelper.showPopup(ThirdBindPayTipsPopup(this) {
                if (it == "bind") startActivity(Intent(this, HeadActivity::class.java))
                else WebPayActivity.start(this, "mine")
            })
        } else {
            WebPayActivity.start(this, "mine")
        }
    }
}
