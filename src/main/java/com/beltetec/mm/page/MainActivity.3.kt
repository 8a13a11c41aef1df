package com.beltetec.mm.page

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.OrientationEventListener
import android.view.Surface
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.model.MainViewModel
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.PhotoSaver
import com.beltetec.mm.widget.OptionView
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import permission.PermissionHelper

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object

    private lateinit var binding: ActivityMainBinding

    val previewRect by lazy {
        Rect()
    }

    private val screenRect by lazy {
        Rect()
    }

    private val viewModel by viewModels<MainViewModel>()

    private var mAspectRatio = AspectRatio.FOUR_THREE

    private var mSelectIndex = -1

    /**
     * 预览宽高
     */
    private val mPreviewSize = IntArray(2)

    /**
     * 权限请求
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            val isShow = PermissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA)
            // Granted binds the camera, and a rationale case shows a toast. Any other denial opens
            // the settings dialog.
            when {
                isGranted -> {
                    binding.rlCamera.isClickable = true
                    bindCameraUseCases()
                }
                isShow -> {
                    ToastUtils.showShort("获取权限失败，请在应用设置中授予相机权限！")
                }
                else -> {
                    showOpenCameraDialog()
                }
            }
        }

    private val timerHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val orientationListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }

    private var tempFile: File? = null

    private var hasPending = false

    private var saved = false

    private var animator: ObjectAnimator? = null

    private lateinit var imageFile: File

    private val hud by lazy {
        KProgressHUD.create(this)
    }


    /**
     * Runs once when the countdown ends. It captures only if a shot is still pending, otherwise it
     * just re-enables the shutter. Either way, the pending flag and the timer display are cleared.
     */
    val hideRunnable: Runnable by lazy {
        Runnable {
            if(hasPending){
                takePhoto()
            }else{
                binding.rlCamera.isClickable = true
            }
            resetState()
            hasPending = false
            timerHandler.removeCallbacks(hideRunnable)
            binding.optionView.clearTiming()
        }


    }

    fun resetState() {
    }

    fun takePhoto() {
        // Without camera permission the shutter is made clickable again so the user can retry.
        if (!PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
            setCapturing(true)
            ToastUtils.showShort("请授予相机权限！")
            binding.rlCamera.isClickable = true
            return
        }
        if (!checkVipAccess()) return
        val outputDir =
            this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        val file = File("${outputDir.path}/watercamera/")
        //不存在则创建该文件夹
        if (!file.exists()) {
            file.mkdirs()
        }

        // Named by millisecond timestamp, so two shots in the same millisecond would share a file.
        imageFile = File(file, "${System.currentTimeMillis()}.jpg")
        if (!imageFile.exists()) {
            imageFile.createNewFile()
        }


        // 1. Create the output options to capture the photo content into the file we just created
        val outputOptions = if (CameraManager.isBackCamera) {
            ImageCapture.OutputFileOptions.Builder(imageFile).build()
        } else {
            val metadata = ImageCapture.Metadata()
            // Front-camera shots are mirrored unless CameraSettings.isRevertCamera() is true.
            metadata.isReversedHorizontal = !CameraSettings.isRevertCamera()
            ImageCapture.OutputFileOptions.Builder(imageFile).setMetadata(metadata).build()
        }

        orientationListener.disable()
        CameraManager.setRotation(binding.dragView.rotationType)
        orientationListener.disable()

        // 3. Add the code that triggers the image capture
        val imageCapture = CameraManager.imageCapture ?: return
        //保存的图纵横比
        when (imageCapture.targetRotation) {
            // Rotated by 90 or 270 degrees, the saved image is taller than wide relative to the
            // overlay, so width and height swap. For example, a 1080x1440 overlay crops at
            // 1440:1080 in landscape.
            Surface.ROTATION_90,
            Surface.ROTATION_270 -> {
                imageCapture.setCropAspectRatio(
                    Rational(
                        binding.dragView.height,
                        binding.dragView.width
                    )
                )
            }
            else -> {
                imageCapture.setCropAspectRatio(
                    Rational(
                        binding.dragView.width,
                        binding.dragView.height
                    )
                )
            }
        }

        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // On failure the shutter is re-enabled so another shot can be taken.
                override fun onError(exception: ImageCaptureException) {
                    orientationListener.enable()
                    binding.rlCamera.isClickable = true
                    ToastUtils.showShort("失败:${exception.message}")
                    restoreState()
                    orientationListener.enable()
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Cancel any running flash first so two overlapping animations never fight
                    // over takeEffect's alpha. The flash runs 0.5 to 1 to 0 over 500 ms.
                    animator?.cancel()
                    animator = ObjectAnimator.ofFloat(
                        binding.takeEffect,
                        "alpha",
                        0.5f, 1f, 0f
                    )
                    animator?.addListener(TakePhotoAnimatorListener(this@MainActivity, this@MainActivity, this@MainActivity))
                    animator?.interpolator = OvershootInterpolator()
                    animator?.duration = 500
                    animator?.start()
                    resetPreview()
                    orientationListener.enable()
                }

            })
    }

    suspend fun userSavePhoto(isShare: Boolean): String? {
        // Returns null when there is no captured file or Glide cannot decode it, because
        // runCatching turns load failures into null.
        if (tempFile?.exists() != true) return null
        val fileBitmap = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(this@MainActivity).asBitmap().load(getPhotoFile()).submit().get()
            }.getOrNull()
        } ?: return null
        // Sharing returns the share copy directly and skips both saving the original and the
        // watermark.
        if (isShare) {
            return withContext(Dispatchers.IO) {
                PhotoSaver.saveForShare(fileBitmap)
            }
        }
        if (CameraSettings.isSaveOriginal()) {
            savePhotoForNoTake()
        }
        return applyWatermark(this, fileBitmap, 90)
    }

    /**
     * 获取拍摄图片
     */
    fun getPhotoFile() = tempFile

    fun isCameraReady() = hasPending


    fun holdCapture() {
        // Drop any queued run first, so repeated presses never stack several captures.
        timerHandler.removeCallbacks(hideRunnable)
        if (OptionView.getTiming() <= 0) {
            takePhoto()
        } else {
            // Delayed by 1000 ms, so the runnable fires once, one second after the press.
            timerHandler.postDelayed(hideRunnable, 1000)
        }
    }

}
