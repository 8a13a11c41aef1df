/*
 * Runs one CameraX session for the main activity. initCameraProvider sets up the camera thread and
 * waits for ProcessCameraProvider on the main thread. It then binds a Preview plus an
 * ImageCapture, both sized from the preset chosen in CameraSettings. startPreview,
 * rebindIfPresetChanged, toggleCamera and startRecordingPreview each unbind everything before
 * binding, so only the latest set of use cases is live; the recording variant binds a preview
 * alone that feeds the recording controller's SurfaceTexture. Zoom, focus, torch and flash act on
 * the last bound camera and do nothing while no camera is bound.
 */
package com.beltetec.mm.page

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Rational
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.gd.glrecord.egl.texture.EglRenderView
import com.google.common.util.concurrent.ListenableFuture
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AspectRatio
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 相机管理单例
 * 职责：
 * 1. 管理 CameraProvider 生命周期
 * 2. 绑定 Preview 与 ImageCapture
 * 3. 切换摄像头 / 变焦 / 对焦 / 闪光灯
 * 4. 切换分辨率 预设
 */
object CameraManager {
    /* ---------------- 屏幕方向 ---------------- */

    private val orientationLazy = lazy { MutableLiveData(orientation) }
    /**
     * Only changed through setOrientation; 0 counts as normal and 3 as reverse landscape, per the
     * helpers at the end.
     */
    var orientation: Int = 0
        private set
    /**
     * Created on first read and seeded with the orientation value at that moment; after that,
     * setOrientation keeps it in step.
     */
    val orientationLive: MutableLiveData<Int>
        get() = orientationLazy.value

    /**
     * Only the capture use case gets the rotation, so captured images follow it while the preview
     * is untouched; nothing happens before an ImageCapture exists.
     */
    fun setRotation(rotation: Int) {
        LogUtils.dTag("shittt", "setRotation orientation = $rotation")
        imageCapture?.setTargetRotation(rotation)
    }


    /**
     * Sets the texture buffer to the resolution CameraX picked before wrapping it, so frames
     * arrive at that size. The Surface is released in the result callback, once the camera has
     * finished with it. cameraExecutor is lateinit, so prepare() must have run first.
     */
    private fun configureSurface(request: SurfaceRequest) {
        val st = RecordController.surfaceTexture()
        st.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        val surface = Surface(st)
        request.provideSurface(surface, cameraExecutor) { result ->
            logSurfaceResult(result)
            surface.release()
        }
    }

    private fun logSurfaceResult(result: SurfaceRequest.Result) {
        LogUtils.dTag(tag, "bindVideoPreview result = ${result.resultCode}")
    }

    /* ---------------- 相机核心 ---------------- */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until onCameraProviderReady runs; until then every bind call is skipped and camera
     * stays null.
     */
    @SuppressLint("StaticFieldLeak")
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
        private set

    /**
     * Kept so toggleCamera can switch the torch back on after it rebinds.
     */
    var torchEnabled = false
    /**
     * Set by the callback in onCameraProviderReady after the first bind attempt, even if that
     * attempt threw.
     */
    var bindingComplete = false

    var aspectRatio = AspectRatio.FOUR_THREE
    var tag = "CameraManager"

    // 摄像头选择器属性
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Read by toggleCamera and startRecordingPreview. startPreview and bindPreviewWithCallback
     * pick the back camera without updating it.
     */
    var useBackCamera: Boolean = true

    // 记录上次使用的预设
    var presetIndex: Int = -1

    /* ---------------- 公共 API ---------------- */

