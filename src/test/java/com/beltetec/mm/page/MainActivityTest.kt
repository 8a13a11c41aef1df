/*
 * Drives MainActivity through taps and checks what reaches the shared `CameraManager` and
 * `WaterMarkManager` state and the screen's views. Before each test the camera is installed with
 * `StandInCamera.installForAgreedUser()`. `open()` then builds the activity, skips the first-start
 * guide and waits for the camera. After each test, `close()` tears down the activity held in
 * `main`. Tests that need the app's server wrap their body in `withServer`, which points
 * `ApiConfig`'s base URL property at a local `AppServer` for the duration of the body.
 */
package com.beltetec.mm.page

import android.Manifest
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.latlng.placeLocationDeviceAtJiefangbei
import android.location.LocationManager
import android.location.Location
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.pop.wms.views.WaterMarkListFragment
import androidx.lifecycle.MutableLiveData
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelsData
import com.tencent.mmkv.MMKV
import com.beltetec.mm.R
import com.beltetec.mm.page.guide.GuideIntroView
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.widget.OptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.beltetec.server.AppServer
import network.ApiConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader

/**
 * These tests read views and manager state rather than pixels, so LEGACY graphics mode is enough.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInSurfaceView::class, StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class MainActivityTest {

    @Before
    fun camera() {
        StandInCamera.installForAgreedUser()
    }

    /**
     * Stays null until a test opens the screen, so `close()` uses safe calls; `open()` and the
     * restart in the template test overwrite it, so the activity torn down last is the one still
     * running.
     */
    private var main: ActivityController<MainActivity>? = null

    /** A main screen left open would go on observing the watermark of the next test. */
    @After
    fun close() {
        main?.pause()?.stop()?.destroy()
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        // Gives the screen time to add the first-start guide before it is looked up.
        runFor(1000)
        // first start: the guide stands over the screen; the camera starts when it is skipped
        val guide = activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().single()
        guide.findViewById<View>(R.id.skipView).performClick()
        // Skipping the guide starts the camera; three seconds let it bind before any test checks
        // `CameraManager`.
        runFor(3000)
        return activity
    }

    @Test
    fun mainScreenOpensWithTheCameraBoundAndTheWatermark() {
        val activity = open()
        assertNotNull(CameraManager.camera)
        // The viewfinder is shown and a watermark view exists on `dragView` once the guide is
        // gone.
        assertTrue(activity.binding.viewFinder.visibility == View.VISIBLE)
        assertNotNull(activity.binding.dragView.getMarkerView())
    }

    @Test
    fun cameraSwitchAndRatioChangeReachCameraManager() {
        val activity = open()
        activity.binding.ivSwitch.performClick()
        runFor(1000)
        // Both the flag and the bound camera's lens facing are checked, so the switch must rebind
        // the camera, not only flip the setting.
        assertFalse(CameraManager.useBackCamera)
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, CameraManager.camera!!.cameraInfo.lensFacing)

        activity.binding.ivOption.performClick()
        runFor(500)
        // The options panel's photo-frame item sets the ratio; it must reach both `CameraManager`
        // and the screen helper's display ratio.
        activity.binding.optionView.mOptionView.findViewHolderForAdapterPosition(OptionView.PHOTO_FRAME_ACTION)!!.itemView.performClick()
        runFor(500)
        assertEquals(AspectRatio.SIXTEEN_NINE, CameraManager.aspectRatio)
        assertEquals(AspectRatio.SIXTEEN_NINE, activity.binding.helper.displayRatio)
    }

    @Test
    fun flashPanelOpensAndClosesFromItsButton() {
        val activity = open()
        // `isShown` is also false while any ancestor is hidden, so the panel's whole chain must be
        // visible after the first tap.
        val panel = activity.findViewById<View>(R.id.cl_light)
        activity.binding.ivLight.performClick()
        runFor(500)
        assertTrue(panel.isShown)
        activity.binding.ivLight.performClick()
        runFor(500)
        assertFalse(panel.isShown)
    }

    /** [block] with the server replacement running at the app's base URL */
    private fun withServer(block: () -> Unit) {
        val server = AppServer().start()
        // The property is set before `block` runs, so every request made in the body goes to this
        // server; `finally` stops the server even when an assertion in the body fails.
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        try {
            block()
        } finally {
            server.stop()
        }
    }

    @Test
    fun retakeDropsTheTakeAndReturnsToTheCamera() = withServer {
        // the shutter's gate counts free uses on the server (saveEquipment)
        val activity = open()
        activity.binding.ivTakeCamera.performClick()
        // The capture writes a real file, so the wait is longer than for the other taps.
        runFor(5000)
        // CameraX took the still into the take's file; the take's preview stands over the camera
        assertTrue(activity.imageFile.length() > 0)
        assertEquals(View.VISIBLE, activity.binding.clPreview.visibility)
        activity.binding.tvRephotograph.performClick()
        // Retake deletes the take's file, not just the preview.
        assertFalse(activity.imageFile.exists())
        assertEquals(View.GONE, activity.binding.clPreview.visibility)
    }

    @Test
    fun locationRefreshReadsTheDevicesNewFix() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and the device's first place are set before the screen opens, so the
        // screen reads a location from its start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        placeLocationDeviceAtJiefangbei(app)
        val activity = open()
        // the phone moves on to 洪崖洞; the location refresh button reads the new fix
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix's time is now, so it counts as the newest fix when the refresh reads it.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.563097; longitude = 106.579146; time = System.currentTimeMillis()
        })
        activity.binding.locationItem.performClick()
        runFor(500)
        // A tolerance of 1e-9 requires the exact new latitude, so the value cannot be left over
        // from the first place.
        assertEquals(29.563097, LatLngProvider.currentLocation()!!.lat, 1e-9)
    }

    @Test
    fun zoomTapAndDragChangeTheCamerasZoom() {
        val activity = open()
        val scale = activity.binding.cameraScale
        // Each event has down time and event time 0 and goes straight to the zoom control,
        // skipping the activity's touch routing.
        fun touch(action: Int, x: Float, y: Float) = scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // Reads the bound camera's live zoom ratio; it fails if no camera is bound or no zoom
        // state has been posted.
        fun zoom() = CameraManager.camera!!.cameraInfo.zoomState.value!!.zoomRatio
        // the 2x circle, the middle of three on the control's right edge, half a scale height apart
        val x = scale.width - scale.circleWidth / 2f - activity.dpToPx(5f)
        // Vertical centre of the middle circle: half the progress height up from the bottom, less
        // half a circle and 2 dp.
        val y = scale.height - scale.progressHeight / 2f - scale.circleWidth / 2f - activity.dpToPx(2f)
        touch(MotionEvent.ACTION_DOWN, x, y)
        // A down and an up at the same point with no move between them, so the control takes it as
        // a tap on the circle.
        touch(MotionEvent.ACTION_UP, x, y)
        // Half a second for the zoom to reach the camera; the expected 1 + 7/9 ≈ 1.78 is (2 −
        // 1)/(10 − 1) of the lens's span of 7, added to its 1x.
        runFor(500)
        // 2x on the control's 1x–10x scale is 1 + 7/9 on the lens's 1x–8x
        assertEquals(1f + 7f / 9f, zoom(), 0.01f)
        // dragging up by half the scale's height goes on to 10x, the lens's 8x
        touch(MotionEvent.ACTION_DOWN, x, y)
        // A move up by half `progressHeight` between down and up makes this a drag rather than a
        // tap.
        touch(MotionEvent.ACTION_MOVE, x, y - scale.progressHeight / 2f)
        touch(MotionEvent.ACTION_UP, x, y - scale.progressHeight / 2f)
        runFor(500)
        // 8 is the top of the lens's 1x–8x range that the test maps the control's 10x onto.
        assertEquals(8f, zoom(), 0.01f)
    }

    @Test
    fun template28ChosenFromTheMarketShowsOnTheCameraAndAfterARestart() = withServer {
        val activity = open()
        // 水印: the market sheet lists the templates; a tap on 28 chooses it
        activity.binding.tvWaterMark.performClick()
        // Searched again on each call, because the sheet's list exists only after the sheet has
        // been added to the window.
        val list = { activity.window.decorView.let { it as ViewGroup }.descendants.filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.adapter is WaterMarkListFragment.MarkAdapter } }
        // Polls up to 50 times at 200 ms, that is 10 s, for the server's template list to fill the
        // adapter.
        for (i in 0 until 50) if ((list()?.adapter?.itemCount ?: 0) == 0) runFor(200)
        // The market matches templates by their string `clientId`, while the model is checked
        // below by its numeric `moduleId`.
        val index = (list()!!.adapter as WaterMarkListFragment.MarkAdapter).data.indexOfFirst { it.clientId == "28" }
        // `findViewHolderForAdapterPosition` returns only bound rows, so the list is scrolled to
        // the template first.
        list()!!.scrollToPosition(index)
        runFor(500)
        (list()!!.findViewHolderForAdapterPosition(index) as WaterMarkListFragment.MarkViewHolder).binding.iconArea.performClick()
        runFor(1000)
        // its rows stand on the camera's watermark
        val rows = { main!!.get().binding.dragView.getMarkerView()!!.findViewById<RecyclerView>(R.id.rv_mark) }
        assertEquals(28, WaterMarkManager.currentModel!!.moduleId)
        assertTrue(rows().childCount > 0)
        // the app starts again (its stores read anew, no mark until the manager starts) with 28 chosen
        close()
        // Starts MMKV anew, as an app start does, so the stores are read again.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        (modelsData as MutableLiveData<WaterMarkModel?>).value = null
        WaterMarkManager.start(RuntimeEnvironment.getApplication())
        // Stored in `main`, so the `@After` teardown closes this second screen.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(3000)
        assertEquals(28, WaterMarkManager.currentModel!!.moduleId)
        assertTrue(rows().childCount > 0)
    }
}
