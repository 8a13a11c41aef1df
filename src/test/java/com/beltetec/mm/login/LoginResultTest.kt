/*
 * Tests that a login reply intent reaches LoginSession. It resolves the activity the manifest maps
 * the action to and starts that activity with the reply extras. A successful reply sets state 1,
 * keeps the data as the token and posts true. Empty data with a message leaves the token null and
 * keeps the message.
 */
package com.beltetec.mm.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sibling app's login reply (action water.hcn.login.result) reaches LoginSession through the manifest's activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginResultTest {

    private fun reply(data: String, message: String) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("water.hcn.login.result").setPackage(app.packageName)
            .putExtra("data", data).putExtra("message", message)
        // resolveActivity returns null when no activity in the package handles the action, and the
        // !! then fails the test.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val cls = Class.forName(target).asSubclass(android.app.Activity::class.java)
        Robolectric.buildActivity(cls, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun replyReachesTheSession() {
        val session = LoginSession.getInstance()
        reply("""{"userId":"qq_1","loginType":2}""", "")
        assertEquals(1, session.state)
        assertEquals("""{"userId":"qq_1","loginType":2}""", session.token)
        assertEquals(true, session.loginResult.value)

        // reset runs between the replies so the second reply's outcome stands alone.
        session.reset()
        reply("", "用户取消")
        assertNull(session.token)
        assertEquals("用户取消", session.message)
    }
}