    /**
     * 绑定预览 Surface
     */
    fun startPreview(activity: MainActivity, provider: Preview.SurfaceProvider) {
        // Always the back camera here, whatever useBackCamera holds.
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        imageCapture = createImageCapture()

        // 从AppSettings获取当前分辨率比例并找到对应的预设
        val currentResolutionRatio = CameraSettings.resolutionRatio
        // A stored ratio that matches no id falls back to the first preset; for example, ratio 7
        // gives 1920x2560.
        val resolutionPreset = ResolutionPresets.presets.find { (it.id == currentResolutionRatio) } ?: ResolutionPresets.presets.get(0)

        // CameraX takes the closest supported size at or above the preset size, and the closest
        // lower size only if none is higher.
        val resolutionSelector = ResolutionSelector.Builder().setResolutionStrategy(
            ResolutionStrategy(
                android.util.Size(resolutionPreset.width, resolutionPreset.height), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
            )
        ).build()

        preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()

        // If binding throws, the error is only printed and camera keeps whatever it held before.
        try {
            preview?.setSurfaceProvider(provider)
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * RecordController.setup has to run first, because the video size and the SurfaceTexture are
     * read from it.
     */
    fun startRecordingPreview(mainHandler: Handler, activity: MainActivity, holder: SurfaceHolder, glRenderView: EglRenderView, timeTextView: TextView) {
        RecordController.setup(activity, holder, glRenderView, mainHandler, timeTextView)
        // 根据useBackCamera开关选择摄像头
        cameraSelector = if (useBackCamera) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        val videoWidth = RecordController.videoWidth()
        val videoHeight = RecordController.videoHeight()

        preview = Preview.Builder().setTargetResolution(
                android.util.Size(
                    videoWidth, videoHeight
                )
            ).build()
        // Every surface request is served by configureSurface on the camera thread.
        preview!!.setSurfaceProvider { configureSurface(it) }


        // The viewport crops the preview to the video's shape; for example, a 1280x720 video gives
        // a 16:9 crop.
        val videoAspectRatio = Rational(RecordController.videoWidth(), RecordController.videoHeight())
        val viewPort = ViewPort.Builder(videoAspectRatio, preview!!.targetRotation).build()
        val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview!!).setViewPort(viewPort).build()

        // There is no try here, so a bind failure reaches the caller.
        cameraProvider?.unbindAll()
        camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, useCaseGroup)


    }


    /**
     * 创建图像捕获用例
     */
    // 创建图像捕获用例 - 根据用户设置的分辨率和性能预设
    fun createImageCapture(): ImageCapture {
        // 从AppSettings获取当前分辨率比例
        val resolutionRatio = CameraSettings.resolutionRatio

        // 根据分辨率预设选择捕获模式
        val captureMode = when (resolutionRatio) {
            // An id missing from the preset list, such as 7, gets latency mode here while its size
            // falls back to preset 0.
            0, 3, 4 -> ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY // 当前机型推荐、标清、高清使用质量优先
            else -> ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY // 低清、普清使用速度优先
        }

        // 记录当前使用的预设索引
        presetIndex = resolutionRatio

        // 根据预设选择对应的分辨率配置
        val resolutionPreset = ResolutionPresets.presets.find { (it.id == resolutionRatio) }
            // 如果找不到对应的预设，则使用第一个预设作为默认值
            ?: ResolutionPresets.presets[0]

        // 创建分辨率选择器
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    android.util.Size(resolutionPreset.width, resolutionPreset.height),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            )
            .build()

