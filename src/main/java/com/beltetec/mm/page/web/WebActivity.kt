/*
 * Hosts a web page in a NiceWebView, adding the user's access token as a header when one is
 * stored, and styles the toolbar from the page title and its meta tags. The page sends commands
 * through the JS bridge default handler, and handleJsCommand dispatches each one by cmd to WeChat
 * binding, event reporting, sharing, watermark or user-data replies, or a purchase. A purchase
 * runs through startPayWithCheck and then startPay, which ignores repeat taps and routes by payWay
 * to Alipay (6, or 7 with an optional auto-renew prompt), WeChat (9) or the Ipaynow plugin for any
 * other value. Results return through handlePayResult, the static WXPayEntryActivity callback or
 * the ReceivePayResult overrides, and all of them read currentPayInfo for analytics. initView has
 * to run before initData, because webView is lateinit and is created there.
 */
package com.beltetec.mm.page.web

import http.HttpUtil
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.HttpCallback
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.beans.PayInfo
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.WebActivityBinding
import com.beltetec.mm.page.user.HeadActivity
import com.beltetec.mm.pop.ThirdBindPayTipsPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.ScopeBottomPop
import com.beltetec.mm.utils.ViewModelUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.wxapi.WXOwnPayEntryActivity
import com.beltetec.mm.wxapi.own.PayState
import com.beltetec.mm.wxapi.own.WXPayEntryActivity
import com.beltetec.wms.views.SharePopViewForInvite
import com.ipaynow.plugin.api.IpaynowPlugin
import com.ipaynow.plugin.manager.route.dto.ResponseParams
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult
import com.kaopiz.kprogresshud.KProgressHUD
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.AnalyticsConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import share.ShareHelper
import java.util.HashMap
import kotlin.math.abs

/**
 * Implements ReceivePayResult so the Ipaynow plugin, once given this activity as its receiver,
 * reports back through onIpaynowTransResult and onPluginError.
 */
