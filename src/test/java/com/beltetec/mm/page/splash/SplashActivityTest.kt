/*
 * Starts SplashActivity against an AppServer whose base URL is passed as a system property, and
 * follows where it leads. When the online config comes from the server, the splash opens
 * MainActivity. With the server stopped and nothing cached, a CenterConfirmPop offers a retry or
 * an exit; a server restarted on the same port lets the retry succeed. A config fetched before the
 * server stops is enough to go on. The last test reruns the application's onCreate and checks that
 * a device OAID reaches UserManager, the ad config and CameraSettings.
 */
package com.beltetec.mm.page.splash

import ad.AdManager
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.bun.miitmdid.core.MdidSdkHelper
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import com.beltetec.mm.page.MainActivity
import com.beltetec.server.AppServer
import com.beltetec.wms.pop.CenterConfirmPop
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/** The splash jobs of a returning user (privacy agreed): config from the server, server down on a first fetch, cached config with the server down. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        // A new server for each test; the property must be set before the splash makes any
        // request, since that is where it finds the server.
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        CameraSettings.setPrivacyAgree(true)
    }

    @After
    fun stopServer() = server.stop()

    /** Lets the main looper run until [found] gives a value (or 10 s pass). */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(100) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return found()
    }

    /**
     * Gives the class name of the next started activity, or null after the wait. Robolectric's
     * nextStartedActivity removes the intent it returns, so a later call only sees newer starts.
     */
    private fun nextScreen(activity: Activity) = waitFor { shadowOf(activity).nextStartedActivity }?.component?.className

    /**
     * singleOrNull means two retry popups would count as none.
     */
    private fun retryPop(activity: Activity) = waitFor {
        (activity.window.decorView as ViewGroup).children.filterIsInstance<CenterConfirmPop>().singleOrNull()
    }

    @Test
    fun fetchesTheConfigAndGoesToTheMainScreen() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(activity)
        assertFalse(AppOnlineConfig.isStoreEmpty())
        assertEquals(MainActivity::class.java.name, next)
    }

    @Test
    fun serverDownOnAFirstFetchRetriesUntilTheServerIsUp() {
        // The port is kept so that a restarted server answers at the base URL the splash already
        // uses.
        val port = URI(server.baseUrl).port
        server.stop()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pop = retryPop(activity)!!
        assertTrue(pop.viewBinding.tvContent.text.startsWith("网络异常"))
        assertEquals("重新检查", pop.viewBinding.commitBtn.text.toString())
        // The server comes back before the retry click, so the second fetch succeeds.
        server = AppServer(port).start()
        pop.viewBinding.commitBtn.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(activity))
        assertFalse(AppOnlineConfig.isStoreEmpty())
    }

    @Test
    fun serverDownOnAFirstFetchExitClosesTheSplash() {
        server.stop()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pop = retryPop(activity)!!
        assertEquals("退出应用", pop.viewBinding.cancelBtn.text.toString())
        pop.viewBinding.cancelBtn.performClick()
        // false is mapped to null so waitFor keeps polling until the activity is finishing.
        assertTrue(waitFor { activity.isFinishing.takeIf { it } } == true)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cachedConfigAndServerDownGoesOnWithTheCache() {
        // One fetch while the server is up puts the config in the store, so the splash started
        // after the stop has a cache to fall back on.
        assertTrue(runBlocking { AppOnlineConfig.fetchInfoSuspend() })
        server.stop()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(activity))
        assertEquals(null, (activity.window.decorView as ViewGroup).children.filterIsInstance<CenterConfirmPop>().singleOrNull())
    }

    @Test
    fun theDevicesOaidReachesTheAppAndTheAdSdkAtTheStart() {
        // a phone whose id service gives an OAID (only a test sets one); a returning user's start (privacy agreed)
        MdidSdkHelper.setOaidForTest("0a1d-5f3a")
        // onCreate is run again so the app's start-up reads the OAID set just above. The finally
        // resets it whatever onCreate does.
        try {
            RuntimeEnvironment.getApplication().onCreate()
        } finally {
            MdidSdkHelper.setOaidForTest("")
        }
        // what the login, order and device requests send, and kept for the next start
        assertEquals("0a1d-5f3a", UserManager.oaid)
        // and what the ad SDK is handed for each id
        assertEquals("0a1d-5f3a", AdManager.config!!.getOaid())
        // The Android id given to the ad config is the one DeviceUtils reports.
        assertEquals(DeviceUtils.getAndroidID(), AdManager.config!!.getAndroidId())
        // Reinitialising MMKV as on a new start shows the OAID was written to the store, not only
        // held by the running objects.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("0a1d-5f3a", CameraSettings.deviceOaid)
    }
}
