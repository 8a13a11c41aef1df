/*
 * Records a blue 160×120 clip through VideoRecorder. The render TextureView sits under a view with
 * id dragView that holds a red block over the top-left quarter. VideoCompounder then merges the
 * recorded output with the source's sound. Pixels of the first frame, read with ffmpeg, must show
 * red under the block and blue outside it, and the merged file must hold one video and one audio
 * stream. Finally SaveUtils must save it as one video/mp4 row.
 */
package com.beltetec.mm.page.video

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.beltetec.mm.R
import compound.MediaCompounder
import compound.VideoCompounder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import render.RenderNotifier
import unnamed.SaveUtils
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class VideoWatermarkTest {

    /**
     * Discarding stderr leaves only the tool's stdout in the returned bytes.
     */
    private fun run(vararg cmd: String): ByteArray = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD)
        .start().inputStream.readBytes()

    /** rgb of pixel (x, y) of the first frame of a 160×120 video */
    private fun pixel(file: File, x: Int, y: Int): List<Int> {
        val frame = run("ffmpeg", "-v", "error", "-i", file.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
        // rgb24 has 3 bytes a pixel and 160 pixels a row. For example, (10, 10) starts at
        // (10·160+10)·3 = 4830.
        val i = (y * 160 + x) * 3
        // The and 0xff mask turns each signed byte into 0..255.
        return (0..2).map { frame[i + it].toInt() and 0xff }
    }

    @Test
    fun savedVideoHasTheWatermarkOnItsFramesAndTheSourceSound() {
        val source = File(Files.createTempDirectory("source").toFile(), "source.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=1:r=25", "-f", "lavfi", "-i", "sine=d=1",
            "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", source.path)

        // the player's render view with the watermark layer over its top-left quarter
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val render = TextureView(activity)
        // The 720×540 view is 4.5 times the 160×120 video, so the 360×270 block covers video
        // pixels 0..79 by 0..59. That puts (10, 10) inside the block and (150, 110) outside it.
        root.addView(render, 720, 540)
        val mark = FrameLayout(activity).apply { id = R.id.dragView }
        mark.addView(View(activity).apply { setBackgroundColor(Color.RED) }, 360, 270)
        root.addView(mark, 720, 540)
        activity.setContentView(root)
        // Idling lays out the views before recording starts.
        ShadowLooper.idleMainLooper()

        val main = Handler(Looper.getMainLooper())
        // Each frame notice posts requestRender to the main thread, so rendering moves forward
        // only while the loop below idles the main looper.
        RenderNotifier.setOnFrameListener { main.post { VideoRecorder.requestRender() } }
        var recorded = false
        VideoRecorder.start(activity, 160, 120, source.path, render, MediaCompounder.Listener { recorded = true })
        val until = System.currentTimeMillis() + 60_000
        // Waits up to 60 s of real time, idling the main looper so the posted render requests run.
        while (!recorded && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(recorded)

        val dest = File(VideoStorage.getOutputDir(), "merged.mp4")
        var merged = false
        // merged is asserted right after the call, so the test needs compound to run its callback
        // before it returns.
        VideoCompounder(VideoRecorder.getOutputPath(), source.path, 2, dest.path).compound { merged = true }
        assertTrue(merged)
        val streams = String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", dest.path))
        // The streams must come in the order video, then audio.
        assertEquals(listOf("video", "audio"), streams.lines().filter { it.isNotBlank() })

        val marked = pixel(dest, 10, 10)
        assertNotEquals(pixel(source, 10, 10), marked)
        // High red with low blue means the watermark was drawn over the blue source.
        assertTrue("red watermark: $marked", marked[0] > 200 && marked[2] < 60)
        val plain = pixel(dest, 150, 110)
        assertTrue("blue source: $plain", plain[2] > 200 && plain[0] < 60)

        val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        assertTrue(SaveUtils.saveVideo(activity, dest))
        assertEquals("video/mp4", album.rows.values.single().getAsString(MediaStore.Video.Media.MIME_TYPE))
    }
}
