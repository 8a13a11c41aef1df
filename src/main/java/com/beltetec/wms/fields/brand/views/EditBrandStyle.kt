/*
 * Edits one BrandData in a full-screen pop. brandLiveData holds the working value; every control
 * changes it through update, and its observer redraws the preview and controls in refreshBrand.
 * Position, size and transparency open a sub-page that first saves the value, so Cancel restores
 * it and OK keeps the changes. Background removal and cropping run in the pop's own coroutine
 * scope and first download the image to a local file. Complete returns the current value; back
 * dismisses and returns null.
 */
package com.beltetec.wms.fields.brand.views

import android.app.Activity
import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.brand.BrandOffset
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.views.LoadingView
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 品牌图样式：换图、去底色、裁剪、位置、大小、透明度、描边、圆角、微调位置；完成时返回 BrandData（null 为放弃）。
 */
class EditBrandStyle(context: Context, data: BrandData?) :
    VBFullScreenPop<WmsBrandImageStyleBinding, BrandData>(context, EditBrandStyleInflater) {

    /**
     * Starts from data or defaults. update writes it, and refreshBrand and Complete read it.
     */
    val brandLiveData = MutableLiveData<BrandData?>(data ?: BrandData())

    // 子页面打开前的值，取消时还原
    private var beforeEdit: BrandData? = null

    override fun onCreate() {
        super.onCreate()
        val b = viewBinding
        b.ivBack.setDebouncedClickListener { dismiss() }
        b.btComplete.setDebouncedClickListener { finishWithResult(brandLiveData.value) }
        b.brandImageSelectGroup.setDebouncedClickListener { launch { PickBrandImage(this@EditBrandStyle).invoke() } }
        b.qudise.setDebouncedClickListener { launch { removeBackground() } }
        b.caijian.setDebouncedClickListener { launch { crop() } }
        b.huanweizhi.setDebouncedClickListener { openEdit(b.huanweizhiGroup, "换位置") }
        b.tiaodaxiao.setDebouncedClickListener { openEdit(b.scaleGroup, "调大小") }
        b.toumingdu.setDebouncedClickListener { openEdit(b.alphaGroup, "透明度") }
        b.brandOk.setDebouncedClickListener { closeEdit() }
        b.brandCancel.setDebouncedClickListener {
            // Setting the saved value fires the observer, so the preview and controls show the old
            // value again.
            brandLiveData.value = beforeEdit
            closeEdit()
        }
        // Each tap flips the flag; refreshBrand then marks the button as selected or not.
        b.jiamiaobian.setOnClickListener { update { it.copy(drawBorder = !it.drawBorder) } }
        b.jiayuanjiao.setOnClickListener { update { it.copy(isRound = !it.isRound) } }
        b.tvReset.setOnClickListener {
            // Reset keeps the image and position and puts scale, alpha, offset, border and
            // rounding back to their defaults.
            update { it.copy(scale = 1f, alpha = 1f, offset = BrandOffset(), drawBorder = false, isRound = false) }
        }
        // 微调位置，每次 2dp
        val step = context.dpToPx(2f).toFloat()
        // The offset adds up in px, one 2dp step per tap. At a density of 3 the step is 6px, so
        // three taps left give xOffset -18.
        b.arrowLeft.setOnClickListener { move(-step, 0f) }
        b.arrowRight.setOnClickListener { move(step, 0f) }
        b.arrowUp.setOnClickListener { move(0f, -step) }
        b.arrowDown.setOnClickListener { move(0f, step) }
        // Steps of 0.1 are clamped to 0.5..2. For example, 1.95 + 0.1 gives 2.05, which becomes 2.
        b.brandSmall.setOnClickListener { update { it.copy(scale = (it.scale - 0.1f).coerceIn(0.5f, 2f)) } }
        b.brandAdd.setOnClickListener { update { it.copy(scale = (it.scale + 0.1f).coerceIn(0.5f, 2f)) } }
        // Alpha steps are clamped to 0.1..1, so the image never becomes fully transparent.
        b.brandAlphaSmall.setOnClickListener { update { it.copy(alpha = (it.alpha - 0.1f).coerceIn(0.1f, 1f)) } }
        b.brandAlphaAdd.setOnClickListener { update { it.copy(alpha = (it.alpha + 0.1f).coerceIn(0.1f, 1f)) } }
        // 大小 0.5-2 倍，透明度 10%-100%
        b.scaleSeek.setOnSeekBarChangeListener(seekListener { p -> update { it.copy(scale = 0.5f + p * 1.5f / 100) } })
        // Progress below 10 counts as 10, so 5 gives alpha 0.1 and 60 gives 0.6.
        b.alphaSeek.setOnSeekBarChangeListener(seekListener { p -> update { it.copy(alpha = p.coerceAtLeast(10) / 100f) } })
        // One text view per position; its tag holds the enum so refreshBrand can mark the selected
        // one.
        BrandPosition.values().forEach { position ->
            b.pType.addView(TextView(context).apply {
                text = position.title
                tag = position
                setPadding(context.dpToPx(12f), context.dpToPx(8f), context.dpToPx(12f), context.dpToPx(8f))
                setOnClickListener { update { it.copy(position = position) } }
            })
        }
        b.editPage.hideView()
        // The watermark observer gets the starting value, taken once here.
        brandLiveData.value?.let { WaterMarkManager.getWaterMarkLiveData().observe(this, WaterMarkObserver(it, b)) }
        // Observed with the pop as lifecycle owner, so every value set, even an equal one, runs
        // refreshBrand.
        brandLiveData.observe(this) { refreshBrand() }
    }

    /**
     * Only drags by the user change the value; refreshBrand sets progress in code, and that must
     * not loop back into update.
     */
    private fun seekListener(onUser: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onUser(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * A null value is treated as defaults, so every change starts from a complete BrandData.
     */
    private fun update(change: (BrandData) -> BrandData) {
        brandLiveData.value = change(brandLiveData.value ?: BrandData())
    }

    private fun move(dx: Float, dy: Float) = update {
        it.copy(offset = BrandOffset(it.offset.xOffset + dx, it.offset.yOffset + dy))
    }

    /**
     * The value is saved before any change so Cancel can restore it. Only the chosen group is
     * shown, and the thumb adjustment is posted so it runs after layout.
     */
    private fun openEdit(group: View, title: String) {
        val b = viewBinding
        beforeEdit = brandLiveData.value
        listOf(b.huanweizhiGroup, b.scaleGroup, b.alphaGroup).forEach { if (it == group) it.showView() else it.hideView() }
        b.editTitle.text = title
        b.menuPage.hideView()
        b.editPage.showView()
        b.alphaSeek.post(AdjustSeekBarThumb(b.alphaSeek, b))
    }

    private fun closeEdit() {
        viewBinding.editPage.hideView()
        viewBinding.menuPage.showView()
    }

    /**
     * 把当前品牌数据显示到预览图和各控件上
     */
    fun refreshBrand() {
        val b = viewBinding
        val data = brandLiveData.value ?: return
        // The seek bars map back from the value: scale 1.25 gives (0.75 × 100 / 1.5) = 50, and
        // alpha 0.6 gives 60. The label reads the progress after it is set.
        Glide.with(b.brandImageShow).load(data.brandImage)
            .transform(BorderRoundTransform(data.drawBorder, data.isRound))
            .into(b.brandImageShow)
        b.brandImageShow.alpha = data.alpha
        b.jiamiaobian.isSelected = data.drawBorder
        b.jiayuanjiao.isSelected = data.isRound
        b.scaleSeek.progress = ((data.scale - 0.5f) * 100 / 1.5f).roundToInt()
        b.alphaSeek.progress = (data.alpha * 100).roundToInt()
        b.alphaProgressValue.text = "${b.alphaSeek.progress}%"
        // Posted so the thumb is placed after the bar's layout pass.
        b.alphaSeek.post(AlignSeekBarThumb(b.alphaSeek, b))
        // A position view is selected when its tag equals data.position.
        for (i in 0 until b.pType.childCount) {
            b.pType.getChildAt(i).let { it.isSelected = it.tag == data.position }
        }
    }

    /** 去底色：服务端处理上传的图，返回新图地址 */
    suspend fun requestBackgroundRemoval(imageUrl: String) = runCatching { CleanDsRequest(imageUrl)() }.getOrNull()

    /** 下载到本地，返回本地路径 */
    suspend fun downloadToLocal(imageUrl: String): String? = withContext(Dispatchers.IO) { DownloadImage(imageUrl)() }

    /**
     * The source is originalPath, or brandImage when there is none; with neither, nothing happens.
     * The transparency check runs on IO, and a failed check counts as not transparent. An image
     * that is already transparent skips the server step. Otherwise the source is downloaded, and a
     * failed download ends with a failure message. The local file and the loading view then go to
     * CleanDsCoroutine.
     */
    private suspend fun removeBackground() {
        val data = brandLiveData.value ?: return
        val source = data.originalPath ?: data.brandImage ?: return
        val loading = LoadingView(context).apply { loadTitle = "去底色中..." }
        PopupHelper.showPopupNoOverlay(loading)
        // 原图本来就有透明部分，不用再去底色
        val transparent = withContext(Dispatchers.IO) {
            runCatching { BrandImageTransparencyCheck(this@EditBrandStyle, data)() }.getOrDefault(false)
        }
        if (transparent) {
            CheckImageAlphaUpdate(this)()
            loading.setContentAndDismiss("去底色成功")
            return
        }
        val local = downloadToLocal(source)
        if (local == null) {
            loading.setContentAndDismiss("去底色失败")
            return
        }
        CleanDsCoroutine(loading, this, local)()
    }

    /**
     * Cropping starts from brandImage and returns silently when there is none or the download
     * fails. The millisecond timestamp keeps each target file name under filesDir/brand distinct.
     * ApplyTargetFile receives the target file and this pop.
     */
    private suspend fun crop() {
        val image = brandLiveData.value?.brandImage ?: return
        val from = downloadToLocal(image) ?: return
        val to = File(context.filesDir, "brand/crop_${System.currentTimeMillis()}.png")
        ImageCropper.startCrop(context as Activity, File(from), to, ApplyTargetFile(to, this))
    }
}
