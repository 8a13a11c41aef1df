/*
 * Adds the watermark to an album video. start snapshots the dragView overlay and wires a
 * FrameRenderer to a Target. The Target feeds each rendered frame to a FrameEncoder and finishes
 * or cancels the file at the end. requestRender can refresh the overlay while rendering runs.
 */
package com.beltetec.mm.page.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import com.beltetec.mm.R
import compound.MediaCompounder
import render.FrameRenderer
import java.io.File

/**
 * 给相册视频加水印：逐帧解码源视频，画上水印层（renderView 所在页面的 dragView），编码为只有画面的视频，
 * 写完后在主线程回调 listener.onEnd()
 */
object VideoRecorder {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var outputPath = ""
    private var renderView: TextureView? = null
    private var markView: View? = null
    private var renderer: FrameRenderer? = null
    private lateinit var target: FrameRenderer.Target

    /**
     * Written on the main thread by requestRender and read through the target's overlay(); it is
     * volatile so a new bitmap is seen by other threads.
     */
    @Volatile
    private var overlay: Bitmap? = null

    fun start(
        context: Context, width: Int, height: Int, videoPath: String,
        renderView: TextureView, listener: MediaCompounder.Listener
    ) {
        // Stops a renderer from an earlier call, so only one runs.
        renderer?.stop()
        outputPath = File(VideoStorage.getOutputDir(), "record_${System.currentTimeMillis()}.mp4").absolutePath
        this.renderView = renderView
        markView = renderView.rootView.findViewById(R.id.dragView)
        requestRender()
        val encoder = FrameEncoder(outputPath, width, height, FrameRenderer.FPS)
        val t = object : FrameRenderer.Target {
            override val width = width
            override val height = height

            override fun overlay(): Bitmap? = overlay

            override fun onFrame(frame: Bitmap) = encoder.encode(frame)

            // On success listener.onEnd() is posted to the main thread. On failure the encoder is
            // cancelled and the listener is not called.
            override fun onEnd(ok: Boolean) {
                if (ok && encoder.finish()) {
                    mainHandler.post { listener.onEnd() }
                } else {
                    encoder.cancel()
                }
            }
        }
        target = t
        renderer = FrameRenderer("recorder").apply {
            setTarget(t)
            setVideoFile(File(videoPath))
            start()
        }
    }

    fun getOutputPath(): String = outputPath

    /**
     * Throws if start has not run yet, since target is lateinit.
     */
    fun getRenderTarget(): FrameRenderer.Target = target

    /**
     * 在主线程重取水印层：dragView 中落在画面（renderView）范围内的部分
     */
    fun requestRender() {
        val view = renderView ?: return
        val mark = markView ?: return
        // The size is the view as shown: a 1080 x 1920 view at scale 0.5 gives a 540 x 960
        // overlay.
        val w = (view.width * view.scaleX).toInt()
        val h = (view.height * view.scaleY).toInt()
        if (w <= 0 || h <= 0) return
        val viewLocation = IntArray(2)
        val markLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        mark.getLocationInWindow(markLocation)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifting by the mark's offset from the view draws it in the view's coordinates; anything
        // outside the bitmap is clipped.
        canvas.translate((markLocation[0] - viewLocation[0]).toFloat(), (markLocation[1] - viewLocation[1]).toFloat())
        mark.draw(canvas)
        overlay = bitmap
    }
}
