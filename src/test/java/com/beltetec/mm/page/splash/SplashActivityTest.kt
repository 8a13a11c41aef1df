package com.beltetec.mm.page.splash

import android.os.Looper
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.MainActivity
import com.beltetec.server.AppServer
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash job of a returning user (privacy agreed): the online config comes from the server, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun fetchesTheConfigAndGoesToTheMainScreen() {
        CameraSettings.setPrivacyAgree(true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(activity).nextStartedActivity
        repeat(100) {
            if (next != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = shadowOf(activity).nextStartedActivity
        }
        assertFalse(AppOnlineConfig.isStoreEmpty())
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
