package com.beltetec.mm.page

import android.Manifest
import android.os.Looper
import com.beltetec.mm.config.CameraSettings
import java.time.Duration
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.SystemClock
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

/** Lets the main looper and CameraX's threads run for a while of real time. */
fun runFor(ms: Long) = repeat((ms / 50).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(50)
}

/**
 * Stand-in for the phone's camera device (no camera on these machines, camera-testing not served).
 * It sits at camera2's edge: Robolectric's CameraManager gets a back ("0") and a front ("1") camera,
 * and a still capture request exposes one frame (a JPEG the size of the capture's ImageReader, a plain
 * gradient) into the reader CameraX gave the session, then reports the capture completed.
 * Everything above it (CameraX Preview/ImageCapture, CameraManager, MainActivity) is the real code.
 */
object StandInCamera {
    internal val frames = ConcurrentLinkedQueue<Pair<Long, ByteArray>>()
    internal val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    /** The lenses, for a returning user who agreed to the privacy terms and allowed the camera and storage. */
    fun installForAgreedUser() {
        install()
        CameraSettings.setPrivacyAgree(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** Adds the two lenses; call before CameraX starts. */
    fun install() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager::class.java)!!
        listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(chars).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
                set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1440))
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
                // a zoom range as a phone's lens reports it: 1x to 8x
                set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, android.util.Range(1f, 8f))
                set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f)
                // HAL formats: 0x21 BLOB (JPEG), 0x23 YUV_420_888, 0x22 IMPLEMENTATION_DEFINED (preview)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    for (f in intArrayOf(0x21, 0x23, 0x22)) for (s in listOf(Size(1920, 1440), Size(1920, 1080), Size(1440, 1080), Size(1280, 960), Size(1280, 720), Size(1080, 1080), Size(640, 480), Size(320, 240)))
                        addOutputSize(f, s)
                }.build())
            }
            shadowOf(cm).addCamera(id, chars)
        }
    }

    /** One exposure into a CameraX ImageReader surface: a JPEG of the reader's size, turned by [orientation] (the request's JPEG_ORIENTATION) in its EXIF, as a phone's camera writes it. */
    internal fun expose(surface: Surface, timestamp: Long, orientation: Int) {
        if (surface.javaClass.name != "org.robolectric.shadows.ShadowImageReader\$FakeSurface") return
        val reader = ReflectionHelpers.getField<ImageReader>(ReflectionHelpers.getField<ShadowImageReader>(surface, "this\$0"), "imageReader")
        val img = BufferedImage(reader.width, reader.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until reader.height) for (x in 0 until reader.width) img.setRGB(x, y, (x * 255 / reader.width shl 16) or (y * 255 / reader.height shl 8) or 0x60)
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "jpg", out)
        // the EXIF segment after the JPEG's start: "Exif", a big-endian TIFF header and one entry, Orientation (0x0112) = 1, 6, 3 or 8 for 0, 90, 180, 270 degrees
        val exif = "Exif\u0000\u0000MM\u0000\u002a".toByteArray() + byteArrayOf(0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, intArrayOf(1, 6, 3, 8)[orientation / 90].toByte(), 0, 0, 0, 0, 0, 0)
        val jpeg = out.toByteArray()
        frames.add(timestamp to jpeg.copyOfRange(0, 2) + byteArrayOf(-1, -31, 0, (exif.size + 2).toByte()) + exif + jpeg.copyOfRange(2, jpeg.size))
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
    }
}

/** The display's side of a SurfaceView (PreviewView's, the main screen's recording view): a surface that takes the size asked of it. */
@Implements(SurfaceView::class)
class StandInSurfaceView : ShadowSurfaceView() {
    @RealObject
    private lateinit var view: SurfaceView
    private var shown = false
    private val holder = object : FakeSurfaceHolder() {
        // a display's surface stays valid while shown (NATIVE graphics has no buffer behind a bare SurfaceTexture)
        private val out = object : Surface(SurfaceTexture(0)) { override fun isValid() = true }
        override fun getSurface() = out
        override fun setFixedSize(width: Int, height: Int) = emitSurfaceChanged(PixelFormat.RGBA_8888, width, height)
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder

    /** As a phone's: at each drawing pass of its window the surface is created (surfaceCreated, then surfaceChanged at the view's size) once the view is shown, and destroyed once hidden. */
    @Implementation
    override fun onAttachedToWindow() {
        view.viewTreeObserver.addOnPreDrawListener {
            if (view.isShown != shown) {
                shown = view.isShown
                holder.callbacks.toList().forEach { if (shown) it.surfaceCreated(holder) else it.surfaceDestroyed(holder) }
                if (shown) holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.width, view.height)
            }
            true
        }
    }
}

/** The capture session of the stand-in device: still captures expose a frame and complete. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class StandInCaptureSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSession
    private val frameNumber = AtomicLong()
    private var repeating: ScheduledFuture<*>? = null

    /** A running camera: the repeating request completes a frame every 33 ms, 3A converged, until replaced or stopped. */
    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        stopRepeating()
        repeating = StandInCamera.ticker.scheduleAtFixedRate({ complete(request, executor, callback, frameNumber.incrementAndGet(), expose = false) }, 0, 33, TimeUnit.MILLISECONDS)
        return frameNumber.get().toInt()
    }

    @Implementation
    fun stopRepeating() { repeating?.cancel(false) }

    @Implementation
    override fun close() { stopRepeating(); super.close() }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int =
        complete(request, executor, callback, frameNumber.incrementAndGet(), expose = true)

    @Implementation
    fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int =
        requests.map { complete(it, executor, callback, frameNumber.incrementAndGet(), expose = true) }.last()

    private fun complete(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback, frame: Long, expose: Boolean): Int {
        val ts = SystemClock.elapsedRealtimeNanos() + frame
        if (expose) request.targets.forEach { StandInCamera.expose(it, ts, request.get(CaptureRequest.JPEG_ORIENTATION) ?: 0) }
        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, ts)
            .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
            .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
            .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED).build()
        ReflectionHelpers.setField(result, "mRequest", request)
        ReflectionHelpers.setField(result, "mFrameNumber", frame)
        executor.execute {
            callback.onCaptureStarted(session, request, ts, frame)
            callback.onCaptureCompleted(session, request, result)
        }
        return frame.toInt()
    }
}

/** Images of the stand-in's readers carry the exposed JPEG as their one plane. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class StandInImage : ShadowImageReader.ShadowSurfaceImage() {
    @RealObject
    private lateinit var image: Image
    private val frame by lazy { StandInCamera.frames.poll() ?: (0L to ByteArray(0)) }

    @Implementation
    fun getTimestamp(): Long = frame.first

    @Implementation
    fun getPlanes(): Array<Image.Plane> {
        val plane = ReflectionHelpers.callConstructor(
            Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane") as Class<Image.Plane>,
            ClassParameter(Class.forName("android.media.ImageReader\$SurfaceImage"), image),
            ClassParameter.from(Int::class.javaPrimitiveType, frame.second.size),
            ClassParameter.from(Int::class.javaPrimitiveType, 1),
            ClassParameter.from(ByteBuffer::class.java, ByteBuffer.wrap(frame.second))
        )
        return arrayOf(plane)
    }
}
