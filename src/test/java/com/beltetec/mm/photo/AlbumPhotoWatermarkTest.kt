/*
 * Runs the album watermark flow end to end under Robolectric with native graphics. Setup starts
 * the local server replacement and points the API base URL at it. It then registers the device and
 * waits for the free-use count. Last, it writes two solid blue 400×300 JPEGs into a fake media
 * store. Each test opens an editor on those paths, presses save and waits for the activity to
 * finish. It then decodes every image the app added after the two setup rows and counts non-blue
 * pixels as proof of a drawn watermark.
 */
package com.beltetec.mm.photo

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.core.view.children
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.EditPhotoActivity
import com.beltetec.mm.page.video.TestMediaProvider
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import network.ApiConfig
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Photos from the album watermarked one at a time (EditPhotoActivity) and in a batch (EditPhotoListActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlbumPhotoWatermarkTest {
    /**
     * The Robolectric application shared by setup and both tests; permissions, the content
     * resolver and started-activity lookups all go through its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer
    private lateinit var album: TestMediaProvider
    private lateinit var paths: List<String>

    @Before
    fun albumAndDevice() {
        // Started before the base URL property is set, because the URL is read from the running
        // server.
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        Utils.init(app)
        CameraSettings.setPrivacyAgree(true)
        WaterMarkManager.start(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device registered at start, as the camera does: the server's free uses
        UserManager.getDeviceId(app)
        UserManager.upLoadEquipment()
        // freeCount stays -1 until the equipment upload's reply is handled; the wait ends once it
        // changes, or silently after idleUntil's 300 rounds.
        idleUntil { CameraSettings.freeCount != -1 }

        // two blue 400×300 photos in the album
        album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val dir = Files.createTempDirectory("DCIM").toFile()
        paths = (1..2).map { i ->
            val file = File(dir, "IMG_$i.jpg")
            file.outputStream().use {
                // A solid blue fill keeps unmarked pixels near (0, 0, 255), outside every
                // threshold in marked(), so only drawn watermark pixels are counted.
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
            }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            })
            // The path list keeps insertion order, so paths[0] is IMG_1 and its row was inserted
            // first.
            file.path
        }
    }

    @After
    fun stopServer() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        // Each round advances the main looper by 100 ms of fake time and sleeps 50 ms of real time
        // so background work can post its result. After 300 rounds it returns without failing,
        // leaving the verdict to the assertions that follow.
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The album's images saved by the app (those after the two photos). */
    private fun saved(): List<Bitmap> = album.rows.keys.filter { it > 2 }.map { BitmapFactory.decodeFile(album.file(it).path) }

    /** How many pixels are far from the photos' blue: the watermark's. */
    private fun marked(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // A pixel counts when red or green is above 100 or blue is below 150, which pure blue
        // fails on all three. The tests require more than one pixel in a thousand, e.g. above 120
        // for a 400×300 image.
        return pixels.count { Color.red(it) > 100 || Color.green(it) > 100 || Color.blue(it) < 150 }
    }

    @Test
    fun onePhotoSavedWithItsWatermark() {
        // from Android 10 the album takes the photo without the storage permission
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() only records the launch on the picker's shadow; nextStartedActivity below takes
        // that intent, so the editor is built with the same extras.
        EditPhotoActivity.start(picker, paths[0])
        val activity = Robolectric.buildActivity(EditPhotoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = activity.binding!!
        // Waits for a drawable, a measured width and a marker view before the save press.
        idleUntil { binding.ivPhoto.drawable != null && binding.ivPhoto.width > 0 && binding.dragView.getMarkerView() != null }

        binding.tvSave.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // single() fails unless exactly one new row was added after the two setup photos.
        val image = saved().single()
        assertTrue("marked pixels: ${marked(image)}", marked(image) > image.width * image.height / 1000)
    }

    @Test
    fun batchSavesEachPhotoWithItsWatermarkAndTheCropChangesOne() {
        // The batch editor takes its photos from the path_list string-array extra, in this order.
        val intent = Intent(app, EditPhotoListActivity::class.java).putStringArrayListExtra("path_list", ArrayList(paths))
        val activity = Robolectric.buildActivity(EditPhotoListActivity::class.java, intent).setup().get()
        val holders = activity.getPhotoAdapterHolders()
        // Every holder must show its bitmap and its marker view before the crop and save presses.
        idleUntil { holders.all { it.binding.editLayout.getImageBitmap() != null && it.binding.dragView.getMarkerView() != null } }

        // crop the first photo 1:1
        activity.binding.ucropIc.performClick()
        // The crop panel is a direct child of the window's decor view, so it is looked up there
        // rather than in the content layout.
        idleUntil { (activity.window.decorView as ViewGroup).children.any { it is PhotoCrop } }
        val crop = (activity.window.decorView as ViewGroup).children.filterIsInstance<PhotoCrop>().single()
        crop.viewBinding.rectType11.performClick()
        crop.viewBinding.complete.performClick()
        // The crop counts as applied once the first holder's bitmap has equal width and height.
        idleUntil { holders[0].binding.editLayout.getImageBitmap()!!.let { it.width == it.height } }

        activity.binding.complete.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val images = saved()
        assertEquals(2, images.size)
        for (image in images) assertTrue("marked pixels: ${marked(image)}", marked(image) > image.width * image.height / 1000)
        // saved in the batch's order: the cropped one square, the other 4:3
        assertEquals(images[0].width, images[0].height)
        // Allows a few pixels of rounding: 400×300 gives |1200 − 1200| = 0, and 401×300 gives 3,
        // still within 4.
        assertTrue(Math.abs(3 * images[1].width - 4 * images[1].height) <= 4)
    }
}
