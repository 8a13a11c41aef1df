/*
 * Builds an ffmpeg argument list and runs it synchronously through RxFFmpeg.
 */
package compound

import io.microshow.rxffmpeg.RxFFmpegInvoke

/**
 * 把 videoPath 的画面与 audioSourcePath 的声音合成为 destPath（经 RxFFmpeg）；trackCount 为 1 时只要画面。
 * compound 阻塞到写完，失败时抛出异常
 */
class VideoCompounder(
    private val videoPath: String,
    private val audioSourcePath: String,
    private val trackCount: Int,
    private val destPath: String,
) : MediaCompounder {

    companion object {
        const val TAG = "VideoCompounder"
    }

    override fun compound(listener: MediaCompounder.Listener) {
        val cmd = mutableListOf("ffmpeg", "-y", "-i", videoPath, "-i", audioSourcePath, "-map", "0:v:0")
        // The trailing "?" lets the command succeed when the audio input has no audio stream. The
        // audio is re-encoded as AAC.
        if (trackCount > 1) cmd += listOf("-map", "1:a:0?", "-c:a", "aac")
        // Video is copied without re-encoding, "-shortest" ends at the shorter stream, and "-y"
        // overwrites destPath.
        cmd += listOf("-c:v", "copy", "-shortest", destPath)
        var error: String? = null
        val exit = RxFFmpegInvoke.getInstance().runCommand(cmd.toTypedArray(), object : RxFFmpegInvoke.IFFmpegListener {
            override fun onFinish() {}

            override fun onProgress(progress: Int, progressTime: Long) {}

            override fun onCancel() {}

            override fun onError(message: String?) {
                error = message
            }
        })
        // A non-zero exit throws with the message captured by onError, and onEnd is not called.
        if (exit != 0) throw IllegalStateException("合成失败: $error")
        listener.onEnd()
    }
}
