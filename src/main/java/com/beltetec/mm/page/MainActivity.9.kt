package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.AppSettings
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.watermark.WaterMarkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import java.io.File

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    private lateinit var binding: ActivityMainBinding

    private var hasPendingPermission = false

    private var hasPendingWrite = false

    private var tempFile: File? = null

    private var animator: ObjectAnimator? = null

    private var aspectRatio = AspectRatio.FOUR_THREE//默认4:3

    private var selectedIndex = -1

    companion object

    // Builds the watermarked photo: reads the captured image, draws the marker and
    // lower-right layers onto a canvas and returns the finished bitmap.
    private suspend fun createMarkPhoto(
         autoSave: Boolean
    ): Bitmap?{
        //旋转角度
        val rotation = when(binding.dragView.rotationType){
            // rotationType 1, 2 and 3 map to 270, 180 and 90 degrees. Any other value means no
            // rotation.
            1 -> 270f
            2 -> 180f
            3 -> 90f
            else -> 0f
        }
        //当前拍出的照片比例
        val ratio =
            if (ScreenOrientation.getOrientation() == 0) {
                // Only orientation 0 uses the chosen ratio. Every other orientation is forced to
                // 16:9.
                aspectRatio
            } else {
                AspectRatio.SIXTEEN_NINE
            }

        if (autoSave) {
            ReporterUtil.reportEvent("paizhao.save.Auto",
                "mark",WaterMarkManager.currentModel?.moduleId.toString(),
                "ratio",ratio.ratioString,
                "lr",LRManager.dataFlow.value?.template.toString()
            )
        }
        val fileBitmap = withContext(Dispatchers.IO) {
            if (imageFile.exists() && !imageFile.isDirectory) {
                Glide.with(this@MainActivity).asBitmap().load(imageFile).submit().get()
            } else null
        }
        //期望照片大小
        var width = if (fileBitmap != null) {
            fileBitmap.width
        } else {
            // Without a captured file, the view size is used, with sides swapped for 90 and 270
            // degrees.
            if (rotation % 180 == 0f) {
                binding.dragView.width
            } else {
                binding.dragView.height
            }
        }
        var height = if (fileBitmap != null) {
            fileBitmap.height
        } else {
            if (rotation % 180 == 0f) {
                binding.dragView.height
            } else {
                binding.dragView.width
            }
        }
        // If no preset matches the saved setting, the first preset is used.
        val preset: ResolutionRatioActivity.Resolution = ResolutionPresets.getPresets().find {
            it.value() == AppSettings.getResolutionRatio()
        } ?: ResolutionPresets.getPresets()[0]
        if (rotation % 180 == 0f) {
            //竖屏
            if (height != preset.size() && height > 0) {//按preset.size()缩放
                // Scales to the preset's long side and keeps the aspect ratio. For example,
                // 3000×4000 with a preset size of 1920 gives 1440×1920. The height > 0 check
                // avoids dividing by zero.
                width = (preset.size() * 1.0f / height * width).toInt()
                height = preset.size()
            }
        } else {
            if (width != preset.size() && width > 0) {
                // Landscape case: the width is fitted to the preset size instead, and the height
                // follows proportionally.
                height = (preset.size() * 1.0f / width * height).toInt()
                width = preset.size()
            }
        }
        //画布放大倍数
        var scale1 =
            1.0f * (if (rotation % 180 == 0f) width else height) / binding.dragView.width
        binding.dragView.refreshLowerRight(WaterMarkManager.currentModel)
        if (rotation % 180 != 0f) binding.dragView.clearMark()

        val quality = 90
        // 切换线程后再继续绘制
        withContext(Dispatchers.IO) {
        }
        // The overlay is rendered at dragView size times scale1 so its detail matches the output
        // resolution. For example, a view 1080 wide and a target width of 1440 give scale1 ≈ 1.33.
        val markMarked = Bitmap.createBitmap(
            (binding.dragView.width * scale1).toInt(),
            (binding.dragView.height * scale1).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val cPic = Canvas(markMarked)
        cPic.scale(scale1, scale1)
        binding.photoView.draw(cPic)
        // 右下角区域
        LRManager.refreshView(binding.dragView)
        binding.dragView.draw(cPic)
        LRManager.onLayoutChanged(binding.dragView)
        val wmBitmap = BitmapUtil.rotateBitmap(markMarked, rotation)
        binding.ivTakeCamera.isClickable = true
        // RGB_565 has no alpha, so the saved photo is opaque.
        var markBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(markBitmap)
        //刚拍摄的照片先绘制
        if (fileBitmap != null) {
            // The destination rect is the whole canvas. The photo is stretched to the scaled size,
            // which keeps its ratio.
            canvas.drawBitmap(
                fileBitmap, Rect(0, 0, fileBitmap.width, fileBitmap.height),
                Rect(0, 0, canvas.width, canvas.height), null
            )
        }
        if (AppSettings.isSaveOriginalPhoto() && autoSave) {
            withContext(Dispatchers.IO) {
                // This runs before any overlay is drawn, so the original copy holds only the
                // captured photo.
                saveOriginalPhoto(markBitmap, quality)
            }
        }
        //刚拍摄的照片动态浮层
        if (wmBitmap != null) {
            canvas.drawBitmap(
                wmBitmap, Rect(0, 0, wmBitmap.width, wmBitmap.height),
                Rect(0, 0, canvas.width, canvas.height), null
            )
            // This bitmap is not read after this draw.
            wmBitmap.recycle()
        }


        //横屏时绘制右下角区域
        if (rotation % 180 != 0f && binding.dragView.isLandscapeReverse()) {
            // 切换线程后再继续绘制
            withContext(Dispatchers.IO) {
            }
            // For example, scale1 = 1.5 on a 1080×2340 view gives scale2 = 3.25.
            val scale2 = scale1 * binding.dragView.height / binding.dragView.width
            val bm = Bitmap.createBitmap(
                (binding.dragView.lowerRightContainer.width * scale2).toInt(),
                (binding.dragView.lowerRightContainer.height * scale2).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val lrCanvas = Canvas(bm)
            lrCanvas.scale(scale2, scale2)
            binding.dragView.lowerRightContainer.draw(lrCanvas)
            val lrBitmap = BitmapUtil.rotateBitmap(bm, rotation)
            if (lrBitmap != null) {
                val value = LRManager.dataFlow.value
                val xOffset = value?.offset?.xOffset ?: 0
                val yOffset = value?.offset?.yOffset ?: 0
                // The layer is anchored at the bottom-right corner and shifted by the stored
                // offsets, scaled into output pixels.
                canvas.drawBitmap(
                    lrBitmap,
                    canvas.width - lrBitmap.width + xOffset * scale2,
                    canvas.height - lrBitmap.height + yOffset * scale2,
                    null
                )
                lrBitmap.recycle()
            }
        }

        if (markBitmap != null) {
            //刚拍摄的照片贴纸
            markBitmap = appendMarkerView(markBitmap)
            markBitmap = drawMapForPic(markBitmap)
        }
        binding.dragView.resetOccHeader(WaterMarkManager.currentModel)
        binding.ivMarkBg.reset()
        return markBitmap
    }




}
