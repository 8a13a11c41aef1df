/*
 * Tests of login, refresh and free-use counting against a local server replacement. Each test
 * starts the server and points ApiConfig's base URL at it. Afterwards the user is cleared, so the
 * next test starts logged out. Work finishes on background threads and the main looper, so the
 * tests poll with waitUntil instead of awaiting calls.
 */
package com.beltetec.mm.config

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.beltetec.mm.R
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.server.AppServer
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Account and free-use jobs of UserManager and AppUtil against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        UserManager.putUser(null)
    }

    /**
     * Polls up to 100 times, advancing the main looper 100 ms and sleeping 50 ms of real time each
     * round. On timeout it returns quietly, leaving the following asserts to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The guest login UserManager.userLogin leads to (LoginHelper.loginByType with type 0), on [device]. */
    private fun logInAsGuest(device: String) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The device code must be set before login starts.
        UserManager.equipmentCode = device
        LoginHelper.loginByType(activity, 0)
        waitUntil { UserManager.isLogIn }
    }

    @Test
    fun guestLoginThenRefreshThenExpiredTokenLogsOut() {
        logInAsGuest("dev-1")
        val user = UserManager.user!!
        assertTrue(UserManager.userToken.isNotEmpty())
        assertEquals(UserManager.userToken, CameraSettings.token)
        // a refresh with the stored token keeps the same user and uploads the device
        UserManager.refreshUserInfo()
        // The wait relies on freeCount staying -1 until the device upload stores a count.
        waitUntil { CameraSettings.freeCount != -1 }
        assertEquals(user.id, UserManager.user!!.id)
        assertEquals(server.freeCountOf("dev-1"), CameraSettings.freeCount)
        // an expired token logs out
        UserManager.putToken("not-a-token")
        UserManager.refreshUserInfo()
        waitUntil { !UserManager.isLogIn }
        assertFalse(UserManager.isLogIn)
        // After logout, userInfo may be null or empty; both pass.
        assertNull(CameraSettings.userInfo?.takeIf { it.isNotEmpty() })
        assertEquals("", CameraSettings.token)
    }

    @Test
    fun delayedRefreshWithoutATokenLogsOutOnTheMainThread() {
        logInAsGuest("dev-3")
        assertTrue(UserManager.userLiveData.value != null)
        // as after a payment page: the refresh waits, then finds no token
        UserManager.putToken("")
        // A delay of 0 still goes through the delayed path, so the logout is checked only after
        // the looper runs it.
        UserManager.refreshUserDelay(0)
        waitUntil { UserManager.userLiveData.value == null }
        assertNull(UserManager.userLiveData.value)
        assertFalse(UserManager.isLogIn)
    }

    @Test
    fun freeUseGoesDownOnTheServer() {
        UserManager.equipmentCode = "dev-2"
        val start = server.freeCountOf("dev-2")
        // Uploading the device stores the server's current count locally before any use.
        UserManager.upLoadEquipment()
        waitUntil { CameraSettings.freeCount != -1 }
        assertEquals(start, CameraSettings.freeCount)
        var granted: Boolean? = null
        // A granted call takes one free use on the server and updates the local count, as the
        // following asserts check.
        AppUtil.requireVipOrFreeCount({ granted = true }, { granted = false })
        waitUntil { granted != null }
        assertEquals(true, granted)
        assertEquals(start - 1, server.freeCountOf("dev-2"))
        assertEquals(start - 1, CameraSettings.freeCount)
        // haveFreeCount suspends; runBlocking waits for it, and it also takes one use.
        runBlocking { AppUtil.haveFreeCount() }
        assertEquals(start - 2, server.freeCountOf("dev-2"))
        assertEquals(start - 2, CameraSettings.freeCount)
    }
}
