package com.beltetec.mm.page.video

import android.graphics.Bitmap
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import kotlin.concurrent.thread

/**
 * Stands in for the device's video encoder (the maker's GL recorder encodes the rendered frames
 * with the device's codec): the frames go through a pipe to Debian's ffmpeg (/usr/bin/ffmpeg, as
 * the RxFFmpeg stand-in runs it), which writes them as an H.264 mp4.
 * 录制（RecordController）和视频加水印（VideoRecorder）共用
 */
class FrameEncoder(val path: String, val width: Int, val height: Int, fps: Int) {
    private val process: Process = ProcessBuilder(
        "/usr/bin/ffmpeg", "-y", "-loglevel", "error",
        "-f", "rawvideo", "-pix_fmt", "argb", "-s", "${width}x$height", "-r", "$fps", "-i", "-",
        "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-c:v", "libx264", "-preset", "ultrafast",
        "-pix_fmt", "yuv420p", path
    ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    private val end = ByteArray(0)
    // 最多排 4 帧，编码跟不上时 encode 等待
    private val queue = ArrayBlockingQueue<ByteArray>(4)
    private val pixels = IntArray(width * height)
    var frames = 0
        private set

    private val writer = thread(name = "FrameEncoder") {
        process.outputStream.use { out ->
            while (true) {
                val bytes = queue.take()
                if (bytes === end) break
                // ffmpeg 已退出时丢弃后面的帧，finish 会报失败
                runCatching { out.write(bytes) }
            }
        }
    }

    /**
     * 一帧交给编码器（尺寸须与视频相同）
     */
    fun encode(frame: Bitmap) {
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        val bytes = ByteBuffer.allocate(pixels.size * 4)
        bytes.asIntBuffer().put(pixels)
        queue.put(bytes.array())
        frames++
    }

    /**
     * 写完所有帧并等 ffmpeg 结束，返回视频文件是否写成
     */
    fun finish(): Boolean {
        queue.put(end)
        writer.join()
        return process.waitFor() == 0 && frames > 0 && File(path).length() > 0
    }

    /**
     * 放弃录制：结束 ffmpeg 并删除文件
     */
    fun cancel() {
        process.destroy()
        queue.clear()
        queue.put(end)
        writer.join()
        process.waitFor()
        File(path).delete()
    }
}
