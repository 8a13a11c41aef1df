/*
 * Drives the watermark editor, EditMarkActivity, under Robolectric against an AppServer whose
 * location device sits at a fixed point, and checks that place items edited in their popups reach
 * WaterMarkManager's current model. Each test calls editItem with a template id and item key. It
 * opens the activity, waits for the location fix, taps that item's row and returns the popup that
 * appears. The test fills the popup, closes it, taps bt_complete, then reads the item back through
 * item(). waitFor is the polling step everything leans on, since the fix, list rows, popups and
 * server replies all arrive asynchronously.
 */
package com.beltetec.mm.page.edit

import com.beltetec.mm.latestToastText
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsAddressHistoryItemBinding
import com.beltetec.mm.page.edit.common.EditWeatherPop
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.server.AppServer
import com.beltetec.wms.fields.address.AddressChooser
import com.beltetec.wms.fields.address.AddressSearch
import com.beltetec.wms.fields.address.CollectAdapter
import com.beltetec.wms.fields.latlng.EditLatLngPopup
import com.beltetec.wms.fields.latlng.LatLngProvider
import java.time.Duration
import kotlinx.coroutines.async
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
import org.robolectric.annotation.Config
import com.beltetec.wms.fields.latlng.startServerWithDeviceAtJiefangbei