open class WebActivity:BaseActivity(),ReceivePayResult {
    /**
     * Created in initView and released in onDestroy, so any access before initView throws.
     */
    private lateinit var webView: NiceWebView
    /**
     * Set by startPay to the payment being attempted and read by every result handler. When
     * useDisCount and holdState are both true, only the discount event is reported, because
     * useDisCount is checked first.
     */
    private var currentPayInfo: PayInfo? = null
    /**
     * Time in milliseconds of the last startPay call that got through. The initial 0 lets the
     * first call pass, since the gap from 0 is far over 3000.
     */
    private var lastPayTime = 0L
    companion object{
        const val EXTRA_URL_KEY = "extra_url"
        const val EXTRA_TITLE_KEY = "extra_title"
        const val USE_WEB_TITLE_KEY = "use_web_title"
        /**
         * A null or empty title hides the toolbar in initView and shows the pop view, which closes
         * the page, in its place.
         */
        fun start(context: Context, url:String, title:String? = "", useWebTitle:Boolean = false){
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL_KEY, url)
            intent.putExtra(EXTRA_TITLE_KEY, title)
            intent.putExtra(USE_WEB_TITLE_KEY, useWebTitle)
            context.startActivity(intent)
        }
    }
    /**
     * Built on first use in payByWechat. The nullable type makes sendReq go through ?., and a null
     * result counts as a failed send.
     */
    private val wxApi: IWXAPI? by lazy {
         WXAPIFactory.createWXAPI(this, "").apply {
            registerApp("")
        }
    }
    /**
     * Initialised with this activity the first time an Ipaynow order arrives in the orderLiveData
     * observer.
     */
    private val payPlugin: IpaynowPlugin by lazy {
        IpaynowPlugin.getInstance().unCkeckEnvironment().init(this)
    }
    private val viewModel: WebViewModel by lazy {
        ViewModelUtil.get(this,WebViewModel::class.java)
    }
    private val binding: WebActivityBinding by lazy {
        WebActivityBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The url, title and flag below are read lazily from the starting intent, each on its first
     * access.
     */
    private val url: String? by lazy {
        intent.getStringExtra(EXTRA_URL_KEY)
    }

    private val titleText: String? by lazy {
        intent.getStringExtra(EXTRA_TITLE_KEY)
    }

    private val useWebTitle: Boolean by lazy {
        intent.getBooleanExtra(USE_WEB_TITLE_KEY, false)
    }

    /**
     * Cancellable, so the user can dismiss it before loadFinished does.
     */
    private val loadingHud: KProgressHUD by lazy {
        KProgressHUD.create(this).setCancellable(true)
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    /**
     * With a null or empty url this returns before the title and finish hooks, the bridge handler
     * and the order observer are installed, so the page can send no commands.
     */
    override fun initData() {
        val targetUrl = url
        if (targetUrl.isNullOrEmpty()) return
        // When a token is stored it is sent as the access-token header on this first load only.
        if (targetUrl.contains("") && !UserManager.userToken.isNullOrEmpty()) {
            val headers = HashMap<String, String>()
            headers["access-token"] = UserManager.userToken
            webView.loadUrl(targetUrl, headers)
        } else {
            webView.loadUrl(targetUrl)
        }
        loadingHud.show()

        // Picks the title in order: page title, then webView.title, then the intent title. For
        // example, a null pageTitle with webView.title "Pay" shows "Pay".
        webView.refreshTitle = { pageTitle ->
            if (useWebTitle) {
                val finalTitle = pageTitle.takeIf { !it.isNullOrEmpty() } ?: webView.title
                if (finalTitle.isNullOrEmpty()) {
                    binding.title.text = titleText
                } else {
                    binding.title.text = finalTitle
                }
            }
        }

        // Runs when each page finishes loading: it hides the HUD, applies the meta-tag styling,
        // then sets the title again from webView.title or the intent title.
        webView.loadFinished = {
            if (loadingHud.isShowing()) {
                loadingHud.dismiss()
            }
            injectAppbarStyle()
            if (useWebTitle) {
                val webTitle = webView.title
                if (webTitle.isNullOrEmpty()) {
                    binding.title.text = titleText
                } else {
                    binding.title.text = webTitle
                }
            }
        }

        // Parses each bridge message as a JSCommand. A null parse result is dropped without a
        // reply.
        webView.setDefaultHandler { data, callBack ->
            val jsCommand: JSCommand? = GsonUtils.fromJson(data, JSCommand::class.java)
            jsCommand?.let { handleJsCommand(it, callBack) }
        }

        // Each order emitted for the Ipaynow route starts a plugin payment with its md5Str.
        // order.data!! throws if the order has no data.
        viewModel.orderLiveData.observe(this) { order ->
            val plugin = payPlugin.setCallResultReceiver(this)
            val md5Str: String = order.data!!.md5Str
            plugin.pay(md5Str)
        }
    }

    override fun initView() {
        // From API 23, content draws under the status bar, and the status bar icons turn dark for
        // a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Created before the click listeners and attachTo, and before initData, which installs the
        // hooks on it.
        webView = NiceWebView(this)

        // Reports the event only on the VIP page, then goes through onBackPressed, so web history
        // and the page's onPop hook apply before the activity closes.
        binding.close.setDebouncedClickListener {
            if (url == AppConfig.getVipUrl()) {
                ReporterUtil.reportEvent("vip.back.CK")
            }
            onBackPressed()
        }

        // Closes the activity at once, whatever the web history holds.
        binding.pageClose.setDebouncedClickListener {
            finish()
        }

        if (titleText.isNullOrEmpty()) {
            binding.toolbar.visibility = View.GONE
            binding.pop.showView()
            binding.pop.setOnClickListener { finish() }
        } else {
            binding.pop.hideView()
            binding.title.text = titleText
        }

        webView.attachTo(binding.webContainer)
    }

    /**
     * Commands whose cmd matches no branch are ignored, and only getMarkerInfo and getUserData
     * reply through callBack.
     */
    private fun handleJsCommand(jsCommand: JSCommand, callBack: CallBackFunction?) {
        when (jsCommand.cmd) {
            "bindWx" -> {
                // Only onComplete acts. Start, error and cancel do nothing, so the page gets no
                // reply for a failed or cancelled authorisation.
                ShareHelper.authorize(SHARE_MEDIA.WEIXIN, this, object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                    }

                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, authData: MutableMap<String, String>?) {
                        bindWechatAccount(jsCommand, callBack, authData)
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    }

                })
            }
            "reportEvent" -> {
                // Parses "name?key=value" into reportEvent("name", "key", "value"). Only the part
                // after the first "?" is used, and every "=" in it splits. For example, "a?b=c=d"
                // gives reportEvent("a", "b", "c", "d").
                val data = jsCommand.data.split("?")
                if (data.size == 1) {
                    ReporterUtil.reportEvent(data[0])
                } else if (data.size > 1) {
                    ReporterUtil.reportEvent(data[0], * data[1].split("=").toTypedArray())
                }
            }
            "doPay" -> {
                ReporterUtil.reportEvent("vip.dinggou.CK")
                // The purchase request arrives as PayInfo JSON in data.
                val payInfo = GsonUtils.fromJson(jsCommand.data, PayInfo::class.java)
                startPayWithCheck(payInfo)
            }
            "share" -> {
                // Empty data returns at once, and invalid JSON or a failing popup is swallowed.
                if (jsCommand.data.isNullOrEmpty()) return
                try {
                    val jsonObject = JSONObject(jsCommand.data)
                    PopupHelper.showPopup(SharePopViewForInvite(this, jsonObject))
                } catch (_: Throwable) {

                }
            }
            "getMarkerInfo" -> {
                // Replies only when the page passed a callback. The result holds the current
                // watermark model's meta info, or an empty string when there is no model.
                if (callBack != null) {
                    val commend = jsCommand.cmd
                    val result: String = WaterMarkManager.currentModel?.toMetaInfo() ?: ""
                    val callBackData = GsonUtils.toJson(JSCommand(1, commend, result))
                    callBack.onCallBack(callBackData)
                }
            }
            "getUserData" -> {
                // Records the first start time on the first call that finds it unset (0).
                if (CameraSettings.getFirstStartAppTime() == 0L) {
                    CameraSettings.setFirstStartAppTime(System.currentTimeMillis())
                }
                val user = UserManager.user
                // VIP users get vipAdLastTime 0.
                if (user != null && user.isVip) {
                    user.vipAdLastTime = 0L
                } else if (user != null) {
                    // Non-VIP users get the milliseconds left in a 3,600,000 ms window that starts
                    // at the first start time. For example, a first start 20 minutes ago gives
                    // 2,400,000. Once the window has passed, the value goes negative.
                    user.vipAdLastTime = CameraSettings.getFirstStartAppTime() + 3600000L - System.currentTimeMillis()
                }
                // Called after changing the shared user object in place, so other observers see
                // the new vipAdLastTime.
                UserManager.notifyChanged()

                val commend = jsCommand.cmd
                val result: String = GsonUtils.toJson(user)
                val callBackData = GsonUtils.toJson(JSCommand(1, commend, result))
                callBack?.onCallBack(callBackData)
            }
        }
    }

    /**
     * Maps the WeChat auth fields to the request parameters. A null authData ends the bind
     * silently, with no reply to the page.
     */
    private fun bindWechatAccount(jsCommand: JSCommand, callBack: CallBackFunction?, authData: Map<String, String>?) {
        if (authData == null) return
        val params = HashMap<String, String?>()
        params[""] = authData["unionid"]
        params["wxAppOpenId"] = authData["openid"]
        params["nickname"] = authData["name"]
        params["headImg"] = authData["iconurl"]

        // On success the page reloads so it shows the new binding. url!! holds here, because the
        // bridge handler is only installed when url is non-empty.
        HttpUtil.post(ApiUrls.buildUrl("/v2/account/updateUserBinding"), JSONObject(params), null, object :
            HttpCallback<UserInfoResponse?> {
            override fun onSucceed(data: UserInfoResponse?) {
                // lifecycleScope puts the UI work on the main thread and drops it once the
                // activity is destroyed.
                lifecycleScope.launch {
                    if (data?.isSucceed() == true) {
                        ToastUtils.showShort("")
                        if (url!!.contains("") && !UserManager.userToken.isNullOrEmpty()) {
                            val headers = HashMap<String, String>()
                            headers["access-token"] = UserManager.userToken
                            // This reload also sends an api-type header, which the first load in
                            // initData does not.
                            headers["api-type"] = ""
                            webView.loadUrl(url!!, headers)
                        } else {
                            webView.loadUrl(url!!)
                        }
                    } else {
                        ToastUtils.showShort(data?.errormsg.takeIf { !it.isNullOrEmpty() } ?: "")
                    }
                }
            }

            override fun onError(err: String?) {
                lifecycleScope.launch {
                    // Skips the toast while the activity is finishing.
                    if (!isFinishing) ToastUtils.showShort(err)
                }
            }
        })
    }

    /**
     * Clears useIpaynow on every attempt; startPay sets it again only for the plugin route.
     */
    private fun startPayWithCheck(payInfo: PayInfo){
        WXOwnPayEntryActivity.useIpaynow = false
        // Lifetime VIP users are stopped here with a toast, and no payment starts.
        if (UserManager.isLogIn && UserManager.isInfinityVip){
            ToastUtils.showShort("您已是终身会员，不用再购买哦")
            return
        }

        // Unbound users with tips enabled choose in the popup: "bind" opens HeadActivity without
        // paying, and "pay" goes on to startPay.
        if (!UserManager.isBind && AppOnlineConfig.isPayTipsEnabled){
            PopupHelper.showPopup(ThirdBindPayTipsPopup(this) {
                when (it) {
                    "bind" -> {
                        startActivity(Intent(this, HeadActivity::class.java))
                    }

                    "pay" -> {
                        startPay(payInfo)
                    }
                }
            })
        }else{
            startPay(payInfo)
        }
    }
    /**
     * Calls within 3000 ms of the last accepted call are ignored, and abs also covers a clock set
     * back. For example, with lastPayTime 10000, a call at 12500 is dropped and one at 13001 goes
     * through. The time is stored before any request, so a failed request still blocks calls for 3
     * s.
     */
    private fun startPay(payInfo: PayInfo) {
        val now = System.currentTimeMillis()
        if (abs(lastPayTime - now) <= 3000) {
            return
        }
        lastPayTime = now
        this.currentPayInfo = payInfo
        val user = UserManager.user
        val channelId = AnalyticsConfig.getChannel(this)
        // payWay 7 goes through launchPayRequest, which passes true as the last argument of
        // requestAliPay.
        if (payInfo.payWay == 7){
            launchPayRequest(channelId, payInfo)
            return
        }
        if (payInfo.payWay == 6) {
            viewModel.requestAliPay(user?.openId,payInfo.productId,payInfo.payWay,channelId,payInfo.payWay == 7) { orderInfo ->
                lifecycleScope.launch(Dispatchers.IO) {
                    val result =
                        try {
                            PayTask(this@WebActivity).payV2(orderInfo.data, true)
                        } catch (_: Throwable) {
                            null
                        }
                    withContext(Dispatchers.Main) {
                        handlePayResult(result)
                    }
                }
            }
        } else if (payInfo.payWay == 9) {
            payByWechat(channelId, payInfo)
        } else {
            // Every other payWay marks the Ipaynow route and only requests an order. Payment goes
            // on in the orderLiveData observer set in initData.
            WXOwnPayEntryActivity.useIpaynow = true
            viewModel.requestMhtOrderNo(user?.openId,payInfo.productId,payInfo.payWay,channelId)
        }
    }

    /**
     * Runs in a coroutine because showResult suspends. Any result other than true, whether false
     * or null, ends the purchase before an order is requested.
     */
    private fun launchPayRequest(channelId: String, payInfo: PayInfo){
        lifecycleScope.launch {
            if (AppOnlineConfig.isSecondTipsEnabled){
                val pop: ScopeBottomPop<Boolean> = AutoRenewalDialog(this@WebActivity)
                if (pop.showResult() != true) return@launch
            }
            val user = UserManager.user
            viewModel.requestAliPay(user?.openId, payInfo.productId, payInfo.payWay, channelId, payInfo.payWay == 7) { orderInfo ->
                lifecycleScope.launch(Dispatchers.IO) {
                    val result =
                        try {
                            PayTask(this@WebActivity).payV2(orderInfo.data, true)
                        } catch (_: Throwable) {
                            null
                        }
                    withContext(Dispatchers.Main) {
                        handlePayResult(result)
                    }
                }
            }
        }
    }

    /**
     * A response with no data does nothing. A failed send shows a toast, and a successful send
     * registers the result callback.
     */
    private fun payByWechat(channelId: String, payInfo: PayInfo) {
        val user = UserManager.user
        viewModel.requestWechatPay(user?.openId, payInfo.productId, payInfo.payWay, channelId) { orderInfo ->
            val data = orderInfo.data
            if (data != null) {
                val request = PayReq()
                request.appId = data.appid
                request.prepayId = data.prepayId
                request.nonceStr = data.noncestr
                request.packageValue = data.packageValue
                request.partnerId = data.partnerId
                request.timeStamp = data.timestamp
                request.sign = data.sign
                val sendSuc = wxApi?.sendReq(request) == true
                if (!sendSuc) {
                    ToastUtils.showLong("发起支付失败")
                } else {
                    // A static callback that holds this activity until onDestroy clears it. On
                    // success it refreshes the user and closes the page.
                    WXPayEntryActivity.resultCallback = { payState: PayState ->
                        if (payState.isSuccess) {
                            ToastUtils.showLong("")
                            UserManager.refreshUserDelay()
                            finish()
                        } else {
                            ToastUtils.showLong(payState.msg.takeIf { it.isNotEmpty() } ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * An exception, such as no app that can open the uri, is printed and ignored.
     */
    private fun openExternalUrl(url: String?) {
        //打开外部链接
        try {
            val uri = android.net.Uri.parse(url)
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null result, from an exception in payV2, shows a toast and returns before any analytics
     * are sent.
     */
    private fun handlePayResult(payResult: Map<String, String>?) {
        if (payResult == null) {
            ToastUtils.showLong("")
            return
        }
        val status = payResult["resultStatus"]
        // A null status makes equals false, so it is reported as a failed purchase.
        if ("9000".equals(status, ignoreCase = true)) {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "true", "reply", UserManager.isVip.toString())
            if (currentPayInfo != null && currentPayInfo!!.useDisCount) ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "true")
            else if (currentPayInfo != null && currentPayInfo!!.holdState) ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "true")
        } else {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", UserManager.isVip.toString())
            if (currentPayInfo != null && currentPayInfo!!.useDisCount) ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
            else if (currentPayInfo != null && currentPayInfo!!.holdState) ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
        }
        // Checked after reporting, so an empty status is still counted as a failed purchase.
        if (status.isNullOrEmpty()) {
            ToastUtils.showLong("")
            return
        }
        when (status) {
            "9000" -> {
                UserManager.refreshUserDelay()
                finish()
                ReporterUtil.reportEvent("vip.success.IM")
            }
            "5000" -> ToastUtils.showLong("")
            "4000" -> ToastUtils.showLong("" + payResult["memo"])
            "6001" -> ToastUtils.showLong("")
            "6002" -> ToastUtils.showLong("")
            "6004" -> ToastUtils.showShort("未知交易行为")
            else -> ToastUtils.showShort("未知交易行为")
        }
    }

    /**
     * When titleText is "", the page's onPop() decides first. A result of null, "null" or "1"
     * falls back to web history or the normal back press, and any other value leaves the press to
     * the page. A null titleText takes the else branch.
     */
    override fun onBackPressed() {
        if (titleText == "") {
            webView.evaluateJavascript("javascript:onPop()") { value ->
                if (value == null || value == "null") {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        super.onBackPressed()
                    }
                } else if (value == "1") {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Also clears the static WeChat callback so it no longer points at this destroyed
        // activity.
        webView.release()
        WXPayEntryActivity.resultCallback = null
        super.onDestroy()
    }

    //支付返回
    override fun onIpaynowTransResult(args: ResponseParams) {
        // 处理返回码
        LogUtils.e(args.toString())
        val respCode: String = args.respCode
        val respMsg: String = args.respMsg
        // "00" is handled as success, the same way as 9000 in handlePayResult: analytics first,
        // then the UI outcome below.
        if (respCode == "00"){
            ReporterUtil.reportEvent("vip.buy.CK", "state", "true", "reply", UserManager.isVip.toString())
            if (currentPayInfo != null && currentPayInfo!!.useDisCount) ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "true")
            else if (currentPayInfo != null && currentPayInfo!!.holdState) ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "true")
        }else{
            ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", UserManager.isVip.toString())
            if (currentPayInfo != null && currentPayInfo!!.useDisCount) ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
            else if (currentPayInfo != null && currentPayInfo!!.holdState) ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
        }
        when (respCode) {
            "00" -> {
                UserManager.refreshUserDelay()
                finish()
                ReporterUtil.reportEvent("vip.success.IM")
            }
            //具体错误信息 可以 查询 respMsg字段
            "01" -> ToastUtils.showShort("$respMsg")
            "02" -> ToastUtils.showShort("")
            "03" -> ToastUtils.showShort("未知交易行为")
            else -> ToastUtils.showShort("未知交易行为")
        }
    }

    /**
     * Any plugin failure is reported as a failed purchase, with the same discount and retention
     * events as a failed result.
     */
    override fun onPluginError(e: Throwable?) {
        e?.printStackTrace()
        ToastUtils.showShort("")
        ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", UserManager.isVip.toString())
        if (currentPayInfo != null && currentPayInfo!!.useDisCount) ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
        else if (currentPayInfo != null && currentPayInfo!!.holdState) ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
    }

    /**
     * 尝试获取 H5 中的 <meta> 标签评色
     */
    private fun injectAppbarStyle(){
        // Runs two scripts on the loaded page. The first returns the content of the appbar-color
        // meta tag, or '#EBBF42' when there is none. The second returns the content of the
        // appbar-close meta tag, or 'true' when there is none.
        webView.evaluateJavascript(
            "(function() {" +
                    "var content = '#EBBF42';" +
                    "var metas = document.getElementsByTagName('meta');" +
                    "for (var i = 0; i < metas.length; i++) {" +
                    "    if (metas[i].getAttribute('name') === 'appbar-color') {" +
                    "        content = metas[i].getAttribute('content');" +
                    "        break;" +
                    "    }" +
                    "}" +
                    "return content;" +
                    "})()"
        ) {
            if (!it.isNullOrEmpty()) {
                kotlin.runCatching {
                    // The result comes back JSON-quoted, so quotes are stripped and a "#" is added
                    // if missing. For example, "\"FF0000\"" becomes "#FF0000". Colours that cannot
                    // be parsed are ignored by runCatching, and the bar keeps its current colour.
                    var color = it.replace("\"", "")
                    if (!color.startsWith("#")) {
                        color = "#$color"
                    }
                    binding.titleBar.setBackgroundColor(Color.parseColor(color))
                }
            }
        }
        webView.evaluateJavascript(
            "(function() {" +
                    "var content = 'true';" +
                    "var metas = document.getElementsByTagName('meta');" +
                    "for (var i = 0; i < metas.length; i++) {" +
                    "    if (metas[i].getAttribute('name') === 'appbar-close') {" +
                    "        content = metas[i].getAttribute('content');" +
                    "        break;" +
                    "    }" +
                    "}" +
                    "return content;" +
                    "})()") {
            if (!it.isNullOrEmpty()) {
                kotlin.runCatching {
                    // Only a case-insensitive "true" keeps the button enabled. A meta tag without
                    // content returns "null", which disables it.
                    closeVisible = it.replace("\"", "").equals("true", ignoreCase = true)
                }
            } else {
                closeVisible = true
            }
            // The button appears only when the page has history to go back to. INVISIBLE keeps its
            // space in the layout.
            binding.pageClose.visibility = if (webView.canGoBack() && closeVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Written only by the second script's callback in injectAppbarStyle. It starts true, so the
     * close button is allowed until a page says otherwise.
     */
    private var closeVisible = true
}
