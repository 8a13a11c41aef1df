/*
 * Checks that this app answers a sibling app's login request only when the caller is signed like
 * this app. `request` gives this app the `ours` certificate and installs the caller with the
 * signature it is given. It then starts whichever activity the package manager resolves for the
 * login action. It returns the intent that activity starts as it finishes, which the test reads
 * for the result or the refusal.
 */
package com.beltetec.mm.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Our app as the sibling's login provider: a caller signed with our certificate gets a login result, another is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginThirdTest {

    /**
     * Certificate set on this app's own package in every `request`, and passed as the caller's
     * signature in the accepted case.
     */
    private val ours = Signature("3082013f30")

    private fun request(caller: String, signature: Signature): Intent {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // The package info is changed in place so the app's own package carries `ours` before the
        // activity compares certificates.
        pm.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(ours)
        pm.installPackage(PackageInfo().apply { packageName = caller; signatures = arrayOf(signature) })
        val intent = Intent("water.hcn.login.page").setPackage(app.packageName).putExtra("from_package", caller)
        // The handler is found through intent resolution rather than named, so the test also
        // proves the action reaches it; `asSubclass` throws if the resolved class is not a
        // `LoginThirdActivity`.
        val cls = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
            .asSubclass(LoginThirdActivity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // The QQ login button is clicked only if setup left the activity open; either way it must
        // end up finishing.
        if (!activity.isFinishing) activity.binding.loginQq.performClick()
        // Idling the main looper runs the posted work that starts the reply intent before
        // `isFinishing` and `nextStartedActivity` are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // `nextStartedActivity` removes the intent it returns, so each `request` sees only its own
        // reply.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun sameCertificateGetsAResultOtherIsRefused() {
        // Accepted case: the caller carries the same certificate as this app.
        val result = request("com.example.sibling", ours)
        assertEquals("water.hcn.login.result", result.action)
        assertEquals("com.example.sibling", result.`package`)
        assertTrue(result.getStringExtra("data")!!.contains("\"loginType\":2"))

        // A different signature on the caller: the reply carries empty data and the refusal
        // message.
        val refused = request("com.example.stranger", Signature("0badc0de"))
        assertEquals("", refused.getStringExtra("data"))
        assertEquals("用户取消", refused.getStringExtra("message"))
    }
}
