package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * Stands in for the maker's GL frame renderer: the video file is decoded by Debian's ffmpeg
 * (/usr/bin/ffmpeg) at FPS frames a second, scaled to the target's size; each frame gets the
 * target's watermark layer drawn over it and goes to the target, then RenderNotifier is told; frames
 * come at the video's pace, as the player drives the real renderer, so the layer drawn follows the screen.
 */
class FrameRenderer(private val name: String) {

    interface Target {
        val width: Int
        val height: Int

        /** 水印层，null 时不画 */
        fun overlay(): Bitmap?

        fun onFrame(frame: Bitmap)

        /** 解码结束；ok 为 false 时是出错或被 stop */
        fun onEnd(ok: Boolean)
    }

    companion object {
        const val FPS = 25
    }

    private var target: Target? = null
    private var videoFile: File? = null
    private var process: Process? = null
    @Volatile
    private var stopped = false

    fun setTarget(target: Target) {
        this.target = target
    }

    fun setVideoFile(file: File) {
        videoFile = file
    }

    fun start() {
        val t = target ?: return
        val file = videoFile ?: return
        stopped = false
        val p = ProcessBuilder(
            "/usr/bin/ffmpeg", "-loglevel", "error", "-i", file.absolutePath,
            "-vf", "fps=$FPS,scale=${t.width}:${t.height}", "-f", "rawvideo", "-pix_fmt", "argb", "-"
        ).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        process = p
        thread(name = "FrameRenderer-$name") {
            val w = t.width
            val h = t.height
            val bytes = ByteArray(w * h * 4)
            val pixels = IntArray(w * h)
            val frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(frame)
            val input = DataInputStream(BufferedInputStream(p.inputStream))
            var ok = true
            try {
                while (true) {
                    input.readFully(bytes)
                    ByteBuffer.wrap(bytes).asIntBuffer().get(pixels)
                    frame.setPixels(pixels, 0, w, 0, 0, w, h)
                    t.overlay()?.let { canvas.drawBitmap(it, null, Rect(0, 0, w, h), null) }
                    t.onFrame(frame)
                    RenderNotifier.notifyFrame()
                    Thread.sleep(1000L / FPS)
                }
            } catch (e: EOFException) {
                // 读完了
            } catch (e: Exception) {
                ok = false
            }
            ok = p.waitFor() == 0 && ok && !stopped
            t.onEnd(ok)
        }
    }

    fun stop() {
        stopped = true
        process?.destroy()
    }
}
