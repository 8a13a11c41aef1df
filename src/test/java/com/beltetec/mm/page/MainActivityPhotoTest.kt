package com.beltetec.mm.page

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.wms.fields.latlng.placeLocationDeviceAtJiefangbei
import com.beltetec.wms.fields.latlng.StandInGeocoder
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.guide.GuideIntroView
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.page.video.TestMediaProvider
import com.beltetec.mm.page.video.VideoPreviewActivity
import androidx.lifecycle.lifecycleScope
import com.beltetec.mm.page.edit.common.EditWeatherPop
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.server.AppServer
import com.beltetec.wms.fields.dayTakeCount.DayTakeCount
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.launch

/** The photo job in real pixels: the album's image carries the watermark, the lower-right mark and the QR code item over the camera's capture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the QR code test runs first: QRCodeManager keeps the base URL (this test's server) of the first start for its share links
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInSurfaceView::class, StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class MainActivityPhotoTest {

    private lateinit var album: TestMediaProvider
    private lateinit var server: AppServer
    private lateinit var main: ActivityController<MainActivity>
    private val activity get() = main.get()
    private lateinit var saved: Bitmap
    private lateinit var raw: Bitmap
    private var savedId = 0L

    @Before
    fun cameraAlbumAndServer() {
        StandInCamera.installForAgreedUser()
        album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    @After
    fun closeAndStopServer() {
        main.pause().stop().destroy()
        server.stop()
        // the next test starts on the user's last watermark
        WaterMarkManager.selectWaterMark(CameraSettings.lastUseMarkNew, false)
    }

    /** The main screen over the camera, the guide skipped. */
    private fun openMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1000)
        val guide = activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().single()
        guide.findViewById<View>(R.id.skipView).performClick()
        runFor(3000)
    }

    /** The main screen, [ready] done there, a photo taken with the shutter and saved: [saved] is the album's picture, [raw] the capture upright at its size. */
    private fun takeAndSave(ready: () -> Unit = {}) {
        openMain()
        ready()
        activity.binding.ivTakeCamera.performClick()
        // real pixels take a while: wait for the take's preview (the capture with the watermark) to be written
        for (i in 1..150) if (activity.getPhotoFile()?.length() ?: 0L == 0L) runFor(100)
        // the raw capture as CameraX saved it, turned upright by its EXIF
        val rotation = ExifInterface(activity.imageFile.path).rotationDegrees.toFloat()
        val capture = BitmapFactory.decodeFile(activity.imageFile.path)
        val upright = Bitmap.createBitmap(capture, 0, 0, capture.width, capture.height, Matrix().apply { postRotate(rotation) }, true)
        activity.binding.ivSure.performClick()
        for (i in 1..150) if (activity.binding.clPreview.visibility != View.GONE) runFor(100)
        savedId = album.rows.keys.single()
        saved = BitmapFactory.decodeFile(album.file(savedId).path)
        raw = Bitmap.createScaledBitmap(upright, saved.width, saved.height, true)
    }

    /** [view]'s box in the saved photo: the mark layer is dragView (the preview's box) drawn at the photo's scale. */
    private fun box(view: View): Rect {
        val drag = activity.binding.dragView
        val r = Rect().also { view.getDrawingRect(it); drag.offsetDescendantRectToMyCoords(view, it) }
        val s = saved.width.toFloat() / drag.width
        return Rect((r.left * s).toInt(), (r.top * s).toInt(), (r.right * s).toInt(), (r.bottom * s).toInt())
    }

    private fun differs(x: Int, y: Int): Boolean {
        val a = saved.getPixel(x, y)
        val b = raw.getPixel(x, y)
        return abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > 60
    }

    /** Share of the saved photo's pixels in [box] (less the [except] boxes) that differ from the capture. */
    private fun differing(box: Rect, vararg except: Rect): Float {
        var differ = 0
        var all = 0
        for (y in box.top until box.bottom.coerceAtMost(saved.height) step 2)
            for (x in box.left until box.right.coerceAtMost(saved.width) step 2) {
                if (except.any { it.contains(x, y) }) continue
                all++
                if (differs(x, y)) differ++
            }
        return differ.toFloat() / all
    }

    @Test
    fun photoThroughTheShutterEndsInTheAlbumWithTheWatermark() {
        // the lower-right mark chosen earlier (template 5), as its editor stores it
        LRManager.saveData(LRData("", "", template = 5))
        takeAndSave()
        // Save puts it in the album and closes the take's preview
        assertEquals("image/jpg", album.rows[savedId]!!.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(View.GONE, activity.binding.clPreview.visibility)
        val drag = activity.binding.dragView
        // the photo has the preview's proportions (the chosen 3:4), so the watermark is drawn unstretched
        assertEquals(saved.width * drag.height, saved.height * drag.width)
        // the watermark's label (the current template's text) and its place on the photo
        val onMark = differing(box(drag.getMarkerView()!!.findViewById(R.id.imprint_ll_tv)))
        // the lower-right mark's box in the photo
        val lr = box(drag.getLowerRightContainer())
        val onCorner = differing(lr)
        val rest = differing(Rect(0, 0, saved.width, saved.height), lr, box(drag.getMarkerView()!!))
        assertTrue("watermark pixels $onMark", onMark > 0.1f)
        // the mark stands in the photo's lower-right corner and is drawn there
        assertTrue("lower-right mark at $lr", lr.right > saved.width * 3 / 4 && lr.bottom > saved.height * 3 / 4)
        assertTrue("lower-right mark pixels $onCorner", onCorner > 0.1f)
        // besides the mark's and the corner's boxes, the photo is the capture
        assertTrue("capture pixels $rest", rest < 0.01f)
    }

    @Test
    fun decodedQrCodeOfTheSavedPhotoIsItsShareLink() {
        val before = DayTakeCount.count()
        takeAndSave {
            // the QR code item switched on, on the template without a mark (116, 无水印), which would cover it
            WaterMarkManager.selectWaterMark("116", false)
            WaterMarkManager.currentModel!!.items!!.add(MarkItemModel(key = "二维码", type = 22, isSwitch = true))
            WaterMarkManager.refresh()
            runFor(1000)
        }
        // the QR code as the watermark draws it, read from the saved photo in the QR view's box
        val qr = box(activity.binding.dragView.findViewById(R.id.qrImage))
        val pixels = IntArray(qr.width() * qr.height()).also { saved.getPixels(it, 0, qr.width(), qr.left, qr.top, qr.width(), qr.height()) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width(), qr.height(), pixels)))).text
        assertTrue(link, link.startsWith("${ApiConfig.baseUrl}/share/?qid="))
        // the link's page shows this photo: saving reported it under the link's qid
        val report = File(server.storeDir, "report_${Uri.parse(link).getQueryParameter("qid")}.png")
        for (i in 1..50) if (!report.exists()) runFor(100)
        assertArrayEquals(album.file(savedId).readBytes(), report.readBytes())
        // and the photo counts in the day's photos
        assertEquals(before + 1, DayTakeCount.count())
    }

    @Test
    fun shareFromTheTakesPreviewHandsTheWatermarkedPictureToTheChooser() {
        openMain()
        activity.binding.ivTakeCamera.performClick()
        for (i in 1..150) if (activity.getPhotoFile()?.length() ?: 0L == 0L) runFor(100)
        activity.binding.tvShare.performClick()
        for (i in 1..100) if (shadowOf(activity).peekNextStartedActivity() == null) runFor(100)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // the take's preview (the capture with the watermark), as its copy in the album
        val shared = activity.contentResolver.openInputStream(uri)!!.readBytes()
        assertArrayEquals(album.file(album.rows.keys.single()).readBytes(), shared)
        val preview = BitmapFactory.decodeFile(activity.getPhotoFile()!!.path)
        val picture = BitmapFactory.decodeByteArray(shared, 0, shared.size)
        assertEquals(listOf(preview.width, preview.height), listOf(picture.width, picture.height))
    }

    @Test
    fun videoRecordedOnTheMainScreenCarriesTheWatermark() {
        openMain()
        activity.binding.tvTakeVideo.performClick()
        runFor(1500)
        // 视频, shutter, 暂停/继续, shutter (each past the buttons' 1 s debounce)
        activity.binding.ivTakeCamera.performClick()
        runFor(1200)
        activity.binding.recordLl.performClick()
        runFor(1200)
        activity.binding.recordLl.performClick()
        runFor(1200)
        activity.binding.ivTakeCamera.performClick()
        for (i in 1..100) if (shadowOf(activity).peekNextStartedActivity() == null) runFor(100)
        assertEquals(VideoPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // a frame of the video (720×1280) against the preview box's picture without the watermark (black here)
        val frame = ProcessBuilder("ffmpeg", "-v", "error", "-i", RecordController.getVideoPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start().inputStream.readBytes()
        val drag = activity.binding.dragView
        val label = drag.getMarkerView()!!.findViewById<View>(R.id.imprint_ll_tv)
        val r = Rect().also { label.getDrawingRect(it); drag.offsetDescendantRectToMyCoords(label, it) }
        var marked = 0
        var all = 0
        for (y in r.top * 1280 / drag.height until r.bottom * 1280 / drag.height) for (x in r.left * 720 / drag.width until r.right * 720 / drag.width) {
            all++
            if ((0..2).sumOf { frame[(y * 720 + x) * 3 + it].toInt() and 0xff } > 60) marked++
        }
        assertTrue("watermark pixels $marked of $all", marked > all / 10)
    }

    @Test
    @Config(shadows = [StandInGeocoder::class])
    fun watermarkRowsShowTheItemsShownTexts() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        placeLocationDeviceAtJiefangbei(app)
        takeAndSave {
            // template 1 with its day count item (上班打卡) switched on: seven rows
            WaterMarkManager.selectWaterMark("1", false)
            WaterMarkManager.currentModel!!.items!!.add(MarkItemModel(key = "上班打卡", type = 19, isSwitch = true))
            WaterMarkManager.refresh()
            runFor(1000)
        }
        runFor(1000)
        val mark = { activity.binding.dragView.getMarkerView()!! }
        val rows = mark().findViewById<RecyclerView>(R.id.rv).children.map { it.findViewById<TextView>(R.id.tv_content).text.toString() }.toList()
        val address = WaterMarkManager.currentModel!!.getItemWithType(3)!!.getValue()
        assertEquals(7, rows.size)
        assertTrue(rows.toString(), rows.containsAll(listOf("现场拍照", address, "09:00上班,已拍${DayTakeCount.count()}张")))
        assertTrue(address, address.contains("民族路"))
        // the time-verification row shows its seal, not the time
        assertEquals(1, mark().findViewById<RecyclerView>(R.id.rv).children.count { it.findViewById<View>(R.id.img_mask).visibility == View.VISIBLE })
        // template 15 prints the place as the item shows it: the located device's address
        WaterMarkManager.selectWaterMark("15", false)
        runFor(1000)
        assertEquals(address, mark().findViewById<TextView>(R.id.locationText).text.toString())
        // template 9 reads its rows by class: its body shows the place, not the raw empty value
        WaterMarkManager.selectWaterMark("9", false)
        runFor(1000)
        val body = mark().findViewById<RecyclerView>(R.id.bodyRv).children.map { it.findViewById<TextView>(R.id.tv_value).text.toString() }.toList()
        assertTrue(body.toString(), address in body)
        // weather, weather-with-icon and number lists print joined; a weather item left empty shows the weather the weather editor fetched
        WaterMarkManager.selectWaterMark("1", false)
        WaterMarkManager.currentModel!!.items!!.addAll(listOf(
            MarkItemModel(key = "天气", type = 7, isSwitch = true, value = mutableListOf("小雨 18℃ 北风3级")),
            MarkItemModel(key = "天气", type = 10, isSwitch = true, value = mutableListOf("18℃", "小雨", "北风3级")),
            MarkItemModel(key = "编号", type = 5, isSwitch = true, value = mutableListOf("0012", "034", "5678")),
            MarkItemModel(key = "天气", type = 7, isSwitch = true, value = "")))
        activity.lifecycleScope.launch { EditWeatherPop(MarkItemModel(type = 7), 1, activity).getWeather("重庆") }
        for (i in 1..50) if (GlobalData.myWatermarkWeather == null) runFor(100)
        WaterMarkManager.refresh()
        runFor(1000)
        val texts = mark().findViewById<RecyclerView>(R.id.rv).children.map { it.findViewById<TextView>(R.id.tv_content).text.toString().trim() }.toList()
        GlobalData.myWatermarkWeather = null
        assertTrue(texts.toString(), texts.containsAll(listOf("小雨 18℃ 北风3级", "18℃ 小雨 北风3级", "0012-034-5678", "多云 26℃")))
    }
}
