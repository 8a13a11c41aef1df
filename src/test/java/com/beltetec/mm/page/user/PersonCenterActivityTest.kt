/*
 * Opens PersonCenterActivity and the screens it starts, against a fresh AppServer for each test,
 * with privacy agreed and blankj Utils bound to the test's application. To follow a click to the
 * next screen, next takes the intent that click started and builds that activity from it. Popups
 * are found among the decor view's children. idleUntil runs the main looper while requests to the
 * server finish. Logging in goes through LoginHelper's guest login after UserManager has read the
 * device id. Some tests read the server's own user record over HTTP to check what the app changed.
 * Teardown stops the server and clears the user and the base URL property, so each test starts
 * logged out.
 */
package com.beltetec.mm.page.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.albumWith
import com.beltetec.mm.latestToastText
import com.beltetec.mm.pickInGallery
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.web.JSCommand
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.pop.ThirdBindPayTipsPopup
import com.beltetec.mm.widget.TouristLogoutDialog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.ipaynow.plugin.api.IpaynowPlugin
import com.beltetec.mm.pop.ThirdBindPopup
import com.beltetec.mm.page.ResolutionPresets
import com.beltetec.mm.page.ResolutionRatioActivity
import com.beltetec.mm.page.VideoSizeActivity
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lxj.xpopup.core.BasePopupView
import com.suke.widget.SwitchButton
import com.tencent.mmkv.MMKV
import api.ApiUrls
import network.ApiConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.GregorianCalendar
import java.util.Locale

