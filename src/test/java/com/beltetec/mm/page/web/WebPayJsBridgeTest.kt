/*
 * Opens WebPayActivity as an app screen does, then feeds commands straight into the bridge object
 * registered on its WebView, as the page's send would. Each test then checks the loaded URL, the
 * evaluated JavaScript, toasts, the server's order list and UserManager. The companion starts one
 * AppServer on first use, sets its base URL as a system property, and logs in one user whose token
 * it stores. signIn touches server first, so the property is set before any URL is built. The paid
 * path is reached only by setting IpaynowPlugin's test answer, which a finally block resets.
 */
package com.beltetec.mm.page.web

import com.beltetec.mm.latestToastText
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import api.ApiUrls
import callback.HttpCallback
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.beans.UserInfoNewResponse
import com.beltetec.mm.config.UserManager
import com.beltetec.server.AppServer
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.ipaynow.plugin.api.IpaynowPlugin
import com.tencent.mmkv.MMKV
import androidx.core.view.children
import com.beltetec.wms.views.SharePopViewForInvite
import http.HttpUtil
import network.ApiConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The VIP page's commands, sent the way the page sends them (window.AndroidJsBridge.send with a
 * JSCommand's JSON), reach WebPayActivity; orders are made on the server replacement and every
 * payment path ends unpaid unless a test sets the billing answer, with the VIP flag only from the server's user record.
 */
@RunWith(RobolectricTestRunner::class)
class WebPayJsBridgeTest {
    /**
     * Lazy members are shared by every test in the class. The server starts on first access, and
     * the login runs only on the first access of user.
     */
    companion object {
        // one server and one signed-in user for the sandbox: AppConfig builds the VIP url once
        val server: AppServer by lazy { AppServer().start().also { System.setProperty(ApiConfig.BASE_URL_KEY, it.baseUrl) } }
        val user: UserInfo by lazy {
            val params = JSONObject(mapOf("loginType" to 0, "nickName" to "游客", "equipmentCode" to "vip-dev", "deviceOpenId" to "vip-dev"))
            // await returns the login response, and the !! makes the login fail loudly if no data
            // comes back.
            val login = await<UserInfoNewResponse?> { HttpUtil.post(ApiUrls.buildUrl("/v2/account/appLogin"), params, null, it) }!!
            // The token is stored before the user is returned, so later requests carry it.
            UserManager.putToken(login.data.accessToken)
            login.data.userInfo!!
        }

        /**
         * Turns a callback request into a blocking call. An error only sets done, so result stays
         * null and result!! throws, failing the caller. A timeout fails the same way.
         */
        inline fun <reified T> await(crossinline request: (HttpCallback<T>) -> Unit): T {
            var result: T? = null
            var done = false
            request(object : HttpCallback<T> {
                override fun onSucceed(response: T) { result = response; done = true }
                override fun onError(msg: String?) { done = true }
            })
            // Callbacks may arrive through the main looper, so idleUntil keeps idling it until
            // done is set.
            idleUntil { done }
            return result!!
        }

        /**
         * Idles the main looper and sleeps 10 ms of real time until the condition holds or ms runs
         * out. It returns the condition's final value, so idleUntil(500) { false } just waits
         * about half a second.
         */
        fun idleUntil(ms: Long = 10_000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + ms
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return condition()
        }
    }

    @Before
    fun signIn() {
        // Reading server starts it and sets the base URL property before any page is built.
        server
        // The Gson round trip stores a copy, so tests that change nickName or isInfinityVip leave
        // the shared user untouched.
        UserManager.putUser(Gson().fromJson(Gson().toJson(user), UserInfo::class.java))
        // Clearing toasts makes shownToastCount count only this test's toasts.
        ShadowToast.reset()
    }

    private fun openVipPage(): WebPayActivity {
        // a VIP gate of the app opens the pay page from its own screen
        val gate = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebPayActivity.start(gate, "home")
        val intent: Intent = shadowOf(gate).nextStartedActivity
        return Robolectric.buildActivity(WebPayActivity::class.java, intent).setup().get()
    }

    /**
     * The WebView is taken to be the first child of R.id.webContainer.
     */
    private fun WebPayActivity.web(): WebView = (findViewById<ViewGroup>(R.id.webContainer)).getChildAt(0) as WebView

