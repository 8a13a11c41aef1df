package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.guide.MarkOperationIntro
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.setOnSingleClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        const val MAX_RETRY = 3
    }

    private val viewModel: MainViewModel by viewModels()
    private var hasPendingPermission = false
    private var hasPendingWrite = false

    private var tempFile: File? = null
    lateinit var binding: ActivityMainBinding
    private var animator: ObjectAnimator? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    var aspectRatio = AspectRatio.FOUR_THREE
    var selectedIndex = -1

    private var isRecording = false

    /**
     * 拍摄：次数不足时跳转购买，否则按当前模式拍摄并上报
     */
    private fun doTake() {
        // The flag blocks a second capture while one is running; invokeOnCompletion clears it when
        // the launched job ends, including every early return.
        if (isRecording) return
        isRecording = true
        MainScope().launch {
            MarkOperationIntro.dismiss(this@MainActivity)
            if (!viewModel.canTakePhoto()) {
                // The button is made clickable again before leaving for purchase or login.
                binding.ivTakeCamera.isClickable = true
                if (UserManager.isLogIn()) {
                    WebPayActivity.start(this@MainActivity, if (TakeModeManager.mode == 0) "paizhao" else "video")
                    return@launch
                }
                val intent = Intent(this@MainActivity, PersonCenterActivity::class.java)
                intent.putExtra("extra", "thirdLoginBuyVIP")
                startActivity(intent)
                return@launch
            }
            if (CameraSettings.freeTakeCount > 0) {
                // This decrements the free count and never lets it drop below zero.
                CameraSettings.freeTakeCount = (CameraSettings.freeTakeCount - 1).coerceAtLeast(0)
            }
            // The count sync is not awaited, so capture goes on without waiting for it.
            async { viewModel.syncTakeCount() }
            WaterMarkManager.onTakeStart()
            if (!TakeModeManager.isTakePhotoMode()) {
                binding.ivTakeCamera.isClickable = true
                toggleVideoRecord()
                return@launch
            }
            if (CameraSettings.isQuickShot()) {
                quickShot()
                WaterMarkManager.onTakeEnd()
                return@launch
            }
            // A reporting failure is swallowed so it cannot stop the capture.
            runCatching {
                // The ratio is reported as 16:9 whenever the mode is not 0.
                val ratio = if (TakeModeManager.mode == 0) aspectRatio else AspectRatio.SIXTEEN_NINE
                ReporterUtil.reportEvent(
                    "paizhao.CK",
                    "mark", WaterMarkManager.currentModel?.moduleId.toString(),
                    "ratio", ratio.ratioString,
                    "lr", LRManager.lrData.value?.template.toString()
                )
            }
            ReporterUtil.showTakePhotoPreview()
            takePicture()
            onTakeFinished()
            binding.ivTakeCamera.isClickable = true
            WaterMarkManager.onTakeEnd()
        }.invokeOnCompletion { isRecording = false }
    }

    fun initClickListeners(binding: ActivityMainBinding) {
        binding.ivTakeCamera.setOnSingleClickListener {
            onTakeCameraClick(binding, it)
        }
        binding.tvLocation.setOnClickListener {
            onLocationClick(this, it)
        }
        binding.tvWaterMark.setOnClickListener {
            onWaterMarkClick(this, it)
        }
        binding.tvMy.setOnClickListener {
            onMyClick(it)
        }
        binding.ivVip.setOnClickListener {
            onVipClick(it)
        }
        binding.vipView.setOnClickListener {
            onVipViewClick(this, it)
        }
    }

    /**
     * 给照片底部添加一块View
     */
    private suspend fun appendMarkerView(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null)
            return null
        val mark = WaterMarkManager.currentModel
        if (mark?.isOCCModel != true)
            return bitmap
        val mBmp = binding.dragView.markerViewContainer.childView

        System.out.println("测试水印  ${mBmp?.width?.toString()}")

        // The width check guards the divisions below against zero; a zero-width view leaves the
        // photo unchanged.
        if (mBmp != null && mBmp.width > 0) try {
            val nWidth = mBmp.width
            // The strip keeps the marker view's aspect at the photo's width, e.g. photo 1080 wide
            // and view 540x120 give a strip 240 high.
            val nHeight = bitmap.width * 1.0f * mBmp.height / mBmp.width
            val result2 = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + nHeight.toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas2 = Canvas(result2)
            // RGB_565 has no alpha, so the strip is filled white before the marker view is drawn.
            canvas2.drawColor(Color.WHITE)
            canvas2.drawBitmap(
                bitmap,
                Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, bitmap.width, bitmap.height),
                null
            )
            canvas2.save()
            canvas2.translate(0f, bitmap.height * 1f)
            val nScale = bitmap.width * 1.0f / nWidth
            canvas2.scale(nScale, nScale)
            mBmp.draw(canvas2)
            canvas2.restore()
            // Any failure while composing falls through to return the original photo.
            return result2
        } catch (e: Throwable) {
        }
        return bitmap
    }

    /**
     * 给照片底部添加一块地图
     */
    private suspend fun drawMapForPic(bitmap: Bitmap): Bitmap {
        val mark = WaterMarkManager.currentModel ?: return bitmap
        // A map is added only when the mark has a switched-on item of type 24.
        if (mark.items?.any { it.type == 24 && it.isSwitch } != true) return bitmap
        val mapBitmap = screenMap() ?: return bitmap
        try {
            val bWidth = bitmap.width
            // The added strip keeps photoView's aspect at the photo's width.
            val nHeight = binding.photoView.height * 1.0f * bWidth / binding.photoView.width
            val result2 = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + nHeight.toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas2 = Canvas(result2)
            canvas2.drawBitmap(
                bitmap,
                Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, bitmap.width, bitmap.height),
                null
            )
            // save/restore limits the translate and scale to the preview drawing, so the map is
            // placed in unscaled result coordinates.
            canvas2.save()
            canvas2.translate(0f, bitmap.height * 1f)
            val nScale = bitmap.width * 1f / binding.photoView.width
            canvas2.scale(nScale, nScale)
            // p is the preview container's height in photo pixels; the map fills the area from
            // there to the bottom of the result.
            val p = (binding.photoView.binding.previewContainer.height * nScale).toInt()
            binding.photoView.binding.previewContainer.draw(canvas2)
            canvas2.restore()
            canvas2.drawBitmap(
                mapBitmap,
                Rect(0, 0, mapBitmap.width, mapBitmap.height),
                Rect(0, p + bitmap.height, result2.width, result2.height),
                null
            )
            // The map bitmap is recycled once it has been drawn into the result.
            mapBitmap.recycle()
            return result2
        } catch (t: Throwable) {
        }
        return bitmap
    }

    fun initMoreClickListeners(binding: ActivityMainBinding) {

        binding.tvRephotograph.setOnClickListener {
            onRetakeClick(this, it)
        }
        binding.tvShare.setOnClickListener {
            onShareClick(this, it)
        }

        binding.ivRecord.setOnClickListener {
            onRecordClick(this, it)
        }
    }

}