/** The user area from the person centre as the camera opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class PersonCenterActivityTest {
    /**
     * Replaced before each test and stopped after it.
     */
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        // The server is started first so its baseUrl carries the port it bound before the app is
        // pointed at it.
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        CameraSettings.setPrivacyAgree(true)
        // on a device blankj's own provider hands it the app at start; Robolectric has a new app per test
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop()
        // UserManager is reached statically and outlives the activities, so without this a login
        // would carry into the next test.
        UserManager.putUser(null)
        System.clearProperty(ApiConfig.BASE_URL_KEY)
    }

    /** Lets the main looper run until [done] holds (10 s at most). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // Up to 200 tries, each idling the looper 100 ms and sleeping 20 ms. It returns the last
        // check, so a caller that asserts on the result fails only after the whole wait.
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    private fun popups(activity: Activity) =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<BasePopupView>().toList()

    /** The centre with a guest logged in, as the login choices leave it. */
    private fun loggedInCentre(): PersonCenterActivity {
        // The device id is read before the centre opens, and the guest login that follows uses it.
        UserManager.getDeviceId(RuntimeEnvironment.getApplication())
        val centre = openCentre()
        LoginHelper.loginByType(centre, 0)
        assertTrue(idleUntil { UserManager.isLogIn })
        return centre
    }

    /** The user record the server holds for [token] (its answer to a refresh). */
    private fun serverRecord(token: String, id: String?): JSONObject {
        // Asks the server directly with the token header rather than going through the app, so the
        // answer shows the server's own state.
        val connection = URL(server.baseUrl + "/v2/account/userInfo?id=$id").openConnection()
        connection.setRequestProperty("token", token)
        return JSONObject(connection.getInputStream().reader().readText())
    }

    private fun openCentre() = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()

    /** Opens the activity the last click started. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // Reads from the application's shadow, so it catches a start made by any activity.
        // Checking the class first makes a wrong screen fail here rather than inside setup.
        val intent: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun guestLogsInAndAWrongInviteCodeIsRefused() {
        // the device ids, as the camera's UpdatePermissionCoroutine reads them before the centre opens
        UserManager.getDeviceId(RuntimeEnvironment.getApplication())
        val centre = openCentre()
        // The login choices (ThirdLogPopup) stop while they open at Color.parseColor(""), a hidden
        // string kept blank: the guest choice's own call is made here.
        LoginHelper.loginByType(centre, 0)
        val title = centre.findViewById<TextView>(R.id.tvTitle)
        // Login and the centre's refresh run asynchronously, so the title is polled until it shows
        // the logged-in user's nickname.
        assertTrue(idleUntil { UserManager.isLogIn && title.text.toString() == UserManager.user?.nickName })
        // The summary line carries the user's uniId.
        assertTrue(centre.findViewById<TextView>(R.id.tvSummary).text.contains(UserManager.uniId!!))

        centre.findViewById<View>(R.id.sryqm).performClick()
        // The commit button only exists once the popup has inflated its content, hence the second
        // condition.
        assertTrue(idleUntil { popups(centre).any { it is EditInviteCodePop && it.findViewById<View>(R.id.commitBtn) != null } })
        val pop = popups(centre).first { it is EditInviteCodePop }
        pop.findViewById<EditText>(R.id.tvContent).setText("NOSUCHCODE")
        pop.findViewById<View>(R.id.commitBtn).performClick()
        // Waits the full time for a result popup that must not appear for an unknown code; the
        // input popup stays open.
        idleUntil { popups(centre).any { it is EditInviteCodeResultPop } }
        assertFalse(popups(centre).any { it is EditInviteCodeResultPop })
        assertTrue(popups(centre).contains(pop))
        // another user's code is found and offered for confirmation
        val other = JSONObject(URL(server.baseUrl + "/v2/account/appLogin?loginType=0&deviceOpenId=other").readText())
        pop.findViewById<EditText>(R.id.tvContent).setText(other.getJSONObject("data").getJSONObject("userInfo").getString("inviteCode"))
        pop.findViewById<View>(R.id.commitBtn).performClick()
        assertTrue(idleUntil { popups(centre).any { it is EditInviteCodeResultPop } })
    }

    @Test
    fun feedbackReachesTheServerAndTheScreenCloses() {
        val centre = openCentre()
        // The second row of the first action group opens feedback.
        centre.findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(1).performClick()
        val feedback = next(FeedBackActivity::class.java)
        val stored = File(server.storeDir, "feedback.jsonl")
        // An empty form is sent first: the screen must stay open and nothing reaches the server's
        // feedback file.
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        idleUntil { feedback.isFinishing }
        assertFalse(feedback.isFinishing)
        assertFalse(stored.exists())

        feedback.findViewById<EditText>(R.id.et_input).setText("水印时间不对")
        feedback.findViewById<EditText>(R.id.et_num).setText("12345")
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        assertTrue(idleUntil { feedback.isFinishing })
        // feedback.jsonl under the server's storeDir holds what the server received; the line must
        // contain both the text and the contact number.
        val line = stored.readText()
        assertTrue(line, line.contains("水印时间不对") && line.contains("12345"))
    }

    @Test
    fun feedbackSentTellsItsSuccess() {
        // Only the text is filled in; the contact field stays as the screen left it, and the send
        // still succeeds.
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.et_input).setText("水印时间不对")
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        assertTrue(idleUntil { feedback.isFinishing })
        assertEquals("反馈成功，请耐心等待！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photoResolutionChoiceIsStored() {
        val centre = openCentre()
        // The first row of the first action group opens the camera settings.
        centre.findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(0).performClick()
        val settings = next(CameraSettingActivity::class.java)
        settings.findViewById<View>(R.id.view_resolution).performClick()
        val screen = next(ResolutionRatioActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Picks the first preset that differs from the current choice, so the click must change
        // the stored value.
        val position = ResolutionPresets.presets.indexOfFirst { it.id != CameraSettings.resolutionRatio }
        // The row is created and bound by hand because the list is never measured or laid out
        // here; clicking it is what stores the choice.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        assertNotEquals(-1, position)
        assertEquals(ResolutionPresets.presets[position].id, CameraSettings.resolutionRatio)
    }

    @Test
    fun accountPageBindsWeChat() {
        val centre = loggedInCentre()
        // When logged in, the click layer opens the account page, HeadActivity.
        centre.findViewById<View>(R.id.loginClickLayer).performClick()
        val account = next(HeadActivity::class.java)
        val tip = account.findViewById<TextView>(R.id.tv_tip_bind)
        assertEquals("立即绑定", tip.text.toString())
        account.findViewById<View>(R.id.view_bind).performClick()
        // Polls until the popup's content has inflated and the WeChat choice exists.
        assertTrue(idleUntil { popups(account).any { it is ThirdBindPopup && it.findViewById<View>(R.id.tv_wechat) != null } })
        popups(account).first { it is ThirdBindPopup }.findViewById<View>(R.id.tv_wechat).performClick()
        // the sign-in stand-in answers; the binding goes to /v2/account/updateUserBinding
        assertTrue(idleUntil { tip.text.toString() == "微信" })
        assertTrue(UserManager.isBind)
        // The server's record must agree with the app: bound, with platform type 1.
        val record = serverRecord(UserManager.userToken, UserManager.user?.id).getJSONObject("data")
        assertTrue(record.getBoolean("isBind"))
        assertEquals(1, record.getInt("bindPlatformType"))
    }

    @Test
    fun logoutClearsTheUser() {
        val centre = loggedInCentre()
        centre.findViewById<View>(R.id.loginClickLayer).performClick()
        val account = next(HeadActivity::class.java)
        account.findViewById<View>(R.id.btn_quit).performClick()
        // For a guest without VIP, quitting finishes the account page at once, and the centre's
        // title goes back to the logged-out text.
        assertTrue(account.isFinishing)
        assertFalse(UserManager.isLogIn)
        assertTrue(idleUntil { centre.findViewById<TextView>(R.id.tvTitle).text.toString() == "点击登录" })
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        val centre = loggedInCentre()
        val token = UserManager.userToken
        val id = UserManager.user?.id
        assertEquals("SUCCESS", serverRecord(token, id).getString("returncode"))
        centre.findViewById<View>(R.id.loginClickLayer).performClick()
        val account = next(HeadActivity::class.java)
        // a request the server refuses leaves the account and the user as they were
        UserManager.putToken("not-a-token")
        account.findViewById<View>(R.id.btn_logout).performClick()
        assertTrue(idleUntil { latestToastText() == "注销失败，请稍后再试" })
        assertFalse(account.isFinishing)
        assertTrue(UserManager.isLogIn)
        UserManager.putToken(token)
        assertEquals("SUCCESS", serverRecord(token, id).getString("returncode"))
        account.findViewById<View>(R.id.btn_logout).performClick()
        assertTrue(idleUntil { account.isFinishing })
        assertFalse(UserManager.isLogIn)
        // After the delete, the server no longer answers SUCCESS for the old token and id.
        assertNotEquals("SUCCESS", serverRecord(token, id).getString("returncode"))
    }

    @Test
    fun aNewUserAfterADeleteGetsAnIdOfItsOwn() {
        val centre = loggedInCentre()
        // Another account is created on the server through a type-1 login with its own union id;
        // its id is what the new guest must not take.
        val other = JSONObject(URL(server.baseUrl + "/v2/account/appLogin?loginType=1&wxUnionId=wx-other").readText())
            .getJSONObject("data").getJSONObject("userInfo").getString("id")
        centre.findViewById<View>(R.id.loginClickLayer).performClick()
        next(HeadActivity::class.java).findViewById<View>(R.id.btn_logout).performClick()
        assertTrue(idleUntil { !UserManager.isLogIn })
        // the device's guest again, now a new user
        LoginHelper.loginByType(centre, 0)
        assertTrue(idleUntil { UserManager.isLogIn })
        assertNotEquals(other, UserManager.user?.id)
    }

    @Test
    fun vipGuestGetsTheTouristLogoutDialogFirst() {
        val centre = loggedInCentre()
        // the guest buys VIP from the centre (ipaynow); only this test makes the billing stand-in answer paid,
        // and the server replacement records the paid order it is notified of
        IpaynowPlugin.setAnswerForTest("00", "")
        try {
            centre.findViewById<View>(R.id.vipLl).performClick()
            assertTrue(idleUntil { popups(centre).any { it is ThirdBindPayTipsPopup && it.findViewById<View>(R.id.pay) != null } })
            popups(centre).first { it is ThirdBindPayTipsPopup }.findViewById<View>(R.id.pay).performClick()
            val page = next(WebPayActivity::class.java)
            // The first child of webContainer is the bridge WebView. Its JS object is taken from
            // the shadow to send a doPay command, as the page's own script would.
            val web = page.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0)
            (shadowOf(web as WebView).getJavascriptInterface(BridgeWebView.JS_OBJECT) as BridgeWebView.JsObject)
                .send("", Gson().toJson(JSCommand(1, "doPay", """{"productId":"vip_month","payWay":8}""")), "cb_1")
            assertTrue(idleUntil { UserManager.isVip })
        } finally {
            // The finally puts back an unpaid answer so that later tests are not paid.
            IpaynowPlugin.setAnswerForTest("01", "not paid: no payment service here")
        }
        centre.findViewById<View>(R.id.loginClickLayer).performClick()
        val account = next(HeadActivity::class.java)
        account.findViewById<View>(R.id.btn_quit).performClick()
        // For a VIP guest, quitting shows TouristLogoutDialog instead of logging out, so the user
        // is still logged in at this point.
        val dialog = ShadowDialog.getLatestDialog() as TouristLogoutDialog
        assertTrue(dialog.isShowing)
        assertTrue(UserManager.isLogIn)
        // its confirm offers binding an account (ThirdBindPopup) in place of logging out
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(idleUntil { popups(account).any { it is ThirdBindPopup } })
        assertTrue(UserManager.isLogIn && UserManager.isVip)
        assertFalse(account.isFinishing)
    }

    @Test
    fun aboutClosesManagerMode() {
        // nothing in the app turns manager mode on (AboutActivity only turns it off): it stands here as stored before
        CameraSettings.setIsManagerModel(true)
        openCentre().findViewById<LinearLayout>(R.id.actionGrup2).getChildAt(2).performClick()
        val close = next(AboutActivity::class.java).findViewById<View>(R.id.close_manager)
        // The close button is shown only while manager mode is on.
        assertTrue(close.isShown)
        close.performClick()
        assertFalse(close.isShown)
        assertFalse(CameraSettings.isManagerModel)
    }

    @Test
    fun aboutShowsTheVersion() {
        openCentre().findViewById<LinearLayout>(R.id.actionGrup2).getChildAt(2).performClick()
        val about = next(AboutActivity::class.java)
        // The about screen's version text must include the app's version name.
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.contains("2.7.8"))
    }

    /** The page the last click opened in WebActivity: the url and the access-token header it loaded with. */
    private fun openedPage(): Pair<String, String?> {
        val page = next(WebActivity::class.java)
        val web = shadowOf(page.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as WebView)
        // Both values come from the WebView's shadow: the last URL loaded and the extra headers
        // sent with it.
        return web.lastLoadedUrl to web.lastAdditionalHttpHeaders?.get("access-token")
    }

    @Test
    fun tutorialRowsOpenTheirVideos() {
        val centre = loggedInCentre()
        centre.findViewById<View>(R.id.syjc_group).performClick()
        val course = next(UseCourseActivity::class.java)
        // Each tutorial row is mapped to the AppConfig video URL it should open.
        val rows = mapOf(
            R.id.tv_update_time to AppConfig.getEditDateVideoUrl(), R.id.tv_update_address to AppConfig.getEditLocationVideoUrl(),
            R.id.tv_add_lower_right to AppConfig.getAddLrVideoUrl(), R.id.tv_add_location_photo to AppConfig.getLocalWmVideoUrl(),
            R.id.tv_record_video to AppConfig.getRecordWmVideoUrl(),
        )
        for ((row, url) in rows) {
            assertTrue(course.findViewById<View>(row).isShown)
            course.findViewById<View>(row).performClick()
            // Each click opens one WebActivity with that URL and the user's token, and next
            // consumes its intent, so every pass of the loop sees its own start.
            assertEquals(url to UserManager.userToken, openedPage())
        }
    }

    @Test
    fun agreementPrivacyAndIncomePagesOpenWithTheAccessToken() {
        val centre = loggedInCentre()
        val rows = centre.findViewById<LinearLayout>(R.id.actionGrup2)
        rows.getChildAt(0).performClick()
        assertEquals(AppConfig.getAgreementUrl() to UserManager.userToken, openedPage())
        rows.getChildAt(1).performClick()
        assertEquals(AppConfig.getPrivacyUrl() to UserManager.userToken, openedPage())
        // 邀请赚钱
        centre.findViewById<View>(R.id.go_invite).performClick()
        assertTrue(idleUntil { popups(centre).any { it is EditInviteCodeMemberPop && it.findViewById<View>(R.id.commitBtn) != null } })
        // The member popup's commit opens the income page built from the API base.
        popups(centre).first { it is EditInviteCodeMemberPop }.findViewById<View>(R.id.commitBtn).performClick()
        assertEquals(ApiUrls.buildUrl("/h5/pages/income") to UserManager.userToken, openedPage())
    }

    @Test
    fun cameraSettingSurvivesARestart() {
        openCentre().findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(0).performClick()
        val settings = next(CameraSettingActivity::class.java)
        val before = CameraSettings.takeNoMark
        // toggle flips the switch, and its listener writes takeNoMark; the store is polled until
        // the value changes.
        settings.findViewById<SwitchButton>(R.id.ib_no_mark).toggle()
        idleUntil { CameraSettings.takeNoMark != before }
        // a new start of the app reads the store again from its files (App.onCreate)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals(!before, CameraSettings.takeNoMark)
        openCentre().findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(0).performClick()
        // A settings screen opened after the reload shows the stored value.
        assertEquals(!before, next(CameraSettingActivity::class.java).findViewById<SwitchButton>(R.id.ib_no_mark).isChecked)
    }

    @Test
    fun mirrorAutoCaptureVideoSizeAndWeekStyleReachTheCamera() {
        // the camera's watermark (MarkView105) on a Sunday with the week day in its time format, redrawn on each change as MainActivity does
        Locale.setDefault(Locale.CHINA)
        WaterMarkManager.selectWaterMark("105", false)
        WaterMarkManager.currentModel!!.apply {
            ownerTime = GregorianCalendar(2024, 0, 7, 12, 0).timeInMillis
            items!!.first { it.type == 2 }.dateFormat = "yyyy-MM-dd EEEE"
        }
        val camera = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = FrameLayout(camera).also { camera.setContentView(it) }
        // Each model the live data emits rebuilds the watermark in host and lays it out 1080 wide,
        // so its texts can be read without a real screen.
        WaterMarkManager.getWaterMarkLiveData().observe(camera) { model ->
            host.removeAllViews()
            WaterMarkFactory.createWaterMarkView(camera, host, model)?.let { if (it.parent == null) host.addView(it) }
            host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            host.layout(0, 0, 1080, host.measuredHeight)
        }
        // Collects the text of every TextView in the tree, depth first.
        fun texts(v: View): List<String> = if (v is ViewGroup) v.children.flatMap { texts(it) }.toList() else listOfNotNull((v as? TextView)?.text?.toString())
        // The two names for Sunday the week mode chooses between: mode 1 gives 星期天, any other mode
        // gives 星期日.
        fun sunday(mode: Int) = if (mode == 1) "星期天" else "星期日"
        // mode is the week mode to switch to. With weekMode 0 it is 1, so the watermark shows 星期日
        // now and 星期天 after the change. With weekMode 1 it is the other way round.
        val mode = 1 - CameraSettings.weekMode
        assertTrue(idleUntil { texts(host).any { it.contains("2024-01-07 " + sunday(1 - mode)) } })

        openCentre().findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(0).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(CameraSettingActivity::class.java, opened).setup()
        val settings = controller.get()
        val mirror = CameraSettings.isRevertCamera
        val auto = CameraSettings.isAutoCapture()
        settings.findViewById<SwitchButton>(R.id.ib_revert).toggle()
        settings.findViewById<SwitchButton>(R.id.ib_auto).toggle()
        // Clicks the group for the target mode, not the current one.
        settings.findViewById<View>(if (mode == 1) R.id.week_mode_1_group else R.id.week_mode_0_group).performClick()
        settings.findViewById<View>(R.id.view_video).performClick()
        // The target video size is the other of 540 and 720; any stored value other than 540 leads
        // to 540.
        val ratio = if (CameraSettings.videoRatio == 540) 720 else 540
        next(VideoSizeActivity::class.java).findViewById<View>(if (ratio == 540) R.id.item_540 else R.id.item_720).performClick()
        idleUntil { CameraSettings.isAutoCapture() != auto }
        // Pause, stop and destroy run in the order of a real exit from the settings screen.
        controller.pause().stop().destroy()
        // leaving the settings reloads the watermark: Sunday takes the other name
        assertTrue(idleUntil { texts(host).any { it.contains("2024-01-07 " + sunday(mode)) } })
        // a new start of the app reads the store again from its files (App.onCreate)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals(!mirror, CameraSettings.isRevertCamera)
        assertEquals(!auto, CameraSettings.isAutoCapture())
        assertEquals(ratio, CameraSettings.getVideoRatioOrDefault())
        assertEquals(mode, CameraSettings.weekMode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inviteCodeScannedFromAGalleryPictureFindsTheInviter() {
        // Another account, the inviter, is created directly on the server.
        val other = JSONObject(URL(server.baseUrl + "/v2/account/appLogin?loginType=0&deviceOpenId=other").readText())
            .getJSONObject("data").getJSONObject("userInfo")
        val code = other.getString("inviteCode")
        // the inviter's code as a QR picture in the gallery
        val bits = QRCodeWriter().encode("""{"action":"bindInviteCode","data":"$code"}""", BarcodeFormat.QR_CODE, 300, 300)
        val qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Each module becomes an opaque black or white pixel, the ARGB ints -0x1000000 and -1.
        for (x in 0 until 300) for (y in 0 until 300) qr.setPixel(x, y, if (bits[x, y]) -0x1000000 else -1)
        albumWith(qr)

        // The login comes after the picture is in the album, so the gallery already has it when
        // the scan screen opens.
        val centre = loggedInCentre()
        centre.findViewById<View>(R.id.sryqm).performClick()
        assertTrue(idleUntil { popups(centre).any { it is EditInviteCodePop && it.findViewById<View>(R.id.scan) != null } })
        popups(centre).first { it is EditInviteCodePop }.findViewById<View>(R.id.scan).performClick()
        val scan = next(ScanCodePageActivity::class.java)
        scan.findViewById<View>(R.id.photo_select).performClick()
        // the gallery (PictureSelector): tick the picture, then 完成; the compressed copy comes back
        pickInGallery()
        // decoded through the BGAQRCode replacement and zxing, the code is looked up and the inviter offered
        assertTrue(idleUntil { popups(scan).any { it is EditInviteCodeResultPop && it.findViewById<View>(R.id.commitBtn) != null } })
        val result = popups(scan).first { it is EditInviteCodeResultPop }
        // The result popup shows the scanned code behind its label.
        assertEquals("邀请码：$code", result.findViewById<TextView>(R.id.invite_code).text.toString())
        result.findViewById<View>(R.id.commitBtn).performClick()
        assertTrue(idleUntil { scan.isFinishing })
        // Confirming closes the scan screen and sets the user's invitedBy to the inviter's server
        // id, which is polled because the update is asynchronous.
        assertTrue(idleUntil { UserManager.user?.invitedBy == other.getString("id") })
    }
}
