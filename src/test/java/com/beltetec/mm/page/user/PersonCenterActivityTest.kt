package com.beltetec.mm.page.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.ResolutionPresets
import com.beltetec.mm.page.ResolutionRatioActivity
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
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
import java.io.File
import java.net.URL
import java.time.Duration

/** The user area from the person centre as the camera opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class PersonCenterActivityTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        CameraSettings.setPrivacyAgree(true)
        // on a device blankj's own provider hands it the app at start; Robolectric has a new app per test
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiConfig.BASE_URL_KEY)
    }

    /** Lets the main looper run until [done] holds (10 s at most). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    private fun popups(activity: Activity) =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<BasePopupView>().toList()

    private fun openCentre() = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()

    /** Opens the activity the last click started. */
    private fun <A : Activity> next(cls: Class<A>): A {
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
        assertTrue(idleUntil { UserManager.isLogIn && title.text.toString() == UserManager.user?.nickName })
        assertTrue(centre.findViewById<TextView>(R.id.tvSummary).text.contains(UserManager.uniId!!))

        centre.findViewById<View>(R.id.sryqm).performClick()
        assertTrue(idleUntil { popups(centre).any { it is EditInviteCodePop && it.findViewById<View>(R.id.commitBtn) != null } })
        val pop = popups(centre).first { it is EditInviteCodePop }
        pop.findViewById<EditText>(R.id.tvContent).setText("NOSUCHCODE")
        pop.findViewById<View>(R.id.commitBtn).performClick()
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
        centre.findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(1).performClick()
        val feedback = next(FeedBackActivity::class.java)
        val stored = File(server.storeDir, "feedback.jsonl")
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        idleUntil { feedback.isFinishing }
        assertFalse(feedback.isFinishing)
        assertFalse(stored.exists())

        feedback.findViewById<EditText>(R.id.et_input).setText("水印时间不对")
        feedback.findViewById<EditText>(R.id.et_num).setText("12345")
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        assertTrue(idleUntil { feedback.isFinishing })
        val line = stored.readText()
        assertTrue(line, line.contains("水印时间不对") && line.contains("12345"))
    }

    @Test
    fun photoResolutionChoiceIsStored() {
        val centre = openCentre()
        centre.findViewById<LinearLayout>(R.id.actionGrup1).getChildAt(0).performClick()
        val settings = next(CameraSettingActivity::class.java)
        settings.findViewById<View>(R.id.view_resolution).performClick()
        val screen = next(ResolutionRatioActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val position = ResolutionPresets.presets.indexOfFirst { it.id != CameraSettings.resolutionRatio }
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        assertNotEquals(-1, position)
        assertEquals(ResolutionPresets.presets[position].id, CameraSettings.resolutionRatio)
    }
}
