/*
 * Drives RecordController through record, pause, resume and stop, then checks the file it leaves
 * with the external ffprobe tool and saves it through SaveUtils into a TestMediaProvider
 * registered under the MediaStore authority. Time passes only when record(ms) advances
 * Robolectric's main looper, so the frame count and the timer text follow those idles. A second
 * test checks that reset while recording deletes the file and sets the record state back to 0.
 * Each test calls RecordController.setup with fresh views before setting photo mode off and the
 * record state.
 */
package com.beltetec.mm.page.video

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.TextureView
import android.widget.TextView
import com.beltetec.mm.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.SaveUtils
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The plain Application keeps the app's own Application class from being created for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecordVideoTest {

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    private fun record(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** ffprobe's codec type and counted frames of the first video stream */
    private fun probe(file: File): String = ProcessBuilder(
        "ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
        "-show_entries", "stream=codec_type,nb_read_frames", "-of", "csv=p=0", file.path
    ).start().inputStream.bufferedReader().readText().trim()

    @Test
    fun recordPauseResumeStopGivesAVideoThatSavesToTheAlbum() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set as the content view with id R.id.dragView, so a lookup of that id in the activity
        // finds this TextView.
        val mark = TextView(activity).apply { id = R.id.dragView; text = "水印" }
        activity.setContentView(mark)
        val time = TextView(activity)
        RecordController.setup(activity, SurfaceView(activity).holder, TextureView(activity), Handler(Looper.getMainLooper()), time)
        RecordController.setPhotoMode(false)

        // The states 1, 2, 1 and then stopRecord follow the record, pause, resume and stop order
        // in the test's name.
        RecordController.setRecordState(1)
        record(1000)
        RecordController.setRecordState(2)
        record(400)
        RecordController.setRecordState(1)
        record(1000)
        RecordController.stopRecord()

        val video = File(RecordController.getVideoPath())
        assertTrue(video.exists())
        // 25 frames a second for the two recorded seconds; the paused 0.4 s adds none
        val (type, frames) = probe(video).split(",")
        assertEquals("video", type)
        // Allows a few frames either side of the 50 expected. For example, 2 s at 25 frames a
        // second gives 50.
        assertTrue("frames: $frames", frames.toInt() in 48..53)
        // The 1000 ms and the second 1000 ms of recording make 00:02, because the 400 ms pause is
        // not counted.
        assertEquals("00:02", time.text.toString())

        val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        assertTrue(SaveUtils.saveVideo(activity, video))
        // single() fails unless the save inserted exactly one row.
        val (id, row) = album.rows.entries.single()
        assertEquals("video/mp4", row.getAsString(MediaStore.Video.Media.MIME_TYPE))
        // The album copy must match the recording byte for byte.
        assertArrayEquals(video.readBytes(), album.file(id).readBytes())
    }

    @Test
    fun resetDuringRecordingDiscardsTheFile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RecordController.setup(activity, SurfaceView(activity).holder, TextureView(activity), Handler(Looper.getMainLooper()), TextView(activity))
        RecordController.setPhotoMode(false)
        RecordController.setRecordState(1)
        record(300)
        val video = File(RecordController.getVideoPath())
        val until = System.currentTimeMillis() + 5000
        // Polls real time for up to 5 s, because the file appears without any further idling of
        // the main looper.
        while (!video.exists() && System.currentTimeMillis() < until) Thread.sleep(50)
        assertTrue(video.exists())
        // reset is called while state 1 is still set, with no stopRecord before it.
        RecordController.reset()
        assertFalse(video.exists())
        assertEquals(0, RecordController.getRecordState())
    }
}
