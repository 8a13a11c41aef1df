package com.beltetec.mm.page

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.guide.GuideIntroView
import com.beltetec.mm.page.video.TestMediaProvider
import com.beltetec.server.AppServer
import network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader
import java.time.Duration
import kotlin.math.abs

/** The photo job in real pixels: the album's image carries the watermark and the lower-right mark over the camera's capture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInSurfaceView::class, StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class MainActivityPhotoTest {

    private fun run(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    @Test
    fun photoThroughTheShutterEndsInTheAlbumWithTheWatermark() {
        StandInCamera.install()
        CameraSettings.setPrivacyAgree(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        // the lower-right mark chosen earlier (template 5), as its editor stores it
        LRManager.saveData(LRData("", "", template = 5))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            run(1000)
            val guide = activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().single()
            guide.findViewById<View>(R.id.skipView).performClick()
            run(3000)
            activity.binding.ivTakeCamera.performClick()
            // real pixels take a while: wait for the take's preview (the capture with the watermark) to be written
            for (i in 1..150) if (activity.getPhotoFile()?.length() ?: 0L == 0L) run(100)
            // the raw capture as CameraX saved it, turned upright by its EXIF
            val rotation = ExifInterface(activity.imageFile.path).rotationDegrees.toFloat()
            val capture = BitmapFactory.decodeFile(activity.imageFile.path)
            val upright = Bitmap.createBitmap(capture, 0, 0, capture.width, capture.height, Matrix().apply { postRotate(rotation) }, true)
            activity.binding.ivSure.performClick()
            for (i in 1..150) if (activity.binding.clPreview.visibility != View.GONE) run(100)
            // Save puts it in the album and closes the take's preview
            val (id, row) = album.rows.entries.single()
            assertEquals("image/jpg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            assertEquals(View.GONE, activity.binding.clPreview.visibility)
            val saved = BitmapFactory.decodeFile(album.file(id).path)
            val raw = Bitmap.createScaledBitmap(upright, saved.width, saved.height, true)
            // the mark is drawn from dragView stretched over the whole photo: a box in dragView maps by its two scales
            val drag = activity.binding.dragView
            val sx = saved.width.toFloat() / drag.width
            val sy = saved.height.toFloat() / drag.height
            fun differing(box: Rect, except: Rect = Rect()): Float {
                var differ = 0
                var all = 0
                for (y in (box.top * sy).toInt() until (box.bottom * sy).toInt().coerceAtMost(saved.height) step 2)
                    for (x in (box.left * sx).toInt() until (box.right * sx).toInt().coerceAtMost(saved.width) step 2) {
                        if (except.contains((x / sx).toInt(), (y / sy).toInt())) continue
                        all++
                        val a = saved.getPixel(x, y)
                        val b = raw.getPixel(x, y)
                        if (abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > 60) differ++
                    }
                return differ.toFloat() / all
            }
            // the watermark's label (the current template's text) and its place on the photo
            val label = drag.getMarkerView()!!.findViewById<View>(R.id.imprint_ll_tv)
            val where = Rect().also { label.getDrawingRect(it); drag.offsetDescendantRectToMyCoords(label, it) }
            val onMark = differing(where)
            // the lower-right mark's box on the main screen
            val corner = drag.getLowerRightContainer()
            val lr = Rect().also { corner.getDrawingRect(it); drag.offsetDescendantRectToMyCoords(corner, it) }
            val onCorner = differing(lr)
            val belowMark = differing(Rect(0, drag.height / 2, drag.width, drag.height), lr)
            assertTrue("watermark pixels $onMark", onMark > 0.1f)
            // the mark stands in the photo's lower-right corner and is drawn there
            assertTrue("lower-right mark at $lr", lr.right > drag.width * 3 / 4 && lr.bottom > drag.height * 3 / 4)
            assertTrue("lower-right mark pixels $onCorner", onCorner > 0.1f)
            // below the mark, besides the corner's, the photo is the capture
            assertTrue("capture pixels $belowMark", belowMark < 0.01f)
        } finally {
            server.stop()
        }
    }
}
