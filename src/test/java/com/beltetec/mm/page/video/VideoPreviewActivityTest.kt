/*
 * Writes a one-second 320×240 clip with ffmpeg into VideoStorage's output folder, opens
 * VideoPreviewActivity through its start method from a plain activity, and clicks one of its
 * buttons. Saving with rotation 90 must put one 240×320 video row into TestMediaProvider and leave
 * the folder empty. Rephotograph must finish the screen and delete the file at once, with no
 * idling.
 */
package com.beltetec.mm.page.video

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import com.beltetec.mm.config.CameraSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The recording's preview screen, opened as MainActivity.finishVideoRecord opens it, over a real recorded file. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var video: File

    @Before
    fun recorded() {
        // The privacy agreement and the storage permissions are set before any screen opens.
        CameraSettings.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // what the recorder leaves in the app's video folder: 320×240, 1 s
        video = File(VideoStorage.getOutputDir(), "record.mp4")
        // waitFor makes sure ffmpeg has finished writing the file before a test opens it.
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "1",
            "-pix_fmt", "yuv420p", video.path).start().waitFor()
    }

    private fun open(rotation: Int): VideoPreviewActivity {
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoPreviewActivity.start(main, video.path, rotation)
        // nextStartedActivity is the intent that start queued on the application, so the preview
        // is built with the extras start put in it.
        return Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Tries at most 300 rounds of 100 ms looper time and 50 ms of real sleep. It returns quietly
     * on timeout, so callers assert the condition afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun saveOfATurnedRecordingPutsItTurnedInTheAlbum() {
        val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = open(rotation = 90)
        activity.binding!!.ivSure.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        // single() fails unless exactly one row was inserted.
        val (id, row) = album.rows.entries.single()
        assertEquals("video/mp4", row.getAsString(MediaStore.Video.Media.MIME_TYPE))
        val size = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
            "-of", "csv=p=0", album.file(id).path).start().inputStream.bufferedReader().readText().trim()
        // ffprobe prints width,height. The 320×240 source turned by 90 must come out as 240,320.
        assertEquals("240,320", size)
        // the recording and the turned copy are gone from the app's folder
        assertFalse(video.exists())
        // Both the recording and any turned copy must be gone, so the folder lists nothing.
        assertEquals(emptyList<String>(), VideoStorage.getOutputDir().list()!!.toList())
    }

    @Test
    fun rephotographDeletesTheRecording() {
        val activity = open(rotation = 0)
        activity.binding!!.tvRephotograph.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(video.exists())
    }
}
