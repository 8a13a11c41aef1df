package com.beltetec.mm.page.video.edit

import android.Manifest
import android.app.Activity
import android.media.MediaFormat
import android.os.Looper
import android.provider.MediaStore
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.video.TestMediaProvider
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import network.ApiConfig
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The album video editor, opened as the album picker opens it for one picked video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditVideoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppServer().start()

    @After
    fun stopServer() = server.stop()

    private fun run(vararg cmd: String): ByteArray = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD)
        .start().inputStream.readBytes()

    /** rgb of each pixel of the frame at 0.5 s */
    private fun frame(file: File): ByteArray =
        run("ffmpeg", "-v", "error", "-ss", "0.5", "-i", file.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")

    private fun idleUntil(done: () -> Boolean) {
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun savePutsTheVideoWithTheWatermarkOnItsFramesInTheAlbum() = saveAndCountTheMarksPixels(240, 320)

    /** a landscape clip: EditVideoActivity lays its render view out at twice the fitted size and scales it by half */
    @Test
    fun aLandscapeClipIsSavedWithTheWatermarkOnItsFrames() = saveAndCountTheMarksPixels(320, 240)

    /** a w×h clip picked, saved with 保存: the saved frame's pixels under the watermark's box on the screen differ from the clip's */
    private fun saveAndCountTheMarksPixels(w: Int, h: Int) {
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        Utils.init(app)
        CameraSettings.setPrivacyAgree(true)
        WaterMarkManager.start(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device registered at start, as the camera does: the server's free uses
        UserManager.getDeviceId(app)
        UserManager.upLoadEquipment()
        idleUntil { CameraSettings.freeCount != -1 }
        val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)

        val source = File(Files.createTempDirectory("DCIM").toFile(), "VID_1.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=${w}x$h:d=1:r=25", "-pix_fmt", "yuv420p", source.path)
        // Robolectric's MediaExtractor reads no file: it is told the file's one track as ffprobe gives it
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path),
            MediaFormat.createVideoFormat("video/avc", w, h).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000L) }, ByteArray(0))

        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditVideoActivity.launch(picker, source.path)
        val screen = Robolectric.buildActivity(EditVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        idleUntil { activity.binding.videoViewer.dragView.getMarkerView()?.width ?: 0 > 0 }
        // the player's decoder reports the clip's size, as a phone's does (Robolectric's MediaPlayer reports none),
        // so the video's box (and the watermark layer over it) takes the clip's shape
        activity.binding.videoViewer.onVideoSizeChanged(w, h)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val render = activity.binding.videoViewer.glRenderView
        val mark = activity.binding.videoViewer.dragView.getMarkerView()!!
        val at = IntArray(2).also { render.getLocationInWindow(it) }
        val markAt = IntArray(2).also { mark.getLocationInWindow(it) }

        activity.binding.tvSave.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // finished, it goes as on a phone (a live one would take the next clip's watermark changes)
        screen.pause().stop().destroy()

        val (id, row) = album.rows.entries.single()
        assertEquals("video/mp4", row.getAsString(MediaStore.Video.Media.MIME_TYPE))
        val saved = frame(album.file(id))
        val plain = frame(source)
        assertEquals(plain.size, saved.size)
        // the watermark's box on the screen, in the video's pixels
        val fx = w / (render.width * render.scaleX)
        val fy = h / (render.height * render.scaleY)
        val left = ((markAt[0] - at[0]) * fx).toInt().coerceIn(0, w - 1)
        val top = ((markAt[1] - at[1]) * fy).toInt().coerceIn(0, h - 1)
        val right = ((markAt[0] - at[0] + mark.width) * fx).toInt().coerceIn(left + 1, w)
        val bottom = ((markAt[1] - at[1] + mark.height) * fy).toInt().coerceIn(top + 1, h)
        val changed = (top until bottom).sumOf { y ->
            (left until right).count { x -> (0..2).any { c -> ((y * w + x) * 3 + c).let { i -> Math.abs((saved[i].toInt() and 0xff) - (plain[i].toInt() and 0xff)) > 60 } } }
        }
        assertTrue("changed pixels in the mark's box ($left,$top)-($right,$bottom): $changed", changed > 20)
    }
}
