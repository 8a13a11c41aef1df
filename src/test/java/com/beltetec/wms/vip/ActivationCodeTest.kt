package com.beltetec.wms.vip

import com.beltetec.mm.latestToastText
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.beltetec.server.AppServer
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The activation-code screen of the "activation_" channels asks the server, which refuses every code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationCodeTest {
    /**
     * A field initializer gives each test instance its own server, and sets the URL before any
     * activity sends a request.
     */
    private val server = AppServer().start().also { System.setProperty(ApiConfig.BASE_URL_KEY, it.baseUrl) }

    @After
    fun stop() {
        server.stop()
        // The property is cleared so later tests do not reach a stopped server.
        System.clearProperty(ApiConfig.BASE_URL_KEY)
    }

    @Test
    fun aCodeIsSentToTheServerAndRefused() {
        val controller = Robolectric.buildActivity(ActivationCode::class.java)
        // The theme is set before setup so the AppCompat views inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val screen = controller.setup().get()
        screen.codeInput.setText("ABCD-1234")
        ((screen.codeInput.parent as ViewGroup).getChildAt(1) as Button).performClick()
        // The reply arrives off the main thread. Each 10 ms the looper is idled until a toast
        // shows or 10 s have passed. With no toast, the assertion below fails.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("激活码无效", latestToastText())
        // A refused code leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
