/*
 * Drives MarkerMarketPop, the watermark list sheet, inside bare AppCompat hosts that register
 * observeTrigger, with a local AppServer answering API calls. Tests open the sheet by running
 * WaterMarkClickCoroutine in a host's lifecycle scope. They find views by walking the decor view
 * tree and poll the main looper until HTTP replies arrive. They check that a chosen mark becomes
 * WaterMarkManager's current model and survives a storage reload. They check that a favourite
 * saved from EditMarkActivity can be chosen from the favourites tab. They check that a report
 * lands in the server's feedback file. Every host is recorded so teardown can dismiss its sheets
 * before the server stops.
 */
package com.beltetec.mm.pop.wms

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.PopWaterMarkSelectCollectItemBinding
import com.beltetec.mm.page.WaterMarkClickCoroutine
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.pop.wms.views.CollectAdapter
import com.beltetec.mm.pop.wms.views.WaterMarkListFragment
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelsData
import com.beltetec.server.AppServer
import com.beltetec.wms.service.datastore.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import network.ApiConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The watermark list sheet as the main screen opens it (observeTrigger, a tap on the watermark), against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MarkerMarketPopTest {
    private lateinit var server: AppServer
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by host(); stop() dismisses each host's sheets and then pauses it.
     */
    private val hosts = mutableListOf<ActivityController<AppCompatActivity>>()

    @Before
    fun start() {
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    /** The sheet's state is kept in its companion: close each sheet and take each screen out of the foreground. */
    @After
    fun stop() {
        // Sheets are dismissed before the host is paused. The following second of looper time lets
        // the dismiss work run before the server stops.
        hosts.forEach { c -> c.get().views().all(MarkerMarketPop::class.java).forEach { it.dismiss() }; c.pause() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
        System.clearProperty(ApiConfig.BASE_URL_KEY)
    }

    /** Runs the main looper until [done] holds (HTTP replies arrive on other threads). */
    private fun until(done: () -> Boolean) {
        // Ten seconds of real time; the final assertTrue makes a condition that never holds fail
        // right here.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Depth-first: each child is tested, then searched in turn, so matches nested anywhere below
     * the receiver come back in tree order.
     */
    private fun <T : View> ViewGroup.all(cls: Class<T>): List<T> = (0 until childCount).map { getChildAt(it) }.flatMap {
        (if (cls.isInstance(it)) listOf(cls.cast(it)!!) else emptyList()) + ((it as? ViewGroup)?.all(cls) ?: emptyList())
    }

    private fun AppCompatActivity.views() = window.decorView as ViewGroup

    /**
     * Finds the first shown TextView with exactly this text, then climbs the parent chain to the
     * nearest view with a click listener and clicks it, since the label itself may not be
     * clickable. first() throws if no such view exists.
     */
    private fun AppCompatActivity.click(text: String) =
        views().all(TextView::class.java).first { it.text.toString() == text && it.isShown }.let { v ->
            generateSequence<View>(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }

    /**
     * first() throws NoSuchElementException while no shown list has items; openMarket wraps it in
     * runCatching to keep polling.
     */
    private fun AppCompatActivity.shownList() = views().all(RecyclerView::class.java).first { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }

    /** A screen that listens for the sheet as MainActivity does (observeTrigger in onCreate). */
    private fun host(): ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup()
        .also { MarkerMarketPop.observeTrigger(it.get()); shadowOf(Looper.getMainLooper()).idle(); hosts += it }

    /** The tap on the preview's watermark. */
    private fun openMarket(): AppCompatActivity = host().get().also { activity ->
        activity.lifecycleScope.launch { WaterMarkClickCoroutine().run() }
        // Done once some shown RecyclerView has items, which marks the sheet's list as filled.
        until { runCatching { activity.shownList() }.isSuccess }
    }

    @Test
    fun choosingFromTheListChangesTheMarkAndSurvivesARestart() {
        // the list and its labels come from the server, as at the app's start
        WaterMarkManager.loadConfig(app)
        // loadConfig answers asynchronously, so the sheet is not opened until the labels are in.
        until { WaterMarkManager.labels().isNotEmpty() }
        val activity = openMarket()
        // Several TabLayouts can exist in the tree; the label bar is the one whose first tab reads
        // 全部.
        val tabs = activity.views().all(TabLayout::class.java).first { it.getTabAt(0)?.text == "全部" }
        // Fixes both the labels the server replacement returns and their order.
        assertEquals(listOf("全部", "工程", "考勤", "巡检", "其他"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val shown = mutableListOf<Int>()
        // Records every moduleId the live data emits while the activity lives, so the last entry
        // is what the tap published.
        WaterMarkManager.getWaterMarkLiveData().observe(activity) { shown += it.moduleId }
        val list = activity.views().all(RecyclerView::class.java).first { it.isShown && it.adapter is WaterMarkListFragment.MarkAdapter }
        val adapter = list.adapter as WaterMarkListFragment.MarkAdapter
        // The chosen item is neither 116 nor the current mark, so a working tap has to change
        // currentModel; toInt() expects a numeric clientId.
        val id = adapter.data.first { it.clientId != "116" && it.clientId != WaterMarkManager.currentModel?.moduleId.toString() }.clientId!!.toInt()
        val index = adapter.data.indexOfFirst { it.clientId == "$id" }
        // The item may be off screen; scrolling and waiting for its holder makes the tap land on a
        // bound row.
        list.scrollToPosition(index)
        until { list.findViewHolderForAdapterPosition(index) != null }
        (list.findViewHolderForAdapterPosition(index) as WaterMarkListFragment.MarkViewHolder).binding.iconArea.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(id, WaterMarkManager.currentModel!!.moduleId)
        assertEquals(id, shown.last())

        // Removed before modelsData is cleared, so the recording observer does not receive the
        // null value.
        WaterMarkManager.getWaterMarkLiveData().removeObservers(activity)
        // restart: storage read again, no current mark until the manager starts
        MMKV.initialize(app)
        @Suppress("UNCHECKED_CAST")
        (modelsData as MutableLiveData<WaterMarkModel?>).value = null
        WaterMarkManager.start(app)
        // A matching id shows the choice was written to MMKV and read back by start().
        assertEquals(id, WaterMarkManager.currentModel!!.moduleId)
    }

    @Test
    fun aFavouriteFromTheEditorIsChosenFromTheFavouritesTabAndKept() {
        val main = host()
        // Logs in with type 0 under this equipment code and waits for isLogIn before any favourite
        // is saved.
        UserManager.equipmentCode = "dev-fav"
        LoginHelper.loginByType(main.get(), 0)
        until { UserManager.isLogIn }
        // Makes mark 12 current before the editor opens; the favourite saved afterwards is
        // expected to carry moduleId 12.
        WaterMarkManager.selectWaterMark("12", true)
        // the editor over the main screen: 收藏 saves a copy and sends the user to the favourites tab
        main.pause()
        val editor = Robolectric.buildActivity(EditMarkActivity::class.java, Intent(app, EditMarkActivity::class.java)).setup().get()
        editor.findViewById<View>(R.id.bt_collect).performClick()
        until { editor.isFinishing }
        main.resume()
        val activity = main.get()
        val favourites = { activity.views().all(RecyclerView::class.java).firstOrNull { it.isShown && it.adapter is CollectAdapter } }
        // The favourites list fills asynchronously after the resume; firstOrNull keeps the poll
        // from throwing while it is absent.
        until { (favourites()?.adapter?.itemCount ?: 0) > 0 }
        val list = favourites()!!
        // single() requires exactly one saved favourite.
        val saved = (list.adapter as CollectAdapter).data.single().module()
        assertEquals(12, saved.moduleId)

        // Switching to mark 0 first means a later moduleId of 12 can only come from the favourite
        // tap.
        WaterMarkManager.selectWaterMark("0", true)
        // The tap goes to the row's content layer, bound from the first holder's item view.
        PopWaterMarkSelectCollectItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).contentClickLayer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, WaterMarkManager.currentModel!!.moduleId)
        // collectId ties the current mark to the saved copy, not merely to mark 12.
        assertEquals(saved.collectId, WaterMarkManager.currentModel!!.collectId)

        // kept on the device: a new store after a restart lists it
        MMKV.initialize(app)
        // A fresh PreferenceStore after MMKV.initialize reads favourites back from storage; the
        // list must hold only the saved collectId.
        assertEquals(listOf(saved.collectId), PreferenceStore().collectItems().value.map { it.module().collectId })
    }

    @Test
    fun aReportReachesTheServer() {
        val activity = openMarket()
        // jbBtn opens a menu whose report entry appears asynchronously, hence the wait below.
        activity.views().all(View::class.java).first { it.id == R.id.jbBtn }.performClick()
        until { activity.views().all(TextView::class.java).any { it.text.toString() == "举报水印" && it.isShown } }
        activity.click("举报水印")
        until { activity.views().all(WmsFeedbackPopup::class.java).isNotEmpty() }
        // single() requires exactly one feedback popup in the decor tree.
        val pop = activity.views().all(WmsFeedbackPopup::class.java).single()
        // Both the typed watermark name and the picked reason are expected in the stored text.
        pop.viewBinding.wmName.setText("工程记录水印")
        activity.click("内容违规")
        pop.viewBinding.commitBtn.performClick()
        // The server replacement keeps feedback in this file under storeDir; single() below
        // requires exactly one line.
        val feedback = File(server.storeDir, "feedback.jsonl")
        until { feedback.exists() }
        // The feedback field has two lines. The first is the report label with the typed name, the
        // second the reason label with the picked reason.
        assertEquals("举报水印：工程记录水印\n原因：内容违规", JSONObject(feedback.readLines().single()).getString("feedback"))
    }
}
