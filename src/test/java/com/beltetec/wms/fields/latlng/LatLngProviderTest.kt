package com.beltetec.wms.fields.latlng

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.wms.pop.CenterConfirmPop
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The camera's location refresh: a fix from the location device (set here), or the app's prompt without permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LatLngProviderTest {
    /**
     * This is a getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        App.context = app
        MMKV.initialize(app)
        CameraSettings.setPrivacyAgree(true)
        // The altitude is set so the height check in the first test has a known value.
        placeLocationDeviceAtJiefangbei(app, altitude = 249.0)
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * This runs main-looper tasks due within one second, which covers the client's posted
     * deliveries and its 1000 ms update interval.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun locateKeepsTheDevicesFix() {
        // The permission is granted before the activity exists, so the client's permission check
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = activity()
        // The lifecycle scope dispatches on the main thread, so the coroutine advances only when
        // idle runs the looper.
        val located = activity.lifecycleScope.async { LatLngProvider.locate(activity) }
        idle()
        // getCompleted throws if locate has not finished, so it also serves as a check of
        // completion.
        assertTrue(located.getCompleted())
        val loc = LatLngProvider.currentLocation()!!
        assertEquals(29.557158, loc.lat, 1e-9)
        assertEquals(106.577004, loc.lng, 1e-9)
        assertEquals(249.0, loc.height, 1e-9)
        assertEquals(loc, LatLngProvider.locationLive.value)
    }

    @Test
    fun withoutPermissionThePromptShowsAndDecliningStoresIt() {
        val activity = activity()
        val located = activity.lifecycleScope.async { LatLngProvider.locate(activity) }
        idle()
        // The prompt is added straight to the decor view, and single fails if there is none or
        // more than one.
        val prompt = (activity.window.decorView as ViewGroup).children.filterIsInstance<CenterConfirmPop>().single()
        assertEquals("允许我们访问您的位置信息以便提供位置相关功能，包括水印位置展示", prompt.viewBinding.tvContent.text.toString())
        prompt.viewBinding.cancelBtn.performClick()
        idle()
        // Declining does not resume locate, so the deferred stays incomplete.
        assertFalse(located.getCompleted())
        assertTrue(CameraSettings.isDenyLocation)
        assertNull(LatLngProvider.currentLocation())
    }
}
