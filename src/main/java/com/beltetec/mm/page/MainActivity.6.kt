package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.loadRoundedImage
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.widget.OptionView
import com.beltetec.wms.qrmap.QRCodeManager
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.UMShareAPI
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.MediaLoader

class MainActivity : BaseActivity(), CoroutineScope {

    companion object

    private lateinit var binding: ActivityMainBinding
    private var hasPendingPermission = false
    lateinit var imageFile: File
    private var hasPendingWrite: Boolean = false
    private var tempFile: File? = null

    private var isCameraOn = false
    private var animator: ObjectAnimator? = null

    /**
     * In a context sum the right side replaces matching elements, so MainScope's main dispatcher
     * and job take effect here, not Default.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scope.coroutineContext

    private val scope: CoroutineScope = MainScope()

    private val backCallback by
    lazy {
        OrientationListener {
            switchCameraCancel(binding.viewScreen.degrees)
            notifyCameraViewState()
        }
    }

    private val flagsProvider by
    lazy {
        object : PresetFlagsProvider {
            /**
             * Flags are loaded on the first call only and cached for later calls.
             */
            private var _flags: Map<String, Flag>? = null

            override fun getFlags(): Map<String, Flag> {
                if (_flags == null) {
                    _flags = unnamed.loadFlags()
                }
                return _flags!!
            }
        }
    }

    private var aspectRatio  = AspectRatio.FOUR_THREE

    private var selectedIndex = -1

    private val viewModel = viewModels<MainViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MainViewModel() as T
            }
        }
    }

    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startCamera()
        } else {
            // After a denial, false means the system will no longer show the prompt, so the user
            // is sent to the app's settings page instead.
            val shouldRequestAgain = shouldShowRequestPermissionRationale(PERMISSION_CAMERA)
            if (shouldRequestAgain) {
                dialog(
                    context = this,
                    message = "相机授权被拒绝，该功能无法使用，请授权！",
                    listener = RequestListener({ ActivityCompat.requestPermissions(this, arrayOf(PERMISSION_CAMERA), REQUEST_CODE_PERMISSIONS) }, "去授权")
                )
            } else {
                AlertDialog.Builder(this)
                    .setMessage("相机授权被拒绝，该功能无法使用，请授权！")
                    .setPositiveButton("去授权") { _, _ ->
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                            intent.data = Uri.fromParts("package", AppFunction.packageName, null)
                        })
                    }
                    .setNegativeButton("取消") { d, _ -> d.dismiss() }
                    .show()
            }
        }
    }

    private suspend fun savePhoto() {
        val progress = KProgressHUD.create(this)
            .w("处理中...")
        progress.D()
        try {
            backCallback.disable()
            // A null bitmap is turned into an exception so the catch below reports it.
            val outputBitmap = createMarkPhoto(autoSave = true) ?: throw Exception("拍照发生错误")
            val outputFile = withContext(Dispatchers.Default) {
                SaveBitmapFunction(this@MainActivity, outputBitmap, 90)
            }
            if (outputFile != null) {
                loadPreviewImage(outputFile)
                QRCodeManager.uploadWatermarkImage(File(outputFile), WaterMarkManager.currentModel)
                backCallback.enable()
                imageFile.delete()
                val isLightSwitchChecked = OptionView.isLightSwitchChecked()
                if (isLightSwitchChecked) {
                    OptionView.setLightMode(5)
                }

                clearPreviewState()

                restoreCameraView()
                outputBitmap.recycle()
                showToast("拍照成功")

                // -1 when there is no current watermark model.
                AccountHelper.instance.reportTemplateUseById(WaterMarkManager.currentModel?.moduleId?: -1, 0)
            }
        } catch (e: Throwable) {
            showToast("拍照发生错误")
            e.printStackTrace()
        }
        // Reached on both the success and failure paths, because the catch takes every Throwable.
        progress.k()
    }

    /**
     * 按设置的分辨率缩放拍摄的图片后保存
     */
    private suspend fun savePhotoForNoTake() {
        val bitmap =
            withContext(Dispatchers.Default) {
                val fromFile = imageFile
                if (fromFile.exists() && !fromFile.isDirectory) {
                    // Glide's submit().get() blocks until the load finishes, so this has to run
                    // off the main thread.
                    return@withContext Glide.with(this@MainActivity).asBitmap().load(fromFile).submit().get()
                }
                return@withContext null
            }
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        var destWidth = bitmap.width
        var destHeight = bitmap.height
        // Falls back to the first preset when no id matches. This throws if the preset list is
        // empty.
        val presetObj = ResolutionPresets.presets.find { it.id() == CameraSettings.getResolutionRatio() } ?: ResolutionPresets.presets[0]
        // The longer side is scaled to the preset size and the other side keeps the aspect ratio.
        // For example, 3000x4000 with a preset size of 1920 becomes 1440x1920. Smaller images are
        // scaled up too. A side that already matches or is zero stays as it is.
        if (destHeight >= destWidth) {
            if (destHeight != presetObj.size() && destHeight > 0) {
                destHeight = presetObj.size()
                destWidth = (presetObj.size() * 1.0f / bitmap.height * bitmap.width).toInt()
            }
        } else if (destWidth != presetObj.size() && destWidth > 0) {
            destWidth = presetObj.size()
            destHeight = (presetObj.size() * 1.0f / bitmap.width * bitmap.height).toInt()
        }
        // RGB_565 has no alpha channel and uses 2 bytes per pixel.
        var newBitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            Rect(0, 0, canvas.width, canvas.height),
            null
        )
        bitmap.recycle()
        withContext(Dispatchers.Default) {
            SaveBitmapToGalleryFunction(this@MainActivity, newBitmap, 90)
        }
    }

    private suspend fun screenMap(): Bitmap? {
        return if (binding.photoView.visibility != View.VISIBLE) {
            null
        } else {
            try {
                // A capture that runs longer than 5 seconds, or that throws, yields null, the same
                // as when the photo view is hidden.
                withTimeoutOrNull(5000L) { CaptureScreenFunction(null, this@MainActivity) }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 旋转角度
     */
    private fun rotateImage(newRotation: Float) {
        // Rotation requests are ignored while recording.
        if (RecordController.instance.isRecording()) {
            return
        }
        binding.ivMarkBg.setImageRotation(newRotation)
    }

    // 重新启用回调
    private fun enableBackCallback() {
        backCallback.enable()
    }

    /**
     * 加载预览图片
     */
    private fun loadPreviewImage(imgUrl: String? = null, callback: (() -> Unit)? = null) {
        try {
            // 优先使用传入的地址，否则使用media数据库里最新的图片
            val imageList = MediaLoader.findLatestImage(this)
            // Empty when no address is passed and the media store has no image.
            val finalImgUrl = imgUrl ?: imageList?.second ?: ""
            loadRoundedImage(binding.ivPhotoImage, finalImgUrl, dp2px(2))
            callback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Errors from the share SDK's result handling are swallowed so they cannot break the
            // activity.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Throwable) {
        }
    }

    override fun onBackPressed() {
        try {
            // While the preview is showing, back discards the captured files and returns to the
            // camera instead of leaving the activity.
            if (binding.clPreview.visibility == View.VISIBLE) {
                backCallback.enable()
                ReporterUtil.clickTakePhotoBack()
                imageFile.delete()
                val isLightSwitchChecked = OptionView.isLightSwitchChecked()
                if (isLightSwitchChecked) {
                    OptionView.setLightMode(5)
                }
                tempFile?.delete()

                clearPreviewState()

                binding.clPreview.hideView()

                restoreCameraView()
                return
            }
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
