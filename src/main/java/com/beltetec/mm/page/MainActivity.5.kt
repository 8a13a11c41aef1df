package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.R
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.edit.user.UserCardStore
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.widget.OptionView
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountField
import com.beltetec.wms.fields.plate.PlateField
import com.beltetec.wms.qrmap.QrMapField
import com.beltetec.wms.views.RotateLayout
import d5.s0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class MainActivity : BaseActivity(), CoroutineScope {

    lateinit var binding: ActivityMainBinding
    var tempFile: File? = null
    var hasPendingPermission = false
    var hasPendingWrite = false
    var aspectRatio = AspectRatio.FOUR_THREE

    /**
     * Runs before any child view gets the touch. Every ACTION_DOWN first clears
     * hasPendingPermission. The event is always passed on to super, so closing a panel here never
     * swallows the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                hasPendingPermission = false
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.optionView.isShowing()) {
                        binding.optionView.getHitRect(screenRect)
                        // A down outside optionView's hit rect closes it while it is showing.
                        if (!screenRect.contains(ev.x.toInt(), ev.y.toInt())) {
                            binding.optionView.hide()
                        }
                    }
                }
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (binding.locationViewGroup.visibility == View.VISIBLE) {
                    binding.locationViewGroup.getGlobalVisibleRect(previewRect)
                    if (!previewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                        // Set only when a down lands outside the visible location panel, and in
                        // the same step the panel is hidden.
                        hasPendingPermission = true
                        binding.locationViewGroup.visibility = View.GONE

                    }
                }


            }
        }
        return super.dispatchTouchEvent(ev)
    }

    suspend fun requestPermission(activity: Context, permission: String): Boolean {
        if (s0_2.j(activity, permission)) {
            return true
        }

        // suspendCoroutine must be resumed exactly once, so this call stays suspended until
        // PermissionResumeCallback resumes cont.
        return suspendCoroutine { cont ->
            s0_2.a0(activity).q(permission).s(
                PermissionResumeCallback(
                    cont
                )
            )
        }
    }

    suspend fun requestStoragePermission(activity: Context): Boolean {
        val storagePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (s0_2.j(activity, storagePermission)) {
            // An already granted permission clears the stored deny-write flag before returning
            // true.
            CameraSettings.setDenyWriteStorage(false)
            return true
        }

        return suspendCoroutine { cont ->
            s0_2.a0(activity).q(storagePermission).s(
                StoragePermissionCallback(
                    cont
                )
            )
        }
    }

    val job = MainScope()
    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    fun applyMarkerStyle(contentAlpha: Float, contentColor: String) {
        // runCatching swallows failures such as Color.parseColor rejecting a malformed
        // contentColor. Missing child views are skipped by the safe calls.
        runCatching {
            WaterMarkManager.currentModel?.let { model ->
                if (model.moduleId == 8) {
                    binding.dragView.markerView?.run {
                        findViewById<ImageView>(R.id.imprint_ll_iv)?.alpha = contentAlpha
                        findViewById<TextView>(R.id.imprint_ll_tv)?.setTextColor(Color.parseColor(contentColor))
                    }
                }
            }
        }
    }

    suspend fun saveBitmap(
        activity: Context,
        outputBitmap: Bitmap,
        type: Int,
        onSaveSuccess: ((String) -> Unit)?
    ): String? {
        if (BitmapUtil.hasStoragePermission(activity)) {
            // With storage permission, the write runs on the IO dispatcher. Otherwise it stays on
            // Main so the permission request can be made.
            return withContext(Dispatchers.IO) {
                innerSaveBitmap(activity, outputBitmap, type, onSaveSuccess)
            }
        }

        return withContext(Dispatchers.Main) {
            innerSaveBitmap(activity, outputBitmap, type, onSaveSuccess)

            // After one refused request, hasPendingWrite stays true, so later saves call
            // saveFailed without asking again.
            if (!hasPendingWrite) {
                this@MainActivity.requestPermission(
                    activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )?.let { granted ->
                    if (granted) {
                        innerSaveBitmap(activity, outputBitmap, type, onSaveSuccess)
                    } else {
                        WaterLogUtil.e("Example", "Not granted")
                        hasPendingWrite = true
                        saveFailed()
                    }
                }
            } else {
                saveFailed()
            }
        }
    }

    override fun initData() {
        launch {
            // updatePermission and refreshUserInfo overlap at their suspension points. Both run on
            // the main dispatcher inherited from MainScope, and await keeps the launch open until
            // both finish.
            val permissionJob = async {
                updatePermission(this@MainActivity)
            }
            UserManager.refreshUserInfo()
            permissionJob.await()
        }
    }

    override fun initView() {
        WaterMarkManager.init()
        CameraManager.setAspectRatio(aspectRatio)
        ReporterUtil.homeIm()
        binding.dragView.blockTouchEventPrediction = {
            binding.locationViewGroup.visibility != View.VISIBLE
        }
        binding.cameraScale.setScaleListener(CameraScaleListener())

        binding.locationButton.setOnClickListener { onOverlayShowClick(it) }
        binding.locationItem.setOnClickListener { onLocationRefreshClick(it) }
        binding.refreshItem.setOnClickListener { onTimeRefreshClick(it) }

        //天数打开相机数量
        val fieldDayTakeCount = DayTakeCountField()
        fieldDayTakeCount.bind(this, binding.dragView)
        val fieldUserCard = UserCardStore()
        fieldUserCard.bind(this, binding.dragView)

        //车牌号
        val plateField = PlateField()
        plateField.bindData(this, binding.dragView)

        //二维码
        val qrField = QrMapField()
        qrField.bindData(this, binding.dragView)

        binding.noPermission.setDebouncedClickListener {
            setRecordingUi(true)
        }

        checkStoragePermission()
        if (AppOnlineConfig.isProductReady()) {
            binding.tvHowto.showView()
        } else {
            binding.tvHowto.hideView()
        }

        WatermarkManager.instance.waterLimitLiveData.observe(this) {
            // lifecycleScope cancels this work once the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                waterLimitAction()
            }
        }
        setupViews()
        CameraManager.setOrientation(0)
        // The flag is cleared right after showGuide is called, so the guide appears at most once.
        // On that first run the camera starts only from the guide's callback.
        if (CameraSettings.isFirstStart()) {
            showGuide {
                startCamera()
            }
            CameraSettings.setFirstStart(false)
        } else {
            startCamera()
            val markerViewContainer: RotateLayout = binding.dragView.markerViewContainer
            // The runnable runs once, just before the container's next draw, and then the listener
            // removes itself.
            OneShotPreDrawListener.add(
                markerViewContainer,
                ShowEditHintRunnable(markerViewContainer, this)
            )
        }

        UserManager.userLiveData.observe(this) {
            refreshGallery()
        }

        WaterMarkManager.getWaterMarkLiveData().observe(this, WaterMarkObserver)

        RecordController.setRecordListener {
            // recordAction runs only when the record state is 1.
            if(RecordController.getRecordState()==1){
                lifecycleScope.launch(Dispatchers.Main) {
                    recordAction()
                }
            }
        }
        refreshBanner()
    }

    /**
     * These rects are reused on every ACTION_DOWN, so no Rect is allocated per touch.
     */
    private val screenRect by lazy { Rect() }
    private val previewRect by lazy { Rect() }


    companion object {
        const val MAX_SPAN_LEVEL = 2
        const val MAX_RETRY = 3
    }

    var retryCount = -1
    var animator: ObjectAnimator? = null
}