    /** What the page's WebViewJavascriptBridge.send(json, cb) calls on the app's bridge object. */
    private fun WebPayActivity.pageSends(cmd: String, data: String) {
        // The callback id "cb_1" is the one getUserDataAnswersTheUserJson expects back in the
        // response.
        val bridge = shadowOf(web()).getJavascriptInterface(BridgeWebView.JS_OBJECT) as BridgeWebView.JsObject
        bridge.send("", Gson().toJson(JSCommand(1, cmd, data)), "cb_1")
        // Idling runs whatever the bridge handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends a vip_month doPay with the given payWay and runs beforeToast, which is where a confirm
     * dialog can be answered. It then waits for a toast and requires exactly one new order, no VIP
     * and an open page. It returns the kind, state and toast of the server's last order.
     */
    private fun pay(payWay: Int, beforeToast: (WebPayActivity) -> Unit = {}): JsonOrder {
        val ordersBefore = server.orders.size
        val page = openVipPage()
        page.pageSends("doPay", """{"productId":"vip_month","payWay":$payWay}""")
        beforeToast(page)
        assertTrue("no answer to the payment", idleUntil { ShadowToast.shownToastCount() > 0 })
        assertEquals(ordersBefore + 1, server.orders.size)
        assertFalse(UserManager.isVip)
        assertFalse("a paid order closes the page", page.isFinishing)
        return JsonOrder(server.orders.last().get("kind").asString, server.orders.last().get("state").asString, latestToastText()!!)
    }

    /**
     * A data class, so assertEquals compares kind, state and toast together.
     */
    data class JsonOrder(val kind: String, val state: String, val toast: String)

    @Test
    fun vipPageOpensWithTheUsersParameters() {
        val page = openVipPage()
        val url = shadowOf(page.web()).lastLoadedUrl
        assertTrue(url, url.startsWith(server.baseUrl + "/api/h5/vip/index?"))
        /**
         * The user's id must appear both as user_id and as uid, each between & separators.
         */
        assertTrue(url, url.contains("&user_id=${user.id}&") && url.contains("&uid=${user.id}&"))
        assertEquals(UserManager.userToken, shadowOf(page.web()).lastAdditionalHttpHeaders["access-token"])
    }

    @Test
    fun getUserDataAnswersTheUserJson() {
        val page = openVipPage()
        page.pageSends("getUserData", "")
        val js = shadowOf(page.web()).lastEvaluatedJavascript
        // Wrapping the call's arguments in brackets parses them as a JSON array. For example,
        // _handleResponse("cb_1", "{…}") gives the callback id and then the JSCommand JSON.
        val args = JSONArray("[" + js.substringAfter("_handleResponse(").substringBeforeLast(")") + "]")
        assertEquals("cb_1", args.getString(0))
        val answer = Gson().fromJson(args.getString(1), JSCommand::class.java)
        // The command's data is itself JSON, so it is parsed a second time into UserInfo.
        val answered = Gson().fromJson(answer.data, UserInfo::class.java)
        assertEquals(user.id, answered.id)
        assertFalse(answered.isVip)
    }

    @Test
    fun ipaynowOrderEndsUnpaid() {
        val order = pay(8)
        // The expected toast is the message that the finally block at the end of the paid-answer
        // test sets for the "01" answer.
        assertEquals(JsonOrder("getMhtOrderNo", "unpaid", "not paid: no payment service here"), order)
    }

    @Test
    fun wechatOrderEndsUnpaid() {
        assertEquals(JsonOrder("wechat", "unpaid", "发起支付失败"), pay(9))
    }

    @Test
    fun alipayOrderEndsUnpaid() {
        // PayTask.payV2 reaches no Alipay here; its failure toasts are hidden (blank) strings
        val order = pay(6)
        // Only kind and state are compared, because the toast text is blank.
        assertEquals(listOf("makeAliPay", "unpaid"), listOf(order.kind, order.state))
    }

    @Test
    fun autoRenewAlipayOrderAsksFirstThenEndsUnpaid() {
        // the online config's pay_config turns on the auto-renew confirm
        val config = MMKV.mmkvWithID("online_config_store")
        // second_tips true makes the payment ask for confirmation first. The finally block sets it
        // back to false so later tests are not asked.
        config.encode("pay_config", """{"second_tips":true}""")
        try {
            val order = pay(7) { page ->
                assertTrue(idleUntil { page.window.decorView.findViewById<android.view.View>(R.id.okay) != null })
                page.window.decorView.findViewById<android.view.View>(R.id.okay).performClick()
            }
            assertEquals(listOf("openContinuousAliPay", "unpaid"), listOf(order.kind, order.state))
        } finally {
            config.encode("pay_config", """{"second_tips":false}""")
        }
    }

    @Test
    fun aPaidAnswerIsRecordedByTheServerAndTheRefreshMakesTheUserVip() {
        // only a test may make the ipaynow stand-in answer paid; VIP still comes from the server's record
        IpaynowPlugin.setAnswerForTest("00", "")
        try {
            // The stale nickname lets the test see the refresh from the server. The idleUntil
            // below waits until the server's nickName replaces it.
            UserManager.putUser(Gson().fromJson(Gson().toJson(user), UserInfo::class.java).apply { nickName = "stale" })
            val page = openVipPage()
            page.pageSends("doPay", """{"productId":"vip_year","payWay":8}""")
            assertTrue(idleUntil { page.isFinishing })
            assertTrue(idleUntil { UserManager.user?.nickName == user.nickName })
            assertTrue(UserManager.isVip)
            // The vip_year product must leave 365 VIP days.
            assertEquals(365, UserManager.user!!.vipLeftDays())
            assertEquals("paid", server.orders.last().get("state").asString)
        } finally {
            // Restores the "01" unpaid answer that the other payment tests expect.
            IpaynowPlugin.setAnswerForTest("01", "not paid: no payment service here")
        }
    }

    @Test
    fun lifetimeVipIsRefusedAPurchase() {
        UserManager.putUser(Gson().fromJson(Gson().toJson(user), UserInfo::class.java).apply { isInfinityVip = true })
        val ordersBefore = server.orders.size
        openVipPage().pageSends("doPay", """{"productId":"vip_month","payWay":8}""")
        // The toast is checked without idling, so the refusal happens during the command itself.
        assertEquals("您已是终身会员，不用再购买哦", latestToastText())
        // Waits half a second so that a late order, if any, would show up in the count.
        idleUntil(500) { false }
        assertEquals(ordersBefore, server.orders.size)
    }

    @Test
    fun shareCommandOpensTheInviteSheetAndItsCopyPutsTheLinkOnTheClipboard() {
        val page = openVipPage()
        val link = "${server.baseUrl}/api/h5/share/index?inviteCode=${user.inviteCode}"
        page.pageSends("share", JSONObject(mapOf("link" to link, "title" to "邀请好友", "desc" to "", "imgUrl" to "")).toString())
        // The invite sheet must be exactly one direct child of the window's decor view.
        val sheet = (page.window.decorView as ViewGroup).children.filterIsInstance<SharePopViewForInvite>().single()
        sheet.findViewById<android.view.View>(R.id.share_copy).performClick()
        val clipboard = page.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
    }
}
