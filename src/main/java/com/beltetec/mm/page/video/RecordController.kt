/*
 * Drives in-app recording of the main screen as a singleton. setup must run first to supply the
 * activity, preview TextureView, handler and timer label. setRecordState(1) from idle or stopped
 * opens a new file and encoder. changeState then starts a tick that, every frame interval,
 * composes the preview plus the dragView watermark into one bitmap and encodes it. stopRecord
 * finishes the file and publishes the result through compressState and the callback. reset
 * discards the recording, and release also drops every view reference.
 */
package com.beltetec.mm.page.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.beltetec.mm.R
import com.beltetec.mm.page.CompressState
import java.io.File
import java.util.Locale

/**
 * 主界面录像：状态 0 空闲、1 录制中、2 暂停、3 已停止。录制中每一帧是预览画面加上水印层（dragView），
 * 交给编码器写到应用视频目录下的文件
 */
object RecordController {
    /**
     * Frames per second: tick reposts itself every 1000 / 25 = 40 ms, and the timer shows encoded
     * frames divided by 25 as seconds.
     */
    private const val FPS = 25

    val instance: RecordController get() = this

    /** 停止录制时写文件的状态，MainViewModel.compressState 即此 */
    val compressState = MutableLiveData<CompressState>()

    private var recordState = 0
    private var recording = false
    private var enabled = true
    private var photoMode = true
    private var recordListener: (() -> Unit)? = null
    private var callback: ((String) -> Unit)? = null
    private var owner: LifecycleOwner? = null

    private var activity: Activity? = null
    private var glRenderView: TextureView? = null
    private var timeView: TextView? = null
    private var handler = Handler(Looper.getMainLooper())
    private var surfaceTexture: SurfaceTexture? = null

    private var encoder: FrameEncoder? = null
    private var frame: Bitmap? = null
    private var videoPath = ""

    /**
     * Output size is fixed at 720 x 1280, and drawFrame stretches the preview to it whatever the
     * preview's own aspect.
     */
    fun videoWidth(): Int = 720

    fun videoHeight(): Int = 1280

    /**
     * 相机的预览帧进入 surfaceTexture()，glRenderView 显示它；录制的帧取自 glRenderView 与 activity 的水印层
     */
    fun setup(activity: Activity, holder: SurfaceHolder, glRenderView: TextureView, mainHandler: Handler, timeTextView: TextView) {
        this.activity = activity
        this.glRenderView = glRenderView
        this.handler = mainHandler
        this.timeView = timeTextView
    }

    /**
     * Created lazily with texture name 0 and reused until release() releases it.
     */
    fun surfaceTexture(): SurfaceTexture = surfaceTexture ?: SurfaceTexture(0).also { surfaceTexture = it }

    /** 页面不在前台时相机没有画面，不取帧 */
    fun bindToOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }

    fun setRecordListener(listener: (() -> Unit)?) {
        recordListener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPhotoMode(photoMode: Boolean) {
        this.photoMode = photoMode
    }

    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    fun isRecording(): Boolean = recording

    fun getRecordState(): Int = recordState

    fun getState(): Int = recordState

    fun getVideoPath(): String = videoPath

    /**
     * 1 开始（空闲/已停止时新建文件）或继续，2 暂停
     */
    fun setRecordState(state: Int) {
        // A new file and encoder are made only from idle or stopped. From paused (2), state 1
        // resumes into the same encoder. When disabled or in photo mode the request is dropped and
        // the state does not change.
        if (state == 1 && (recordState == 0 || recordState == 3)) {
            if (!enabled || photoMode) return
            videoPath = File(VideoStorage.getOutputDir(), "${System.currentTimeMillis()}.mp4").absolutePath
            encoder = FrameEncoder(videoPath, videoWidth(), videoHeight(), FPS)
        }
        changeState(state)
    }

    /**
     * 停止录制：写完文件后状态为 3，getVideoPath() 即录好的视频
     */
    fun stopRecord() {
        // Without an encoder nothing was started, so nothing is written. The encoder is cleared
        // before finish(), so any later tick returns without encoding or reposting.
        val enc = encoder ?: return
        encoder = null
        recording = false
        changeState(3)
        compressState.value = CompressState.Stopping
        // Complete carries the path, and the callback fires only when finish() reports success;
        // otherwise only an Error state is published.
        if (enc.finish()) {
            compressState.value = CompressState.Complete(videoPath)
            callback?.invoke(videoPath)
        } else {
            compressState.value = CompressState.Error(IllegalStateException("录制失败"))
        }
    }

    /**
     * 放弃正在录制的视频（删除文件），回到空闲
     */
    fun reset() {
        encoder?.cancel()
        encoder = null
        recording = false
        changeState(0)
    }

    fun release() {
        reset()
        activity = null
        glRenderView = null
        timeView = null
        owner = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

    private fun changeState(state: Int) {
        recordState = state
        // Removing before posting keeps at most one tick chain on the handler. The listener is
        // told on every call, even when the state is unchanged.
        handler.removeCallbacks(tick)
        if (state == 1) handler.post(tick)
        recordListener?.invoke()
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            val enc = encoder ?: return
            // A null owner counts as resumed. While the page is below RESUMED no frame is encoded,
            // so the timer also holds, but the chain keeps polling.
            if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false) {
                enc.encode(drawFrame())
                // For example, 1525 frames / 25 = 61 s, shown as 01:01.
                val seconds = enc.frames / FPS
                timeView?.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            }
            handler.postDelayed(this, 1000L / FPS)
        }
    }

    /**
     * 预览画面铺满视频，水印层（dragView）按视频尺寸缩放画在上面
     */
    private fun drawFrame(): Bitmap {
        val w = videoWidth()
        val h = videoHeight()
        // One bitmap is reused for every frame, and the black fill wipes the previous frame first.
        val bitmap = frame ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { frame = it }
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        glRenderView?.takeIf { it.isAvailable }?.bitmap?.let {
            canvas.drawBitmap(it, null, Rect(0, 0, w, h), null)
        }
        activity?.findViewById<View>(R.id.dragView)?.takeIf { it.width > 0 && it.height > 0 }?.let {
            canvas.save()
            // For example, a 360 x 640 dragView is scaled by 2 on both axes to cover 720 x 1280.
            canvas.scale(w / it.width.toFloat(), h / it.height.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
