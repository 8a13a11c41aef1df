/*
 * Shows one photo in a list of images being edited, overlays a watermark on it, and renders the
 * photo and watermark into a single bitmap that is then saved or shared. loadImage decodes the
 * photo into editLayout. When it is ready, the scale is read back into waterMarkModel and the
 * watermark views in dragView and waterBg are built. Later edits (model swaps, time changes, item
 * values, crops) go through updateWaterMarkView or the same rebind steps. createMediaBitmap draws
 * the rotated photo, waterBg and dragView onto one canvas. It switches to the main thread around
 * the view changes that must happen there.
 */
package com.beltetec.mm.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoEditImageItemBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.EditPhotoActivity
import com.beltetec.mm.page.edit.user.UserCardManager
import com.beltetec.mm.page.edit.user.UserCardStore
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.ShareUtil
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.plate.PlateStore
import com.beltetec.wms.qrmap.QRCodeManager
import com.beltetec.wms.qrmap.QrCodeMapStore
import com.beltetec.wms.utils.LiveDataBinder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageEditItemHolder(container: ViewGroup, val activity: EditPhotoListActivity) :
    RecyclerView.ViewHolder(LayoutInflater.from(container.context).inflate(R.layout.activity_photo_edit_image_item, container, false)) {
    val binding = ActivityPhotoEditImageItemBinding.bind(itemView)

    /**
     * loadImage and updateWaterMarkView call these four helpers in the same order with dragView
     * and the current model; observeChanges re-runs only the QR-map and user-card ones.
     */
    private val dayTakeHelper = DayTakeCountStore()

    private val plateHelper = PlateStore()

    private val qrMapHelper = QrCodeMapStore()

    private val userEditHelper = UserCardStore()

    /**
     * Set by loadImage. Nothing in this holder reads it back.
     */
    var path: String? = null

    /**
     * Display scale taken from editLayout.scaleFloat after each bitmap load, crop or refreshScale.
     * It is copied into waterMarkModel.scaleValue so the watermark view is bound at the same
     * scale.
     */
    var scale = 1f

    var waterMarkModel: WaterMarkModel? = null

    /**
     * Still null when init runs, so the first model copy gets a null ownerTime until
     * updateOwnerTime or replaceModel sets one.
     */
    var ownerTime: Long? = null
    /**
     * Null or empty codes are ignored, so dragView keeps its current code.
     */
    fun setChangeCode(code: String?) {
        if (code.isNullOrEmpty()) return
        binding.dragView.applyCode(code)
    }

    fun getCurrentMarkModel(): WaterMarkModel? {
        return waterMarkModel
    }

    /**
     * Used by computeScale as the target length of the image's shorter side.
     */
    private val maxSize = 1800

    private val minScale: Float = 1f

    /**
     * Re-reads the scale after editLayout syncs it, then rebuilds the whole watermark so it
     * matches the new scale.
     */
    fun refreshScale() {
        binding.editLayout.syncScale()
        scale = binding.editLayout.scaleFloat
        waterMarkModel?.scaleValue = scale
        updateWaterMarkView()
    }

    /**
     * Starts from the deepCopy() result of the manager's current model, so the holder has its own
     * model from construction. It also registers the LiveData observers once per holder.
     */
    init {
        waterMarkModel = WaterMarkManager.currentModel?.deepCopy()
        waterMarkModel?.ownerTime = ownerTime
        waterMarkModel?.scaleValue = scale
        binding.dragView.clearMark()
        observeChanges()
    }

    /**
     * Reused buffer for getLocationInWindow in adjustPadding, so no array is allocated per call.
     */
    private val location: IntArray = IntArray(2)

    /**
     * The helpers bind dragView before the bitmap arrives. The watermark view itself is only built
     * in onResourceReady, once editLayout knows the bitmap's scale.
     */
    fun loadImage(path: String) {
        this.path = path
        binding.dragView.setNeedChangeCode(path)
        dayTakeHelper.update(binding.dragView, waterMarkModel)
        plateHelper.updatePlateView(binding.dragView, waterMarkModel)
        qrMapHelper.updateMapView(binding.dragView, waterMarkModel)
        userEditHelper.updateUserCard(binding.dragView, waterMarkModel)
        Glide.with(binding.editLayout)
            .asBitmap()
            .load(path)
            .into(object : CustomViewTarget<PhotoEditLayout, Bitmap>(binding.editLayout) {
                override fun onResourceCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {}
                // Load failures and clears are ignored, so a failed load leaves the previous image
                // and watermark in place.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.editLayout.setShowBitmap(resource)
                    scale = binding.editLayout.scaleFloat
                    waterMarkModel?.scaleValue = scale
                    initWaterView()
                    binding.editLayout.applyWaterMark(waterMarkModel)
                }
            })
    }

    /**
     * Pushes the watermark area up when something covers the bottom of the window by offsetBottom
     * pixels. Example: maxBottom 2000, dragView top 1200, height 600 leaves 200 px below it. An
     * offsetBottom of 500 then gives a bottom padding of 300, while 150 gives 0.
     */
    fun adjustPadding(offsetBottom: Int, maxBottom: Int) {
        if (binding.dragView.layoutMarkBottom < 1) return
        binding.dragView.getLocationInWindow(location)
        if (offsetBottom == 0) {
            binding.dragView.tempMarkBottom = 0
            binding.dragView.setPadding(
                binding.dragView.paddingLeft,
                binding.dragView.paddingTop,
                binding.dragView.paddingRight,
                0
            )
            binding.dragView.requestLayout()
        } else {
            // Space left between the covered area and dragView's top, minus a 10 dp margin.
            // Example: 2000 - 500 - 1200 - 10 dp.
            binding.dragView.tempMarkBottom = (maxBottom - offsetBottom - location[1] - App.context.dpToPx(
                10f
            ))
            if (offsetBottom > maxBottom - location[1] - binding.dragView.height) {
                binding.dragView.setPadding(
                    binding.dragView.paddingLeft,
                    binding.dragView.paddingTop,
                    binding.dragView.paddingRight,
                    offsetBottom - (maxBottom - location[1] - binding.dragView.height),
                )
            } else {
                binding.dragView.setPadding(
                    binding.dragView.paddingLeft,
                    binding.dragView.paddingTop,
                    binding.dragView.paddingRight,
                    0
                )
            }
        }
    }

    /**
     * Returns the model's moduleId, or 0 when there is no model, on every path, including when
     * editLayout has no bitmap. onTakeStart is called before that check, so it runs even when
     * nothing is drawn.
     */
    suspend fun createMediaBitmap(type: Int): Int {
        WaterMarkManager.onTakeStart()
        val showBitmap: Bitmap = binding.editLayout.getImageBitmap() ?: return waterMarkModel?.moduleId ?: 0
        val ratio: Int = binding.editLayout.getRatio()
        var realWidth: Int
        var realHeight: Int
        // For 90 or 270 degrees the output swaps width and height. A 4000x3000 bitmap becomes a
        // 3000x4000 canvas.
        when (ratio) {
            90, 270 -> {
                realWidth = showBitmap.height
                realHeight = showBitmap.width
            }

            else -> {
                realWidth = showBitmap.width
                realHeight = showBitmap.height
            }
        }
        val create = Bitmap.createBitmap(
            realWidth,
            realHeight,
            Bitmap.Config.ARGB_8888

        )
        val canvas = Canvas(create)
        canvas.save()
        // Centres the bitmap on the output before rotating about its own centre. For 4000x3000 at
        // 90 degrees, the shift is (-500, 500), which moves centre (2000,1500) onto the canvas
        // centre (1500,2000).
        canvas.translate((realWidth - showBitmap.width) * 1f / 2, (realHeight - showBitmap.height) * 1f / 2)
        canvas.rotate(ratio.toFloat(), showBitmap.width / 2f, showBitmap.height / 2f)
        canvas.drawBitmap(showBitmap, Rect(0, 0, showBitmap.width, showBitmap.height), Rect(0, 0, showBitmap.width, showBitmap.height), Paint())
        canvas.restore()
        // Maps view pixels to output pixels. A 1000 px wide waterBg on a 3000 px output gives f =
        // 3, so waterBg and dragView draw at full output size.
        val f: Float = create.width * 1f / binding.waterBg.width
        canvas.save()
        canvas.scale(f, f)
        binding.waterBg.draw(canvas)

        // The lower-right layout and OCC header are adjusted on the main thread just for this
        // capture, then undone after dragView is drawn.
        withContext(Dispatchers.Main) {
            LRManager.refreshView(binding.dragView)
            binding.dragView.fixOccHeaderHeight(waterMarkModel)
        }
        // The 30 ms pause comes between those main-thread changes and the draw of dragView.
        withContext(Dispatchers.Default) { delay(30) }

        binding.dragView.draw(canvas)
        // Drawn while the scale from the second save() is still active. The restore below pops it
        // only after the OCC extension is added.
        val newBitmap = addMarkerToBitmap(create)

        withContext(Dispatchers.Main) {
            binding.dragView.resetOccHeader(waterMarkModel)
            LRManager.onLayoutChanged(binding.dragView)
        }

        canvas.restore()

        // The reset runs only when saveBitmapToGallery returns non-null. The upload receives the
        // saved file's path through the callback.
        if (type == EditPhotoActivity.saveType) {
            // The save runs on IO, while the watermark is reset on the main thread.
            BitmapUtil.saveBitmapToGallery(activity, newBitmap) {
                QRCodeManager.uploadWatermarkImage(File(it), waterMarkModel)
            }?.let { withContext(Dispatchers.Main) { WaterMarkManager.reset() } }
        } else {
            // When the album save returns null, a toast is shown and nothing is uploaded or
            // shared.
            val save2Album = ImageUtils.save2Album(newBitmap, Bitmap.CompressFormat.JPEG) ?: run {
                ToastUtils.showShort("分享失败")
                return waterMarkModel?.moduleId ?: 0
            }
            QRCodeManager.uploadWatermarkImage(save2Album, waterMarkModel)
            val path = save2Album.path
            ShareUtil.shareImage(activity, path)
        }
        return waterMarkModel?.moduleId ?: 0
    }

    /**
     * For OCC models, returns a taller copy with the marker child drawn under the photo. Any other
     * model, a missing or zero-width child, or any error while drawing returns the input bitmap
     * unchanged.
     */
    private suspend fun addMarkerToBitmap(create: Bitmap): Bitmap {
        // OCC watermarks are drawn below the photo on a taller canvas
        if (waterMarkModel?.isOCCModel == true) {
            println("测试水印  " + binding.dragView.getMarkerViewContainer().getChildView()?.width)
            val childView = binding.dragView.getMarkerViewContainer().getChildView()
            if (childView != null && childView.width > 0) {
                try {
                    // Keeps the child's aspect ratio at the photo's width. A 1000x200 child under
                    // a 3000 px photo adds 600 px.
                    val newHeight = childView.height * 1f * create.width / childView.width
                    // RGB_565 has no alpha, so the canvas is filled with white before anything is
                    // drawn.
                    val newBitmap = Bitmap.createBitmap(create.width, create.height + newHeight.toInt(), Bitmap.Config.RGB_565)
                    val canvas = Canvas(newBitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(
                        create, Rect(0, 0, create.width, create.height), Rect(0, 0, create.width, create.height),
                        null
                    )
                    canvas.save()
                    canvas.translate(0f, create.height * 1f)
                    val f2: Float = create.width * 1f / childView.width
                    canvas.scale(f2, f2)
                    childView.draw(canvas)
                    canvas.restore()
                    return newBitmap
                } catch (e: Throwable) {
                    return create
                }
            }
        }
        return create
    }

    /**
     * Crops the first bitmap held by editLayout. It does nothing if there is none or the crop
     * dialog returns null. A result repeats the post-load steps so the watermark follows the new
     * scale.
     */
    fun cropImage() {
        val bitmap = binding.editLayout.firstBitmap
        if (bitmap != null) {
            activity.lifecycleScope.launch {
                val cropValue = PhotoCrop(activity, bitmap).showWithResult()
                if (cropValue != null) {
                    binding.editLayout.setShowBitmap(cropValue)
                    scale = binding.editLayout.scaleFloat
                    waterMarkModel?.scaleValue = scale
                    initWaterView()
                    binding.editLayout.applyWaterMark(waterMarkModel)
                }
            }
        }
    }

    /**
     * Factor that would bring the image's shorter side up to maxSize. A 900x1200 itemImage gives
     * 1800/900 = 2.0. A shorter side of 1800 or more gives minScale.
     */
    fun computeScale(): Float {

        val min = if (binding.itemImage.width > binding.itemImage.height) {
            binding.itemImage.height
        } else {
            binding.itemImage.width
        }
        return if (min < maxSize) maxSize / min.toFloat() else minScale
    }

    /**
     * Only the first switched-on item of type 9 takes the new value. If there is none, the view is
     * still rebuilt.
     */
    fun updateMarkItemValue(markItemModel: MarkItemModel?) {
        val model = waterMarkModel ?: return
        if (markItemModel == null) return
        val item = model.items?.firstOrNull { it.type == 9 && it.isSwitch }
        item?.value = markItemModel.value
        updateWaterMarkView()
    }

    /**
     * Keeps the old waterMarkView when the factory returns null and shows a toast. The helpers,
     * bindMark and applyWaterMark still run with the current model.
     */
    fun updateWaterMarkView() {
        WaterMarkFactory.createWaterMarkView(activity, binding.dragView, waterMarkModel)?.let {
            waterMarkView = it
            binding.dragView.bindMarkView(it, waterMarkModel, waterMarkModel?.scaleValue ?: 1f)
            binding.waterBg.refreshWatermark(waterMarkModel)
        } ?: let {
            activity.showToast("水印还在开发中，暂不支持！")
        }
        dayTakeHelper.update(binding.dragView, waterMarkModel)
        plateHelper.updatePlateView(binding.dragView, waterMarkModel)
        qrMapHelper.updateMapView(binding.dragView, waterMarkModel)
        userEditHelper.updateUserCard(binding.dragView, waterMarkModel)
        binding.dragView.bindMark(waterMarkModel)
        binding.editLayout.applyWaterMark(waterMarkModel)
    }

    /**
     * Last view built by WaterMarkFactory. It is replaced on every successful rebuild.
     */
    private var waterMarkView: View? = null

    /**
     * True when the model has a switched-on item of type 22.
     */
    fun hasActiveItem(): Boolean {
        return waterMarkModel?.items?.firstOrNull { it.type == 22 && it.isSwitch } != null
    }

    /**
     * Orientation and location changes refresh only the QR-map view, and user-card changes only
     * the user card, using whatever model the holder holds at that moment.
     */
    fun observeChanges() {
        LiveDataBinder.observe(CameraManager.orientationLive, activity, Observer {
            qrMapHelper.updateMapView(binding.dragView, waterMarkModel)
        })
        LiveDataBinder.observe(LatLngProvider.locationLive, activity, Observer {
            qrMapHelper.updateMapView(binding.dragView, waterMarkModel)
        })
        LiveDataBinder.observe(UserCardManager.liveData, activity, Observer {
            userEditHelper.updateUserCard(binding.dragView, waterMarkModel)
        })

    }

    /**
     * Runs only while the network is connected. runCatching drops any error. Unlike
     * updateWaterMarkView, it neither calls the helpers nor shows a toast on failure.
     */
    private fun initWaterView() {
        if (NetworkUtils.isConnected()) {
            activity.lifecycleScope.launch {
                runCatching {
                    waterMarkView = WaterMarkFactory.createWaterMarkView(activity, binding.dragView, waterMarkModel)
                    binding.dragView.bindMarkView(
                        waterMarkView,
                        waterMarkModel,
                        waterMarkModel?.scaleValue ?: 1f
                    )
                    binding.waterBg.refreshWatermark(waterMarkModel)
                    binding.dragView.bindMark(waterMarkModel)
                }
            }
        }
    }

    /**
     * Rebuilds the watermark view only. Helpers, bindMark and applyWaterMark are not re-run here.
     */
    fun updateOwnerTime(time: Long) {
        ownerTime = time
        waterMarkModel?.ownerTime = ownerTime
        WaterMarkFactory.createWaterMarkView(activity, binding.dragView, waterMarkModel)?.let {
            waterMarkView = it
            binding.dragView.bindMarkView(it, waterMarkModel, waterMarkModel?.scaleValue ?: 1f)
            binding.waterBg.refreshWatermark(waterMarkModel)
        } ?: let {
            activity.showToast("水印还在开发中，暂不支持！")
        }
    }

    /**
     * By default the holder's ownerTime is written into the new model. With refreshTime the holder
     * takes the model's ownerTime instead.
     */
    fun replaceModel(markModel: WaterMarkModel?, refreshTime: Boolean = false) {
        waterMarkModel = markModel?.deepCopy()
        if (!refreshTime) {
            waterMarkModel?.ownerTime = ownerTime
        } else {
            ownerTime = waterMarkModel?.ownerTime
        }
        waterMarkModel?.scaleValue = scale
        updateWaterMarkView()
    }
}