/** The editor's place items with the location device at 解放碑: lat/lng typed in, weather and addresses from the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceItemsEditTest {
    /**
     * Started fresh before each test; the server-down test stops it itself before opening the
     * editor.
     */
    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startServerWithDeviceAtJiefangbei(app)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Calls found up to 60 times and returns its first non-null result; a thrown exception counts
     * as null, so a found that throws until ready (like Deferred.getCompleted) works. Between
     * tries the main looper advances 100 ms of its clock and the thread sleeps 30 ms of real time,
     * about 6 s of looper time in all. The last call sits outside runCatching, so its null or
     * exception reaches the caller. A false is a result and ends the wait at once, which is why
     * callers waiting on a condition turn false into null with takeIf.
     */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(60) {
            runCatching(found).getOrNull()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        return found()
    }

    /** The editor on template [id], the device located; the item [key] tapped, its popup found. */
    private inline fun <reified P : View> editItem(id: String, key: String): Pair<EditMarkActivity, P> {
        // The template is selected before the activity is built, so the editor starts with
        // template id as WaterMarkManager's selection.
        WaterMarkManager.selectWaterMark(id, false)
        // The theme is set in also, on the controller's activity before setup() runs onCreate, so
        // the layout inflates with AppTheme.
        val activity = Robolectric.buildActivity(EditMarkActivity::class.java, Intent(app, EditMarkActivity::class.java))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The fix is requested in the activity's own scope; getCompleted throws until the Deferred
        // finishes, which waitFor treats as not yet.
        val located = activity.lifecycleScope.async { LatLngProvider.locate(activity) }
        waitFor { located.getCompleted() }
        val list = activity.findViewById<RecyclerView>(R.id.item_rl)
        // indexOfFirst gives -1 for an unknown key; row(-1) then never finds a view and its !!
        // fails the test.
        val position = (list.adapter as ItemAdapter).data.indexOfFirst { it.key == key }
        list.row(position).performClick()
        return activity to activity.pop()
    }

    /**
     * Waits for exactly one P among the decor view's children; singleOrNull yields null while
     * there are none or several, so polling goes on.
     */
    private inline fun <reified P : View> EditMarkActivity.pop(): P =
        waitFor { (window.decorView as ViewGroup).children.filterIsInstance<P>().singleOrNull() }!!

    /** A row of the list, laid out at a phone's size. */
    private fun RecyclerView.row(position: Int): View = waitFor {
        // Robolectric does no layout pass by itself, so each try measures the list at exactly
        // 720×1280 px and lays it out, letting the layout manager create the row before
        // findViewByPosition looks it up; rows whose data comes later show up on a later try.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
        layoutManager!!.findViewByPosition(position)
    }!!

    /**
     * Read after bt_complete; first throws if no item has the key, and !! fails if no model is
     * current.
     */
    private fun item(key: String) = WaterMarkManager.currentModel!!.items!!.first { it.key == key }

    @Test
    fun latLngTypedInShowsOnTheWatermark() {
        val (activity, pop) = editItem<EditLatLngPopup>("1", "经纬度")
        pop.viewBinding.confirmBtn.performClick()
        // filled from the device's fix; the format list rewrites it
        assertEquals("29.557158", pop.viewBinding.latEt.text.toString())
        pop.viewBinding.formatRv.row(1).performClick()
        // Worked: 0.557158° × 60 = 33.42948′, rounded to four places 33.4295′, so 29.557158
        // becomes 29°33.4295′N; the longitude is rewritten in the same form.
        assertEquals("29°33.4295′N", pop.viewBinding.latEt.text.toString())
        assertEquals("106°34.6202′E", pop.viewBinding.lngEt.text.toString())
        // Only the latitude is overwritten, so the saved value pairs the typed latitude with the
        // longitude as formatted.
        pop.viewBinding.latEt.setText("30°00.0000′N")
        pop.viewBinding.tvComplete.performClick()
        waitFor { pop.parent == null }
        activity.findViewById<View>(R.id.bt_complete).performClick()

        // The value is "latitude,longitude", and jwdFormat names the format of each half in the
        // same order.
        assertEquals("30°00.0000′N,106°34.6202′E", item("经纬度").getValue())
        assertEquals("dm,dm", item("经纬度").jwdFormat)
    }

    private fun RecyclerView.titles() = (adapter as CollectAdapter).data.map { it.title }

    @Test
    @Config(application = App::class) // the keyword search reads the online config, which needs the app's own Application
    fun addressFromNearbySearchFavouritesAndHistory() {
        val (activity, chooser) = editItem<AddressChooser>("0", "地点")
        // the server's places within 3 km of the device's point, nearest first
        assertEquals(listOf("解放碑", "洪崖洞", "重庆来福士", "朝天门广场"), waitFor { chooser.viewBinding.fjRv.titles().takeIf { it.isNotEmpty() } })
        chooser.viewBinding.searchEntry.performClick()
        val search = activity.pop<AddressSearch>()
        search.viewBinding.keywordInput.setText("来福士")
        // the typed text first, then the server's match
        waitFor { search.viewBinding.dataList.adapter!!.itemCount.takeIf { it == 2 } }
        search.viewBinding.dataList.row(1).performClick()
        assertEquals("重庆来福士", waitFor { chooser.viewBinding.address.text.toString().takeIf { it.isNotEmpty() } })
        chooser.viewBinding.tvSave.performClick()
        // takeIf turns false into null so the poll continues until the chooser has left the
        // window.
        waitFor { (chooser.parent == null).takeIf { it } }
        activity.findViewById<View>(R.id.bt_complete).performClick()
        assertEquals("重庆来福士", item("地点").getValue())

        // reopened: the search is in the history; a nearby place is favourited, then picked from 收藏
        val (again, reopened) = editItem<AddressChooser>("0", "地点")
        assertEquals("重庆来福士", reopened.viewBinding.address.text.toString())
        waitFor { reopened.viewBinding.fjRv.titles().takeIf { it.isNotEmpty() } }
        // Row 1 of the nearby list is the second-nearest place, 洪崖洞 in the order asserted above;
        // its action button favourites it, so it becomes row 0 of the 收藏 tab at index 1.
        WmsAddressHistoryItemBinding.bind(reopened.viewBinding.fjRv.row(1)).action.performClick()
        // Tab 2 is the history; it lists only the one keyword search made above.
        reopened.viewBinding.tabLayout.getTabAt(2)!!.select()
        assertTrue(reopened.viewBinding.historyFl.isVisible)
        assertEquals(listOf("重庆来福士"), reopened.viewBinding.historyRv.titles())
        reopened.viewBinding.tabLayout.getTabAt(1)!!.select()
        reopened.viewBinding.collectRv.row(0).performClick()
        assertEquals("洪崖洞", reopened.viewBinding.address.text.toString())
        reopened.viewBinding.tvSave.performClick()
        waitFor { (reopened.parent == null).takeIf { it } }
        again.findViewById<View>(R.id.bt_complete).performClick()
        assertEquals("洪崖洞", item("地点").getValue())
    }

    @Test
    fun weatherFromTheServerIsChosen() {
        val (activity, pop) = editItem<EditWeatherPop>("31", "天气")
        // the city of the fix (none from the device here: the code's 重庆) gets the server's weather
        waitFor { pop.binding.hsRl.adapter!!.itemCount.takeIf { it == 6 } }
        val option = pop.binding.hsRl.row(2)
        option.performClick()
        // Choosing row 2 fills the text field with that option's full text, which the item then
        // stores as its single value after bt_complete.
        assertEquals("多云 26℃ 东南风2级 湿度72%", pop.binding.tianqiEt1.text.toString())
        pop.binding.tvComplete.performClick()
        waitFor { pop.parent == null }
        activity.findViewById<View>(R.id.bt_complete).performClick()
        assertEquals(listOf("多云 26℃ 东南风2级 湿度72%"), item("天气").value)
    }

    @Test
    fun weatherWithTheServerDownTakesTheErrorPath() {
        // Stopped before the editor opens, so the weather request fails.
        server.stop()
        val (_, pop) = editItem<EditWeatherPop>("31", "天气")
        // waitFor returns null if the condition never turns true, hence the comparison with true
        // rather than a !!.
        assertTrue(waitFor { pop.binding.hesitoryLl.isGone.takeIf { it } } == true)
        assertEquals("获取天气失败", latestToastText())
    }
}
