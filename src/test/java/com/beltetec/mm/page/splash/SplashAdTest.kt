package com.beltetec.mm.page.splash

import com.beltetec.mm.latestToastText
import android.os.Looper
import android.view.View
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.TodayCache
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ads with the CSJ stand-in (no ad): the splash goes on, the daily count of full-screen ads; customer service without WeChat. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private var server: AppServer? = null

    /** The server replacement with [value] as the online config's [key]; its config fetched. */
    private fun configWith(key: String, value: String) {
        val dir = Files.createTempDirectory("data").toFile()
        File("stubs/com/beltetec/server/data").copyRecursively(dir, overwrite = true)
        val file = File(dir, "online_config.json")
        file.writeText(JsonParser.parseString(file.readText()).asJsonObject.apply { addProperty(key, value) }.toString())
        server = AppServer(dataDir = dir).start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server!!.baseUrl)
        CameraSettings.setPrivacyAgree(true)
        Utils.init(RuntimeEnvironment.getApplication())
        assertTrue(runBlocking { AppOnlineConfig.fetchInfoSuspend() })
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun splashAdConfiguredButNoneComesGoesOnAfterOneSecond() {
        configWith("splash_config", """{"ad_timeout":3,"ad_mode":"seq","ad_configs":[{"data":{"platform":"csj","delay":5,"keys":"5001:::887001"}}],"sp_mode":"seq","sp_images":[]}""")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the stand-in's failure shortens the wait to 1 s (5 s for the config's delay, 3 s without an ad)
        idle(900)
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun fullScreenAdsAreCountedUpToTheDailyLimit() {
        configWith("first_fullad", """{"platform":"csj","delay":1,"keys":"5001:::887002","firstTime":0,"countInDay":2,"vipCountInDay":0}""")
        // MainActivity asks on each start; here a plain screen of the app hosts the ask
        val activity = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        val counts = (1..4).map {
            SplashAdHelper.tryShowAd(activity)
            repeat(30) { idle(100); Thread.sleep(40) }
            TodayCache.instance.getInt("ad_count_in_day")
        }
        // the first start only records the time; then one ad a start until 2 (countInDay, not logged in)
        assertEquals(listOf(0, 1, 2, 2), counts)
    }

    @Test
    fun customerServiceWithoutWeChatTellsTheUser() {
        configWith("customer_config", """{"appid":"ww0001","url":"https://work.weixin.qq.com/kfid/kf0001"}""")
        val centre = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        val rows = ArrayList<View>()
        centre.window.decorView.findViewsWithText(rows, "联系客服", View.FIND_VIEWS_WITH_TEXT)
        generateSequence(rows.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle(100)
        assertEquals("您的微信版本过低，请升级微信后重试", latestToastText())
    }
}