        // The presetIndex written above is what rebindIfPresetChanged compares against to skip
        // rebinding when the setting is unchanged.
        return ImageCapture.Builder()
            .setCaptureMode(captureMode)
            .setResolutionSelector(resolutionSelector)
            .build()
    }

    /**
     * 提前准备相机线程
     */
    fun prepare() {
        // Safe to call repeatedly. A single thread runs the surface callbacks one at a time.
        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()
    }

    fun initCameraProvider(activity: MainActivity, provider: Preview.SurfaceProvider) {
        prepare()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor because bindToLifecycle must be called on the
        // main thread.
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture, activity, provider) }, ContextCompat.getMainExecutor(activity)
        )
    }

    private fun onCameraProviderReady(
        future: ListenableFuture<ProcessCameraProvider>,
        context: MainActivity,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // The future is already complete when the listener runs, so get() returns at once, or
        // throws if obtaining the provider failed.
        cameraProvider = future.get()
        bindPreviewWithCallback(context, surfaceProvider, object : Finishable {
            override fun finish() {
                bindingComplete = true
            }
        })
    }


    /**
     * Called once a bind attempt is over, whether or not it succeeded.
     */
    interface Finishable {
        fun finish()
    }

    /**
     * 变焦
     */
    fun setZoomRatio(newRatio: Float) {
        // Input is treated as a 1 to 10 scale and mapped linearly onto 1..max. For example, with
        // max 5, input 10 gives 4/9*9+1 = 5 and input 5.5 gives 3. When the max is 10 or more, 1
        // or less, or unknown (defaulting to 10), the input is passed through unchanged.
        val maxRatio = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio?:10f
        var target = newRatio
        if (maxRatio < 10f && maxRatio > 1f) {

            // 线性映射到设备最大缩放
            target = (maxRatio - 1f) / 9f * (newRatio - 1f) + 1f
            target = target.coerceIn(1f, maxRatio)
        }

        // Errors are swallowed, and the returned future is never checked.
        try {
            camera?.cameraControl?.setZoomRatio(target)
        } catch (_: Throwable) {
        }
    }

    /**
     * 点击对焦
     */
    fun startFocus(previewSurfaceWidth: Float, previewSurfaceHeight: Float, x: Float, y: Float) {
        // Width, height, x and y must share one coordinate space. disableAutoCancel keeps the
        // focus point until another action replaces it.
        val factory = SurfaceOrientedMeteringPointFactory(previewSurfaceWidth, previewSurfaceHeight)
        val point = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point)
            .disableAutoCancel()
            .build()
        try {
            camera?.cameraControl?.startFocusAndMetering(action)
        } catch (_: Throwable) {
        }
    }

    /**
     * 切换摄像头
     */
    fun toggleCamera(switchLens: Boolean, activity: MainActivity) {
        // With switchLens false, the current lens is simply rebound; the recovery path below uses
        // this.
        if (switchLens) useBackCamera = !useBackCamera

        try {
            // 根据 useBackCamera 选择摄像头并重新绑定
            cameraSelector = if (useBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            cameraProvider?.unbindAll()
            // Reuses the existing preview and imageCapture, so their resolution and surface
            // provider carry over to the other lens.
            camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)

            // 快速恢复闪光灯状态
            if (torchEnabled) {
                camera?.cameraControl?.enableTorch(true)
            }
        } catch (_: Throwable) {
            // Flips the flag back and retries once without switching. If that retry also fails,
            // camera stays null and no further retry follows.
            camera = null
            // 绑定失败时恢复原摄像头
            if (switchLens) {
                useBackCamera = !useBackCamera
                toggleCamera(false, activity)
            }
        }
    }

    /**
     * 闪光灯状态切换
     */
    fun setFlashAndTorch(flash: Int, isOpen: Boolean = false) {
        // The flash mode and torchEnabled are stored even when no camera is bound, so toggleCamera
        // can reapply the torch later.
        camera?.cameraControl?.enableTorch(isOpen)
        imageCapture?.flashMode = flash
        torchEnabled = isOpen
    }

    /**
     * 设置屏幕旋转方向
     */
    fun setOrientation(orientation: Int) {
        // Skips repeated values so observers are not notified twice. LiveData.value may only be
        // set on the main thread.
        if (orientation == this.orientation) return
        this.orientation = orientation
        orientationLive.value = orientation
    }

    /**
     * 重新绑定（分辨率预设变化时）
     */
    fun rebindIfPresetChanged(provider: Preview.SurfaceProvider, activity: MainActivity) {
        // Unlike startPreview, this keeps the current cameraSelector, so the front camera stays
        // selected if it was in use.
        if (presetIndex != CameraSettings.resolutionRatio) {
            imageCapture = createImageCapture()

            // 获取当前分辨率比例并找到对应的预设
            val currentResolutionRatio = CameraSettings.resolutionRatio
            val resolutionPreset = ResolutionPresets.presets.find { (it.id == currentResolutionRatio) } ?: ResolutionPresets.presets.get(0)

            val resolutionSelector = ResolutionSelector.Builder().setResolutionStrategy(
                ResolutionStrategy(
                    android.util.Size(resolutionPreset.width, resolutionPreset.height), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            ).build()

            preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()

            try {
                preview?.setSurfaceProvider(provider)
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same binding as startPreview, but the finisher runs afterwards even if the provider was null
     * or binding threw.
     */
    private fun bindPreviewWithCallback(activity: MainActivity, surfaceProvider: Preview.SurfaceProvider, finisher: Finishable?) {
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        imageCapture = createImageCapture()

        // 获取当前分辨率比例并找到对应的预设
        val currentResolutionRatio = CameraSettings.resolutionRatio
        val resolutionPreset = ResolutionPresets.presets.find { (it.id == currentResolutionRatio) } ?: ResolutionPresets.presets.get(0)

        val resolutionSelector = ResolutionSelector.Builder().setResolutionStrategy(
            ResolutionStrategy(
                android.util.Size(resolutionPreset.width, resolutionPreset.height), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
            )
        ).build()

        preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()

        try {
            preview?.setSurfaceProvider(surfaceProvider)
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        finisher?.finish()
    }

    /**
     * Orientation 0 is treated as normal and 3 as reverse landscape.
     */
    val isNormalOrientation get() = orientation == 0
    fun isLandscapeReverse() = orientation == 3

}
