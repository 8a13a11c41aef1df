/*
 * Runs the route chooser and the map chooser inside a bare AppCompatActivity, against an AppServer
 * whose location device stands at Jiefangbei. Each chooser is a popup added to the window's decor
 * view, so the tests poll for it with waitFor while the main looper idles. Results come back
 * through Deferreds started in the activity's lifecycleScope. The first test favourites a nearby
 * place, picks it from the favourites list and saves it into the route. The second opens the map
 * item of watermark 8 and chooses its point by a map click.
 */
package com.beltetec.mm.page.map

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import collect.AddressCollectStore
import com.amap.api.maps.model.LatLng
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoLineSelectAddressMapItemBinding
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.PhotoLineModel
import com.beltetec.server.AppServer
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.qrmap.QrCodeMapStore
import com.beltetec.wms.views.VDHLayout
import java.time.Duration
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.beltetec.wms.fields.latlng.startServerWithDeviceAtJiefangbei

/** Choosing places with the location device at 解放碑: nearby places and favourites for the route, the map item's point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceChooserTest {
    /**
     * Started fresh before each test and stopped after it.
     */
    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val hongYaDong = LatLng(29.563097, 106.579146)

    @Before
    fun setUp() {
        server = startServerWithDeviceAtJiefangbei(app)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The theme is set before setup so the activity and the popups it hosts inflate with the app's
     * style.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Tries found up to 100 times, idling the main looper 100 ms and sleeping 30 ms between tries.
     * Exceptions inside those tries count as no result. The call after the loop is not wrapped, so
     * a last exception reaches the test.
     */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(100) {
            runCatching(found).getOrNull()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        return found()
    }

    /**
     * Takes the newest view of type P on the decor view, so a second popup of the same type hides
     * the first. It throws a null-pointer error if none appears in time.
     */
    private inline fun <reified P : View> popup(activity: Activity): P =
        waitFor { (activity.window.decorView as ViewGroup).children.filterIsInstance<P>().lastOrNull() }!!

    /** A row of the list, laid out at a phone's size. */
    private fun RecyclerView.row(position: Int): View = waitFor {
        // Measuring and laying out at 720x1280 on every try makes the layout manager create rows,
        // which findViewByPosition needs before it can return one.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
        layoutManager!!.findViewByPosition(position)
    }!!

    @Test
    fun routePointFromNearbyPlacesAndFavourites() {
        val activity = activity()
        val start = LatLng(29.557158, 106.577004)
        // Started async so the test can click through the popup while showWithResult waits. The
        // route already holds the start point, which is why the saved items end up as two points.
        val saved = activity.lifecycleScope.async { PhotoLineChooser(activity, PhotoLineModel(items = mutableListOf(start))).showWithResult() }
        val line = popup<PhotoLineChooser>(activity)
        line.viewBinding.add.performClick()
        val chooser = popup<AddressSelectChooser>(activity)
        // the server's places within 3 km of the device's point, nearest first
        assertEquals(listOf("解放碑", "洪崖洞", "重庆来福士", "朝天门广场"),
            waitFor { chooser.searchList.map { it.title }.takeIf { it.isNotEmpty() } })
        // Row 1 is the second nearest place, 洪崖洞, and its collect button stores it as the store's
        // only entry.
        ActivityPhotoLineSelectAddressMapItemBinding.bind(chooser.viewBinding.addressView.row(1)).itemCollect.performClick()
        assertEquals(listOf("洪崖洞"), AddressCollectStore.instance.queryAll().map { it.title })

        // Switches the list to the favourites, so row 0 is now the place just collected.
        chooser.viewBinding.itemCollect.performClick()
        val favourite = chooser.viewBinding.addressView.row(0)
        assertEquals("洪崖洞", ActivityPhotoLineSelectAddressMapItemBinding.bind(favourite).itemTitle.text.toString())
        favourite.performClick()
        chooser.viewBinding.save.performClick()
        // The route's count only goes from 1 to 2 after the address chooser saves, so it is polled
        // rather than read at once.
        assertEquals("2", waitFor { line.viewBinding.addressCount.text.toString().takeIf { it == "2" } })
        line.viewBinding.save.performClick()
        // getCompleted throws until the deferred finishes, and waitFor counts that as a missed
        // try.
        assertEquals(listOf(start, hongYaDong), waitFor { saved.getCompleted() }!!.items)
    }

    @Test
    fun mapItemPointIsChosenOnTheMap() {
        val activity = activity()
        // The device's point is located first so the map chooser has a position to open on.
        val located = activity.lifecycleScope.async { LatLngProvider.locate(activity) }
        waitFor { located.getCompleted() }
        WaterMarkManager.selectWaterMark("8", false)
        // the map item switched on, as in the editor
        val item = WaterMarkManager.currentModel!!.items!!.first { it.type == 12 }.apply { isSwitch = true }
        val preview = VDHLayout(activity)
        activity.setContentView(preview)
        // Observing the store with the preview is what brings the mapImage view into the layout
        // for the click.
        QrCodeMapStore().observe(activity, preview)
        waitFor { preview.findViewById<View>(R.id.mapImage) }!!.performClick()

        val map = popup<MapChooser>(activity).viewBinding.mapView.map
        // opens on the device's point; a tap on the map chooses the item's point
        assertEquals(listOf(LatLng(29.557158, 106.577004)), map.markers.map { it.position })
        // Calls the map's click listener directly with 洪崖洞's point, the way a tap would, and the
        // chosen point then shows up in the item's latLngValue.
        map.mapClickListener!!.onMapClick(hongYaDong)
        assertEquals(hongYaDong, waitFor { item.latLngValue })
    }
}
