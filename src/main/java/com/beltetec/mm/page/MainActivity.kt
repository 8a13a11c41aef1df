/*
 * Runs the main camera screen: a CameraX photo preview or a separate recording surface, a
 * draggable watermark layer (dragView) on top, and the capture, preview, save and share flow. A
 * shutter press reaches doTake, which checks feature access, then toggles video recording, takes a
 * quick shot, or calls takePhoto. takePhoto writes the raw JPEG to imageFile, and its onImageSaved
 * callback calls resetPreview, which saves at once through savePhoto or builds a preview through
 * initImagePreview; both render through createMarkPhoto, which reads imageFile. The preview stays
 * in tempFile until userSavePhoto saves or shares it. Flags such as isTaking, isCameraOn and
 * isQuickShot guard against re-entry.
 */
package com.beltetec.mm.page

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Rational
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.HttpCallback
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfoNewResponse
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import ad.AdManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRView
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.user.UserCardStore
import com.beltetec.mm.page.guide.GuideIntroController
import com.beltetec.mm.page.guide.GuideStep
import com.beltetec.mm.page.guide.MarkOperationIntro
import com.beltetec.mm.page.model.MainViewModel
import com.beltetec.mm.page.splash.SplashAdHelper
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.user.UseCourseActivity
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.page.video.VideoPreviewActivity
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.loadRoundedImage
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.widget.OptionView
import com.beltetec.wms.fields.dayTakeCount.DayTakeCount
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore
import com.beltetec.mm.lowerright.drawable.CheckInDrawable
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.plate.PlateStore
import com.beltetec.wms.pop.CenterConfirmPop
import com.beltetec.wms.qrmap.QRCodeManager
import com.beltetec.wms.qrmap.QrCodeMapStore
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.views.LoadingView
import com.beltetec.wms.views.RotateLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.gyf.immersionbar.ktx.immersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.UMShareAPI
import com.hjq.permissions.XXPermissions
import helper.ActivityHelper
import http.HttpUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionHelper
import unnamed.MediaLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import share.ShareHelper

/**
 * Implements CoroutineScope through coroutineContext below. The bare launch calls in this class,
 * such as initData and the tvWaterMark click, use that context and are cancelled when scope is
 * cancelled in onDestroy. Launches on lifecycleScope and on MainScope() are separate scopes and
 * are not affected.
 */
class MainActivity : BaseActivity(), CoroutineScope {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        const val MAX_SPAN_LEVEL = 2

        const val MAX_RETRY = 3

    }

    // ============ View Binding ============
    lateinit var binding: ActivityMainBinding

    // ============ 状态标志 ============
    private var hasPendingPermission = false

    /**
     * Raw CameraX output, assigned by each takePhoto call before capture starts. createMarkPhoto
     * and savePhotoForNoTake read it, and savePhoto, onBackPressed and onDestroy delete it.
     * Reading it before the first takePhoto throws UninitializedPropertyAccessException, so
     * onBackPressed checks isInitialized and onDestroy wraps the delete in runCatching.
     */
    lateinit var imageFile: File

    // set after a refused request, cleared in onResume and onPause
    private var hasPendingWrite = false
    /**
     * Watermarked preview JPEG in cacheDir, written by initImagePreview after it deletes the
     * previous one. userSavePhoto returns null while this is null or missing. onBackPressed and
     * onDestroy delete it, and setTempFile replaces it from outside.
     */
    private var tempFile: File? = null

    /**
     * Re-entry guard for startPreview. It is set before that coroutine starts and cleared in
     * invokeOnCompletion, so calls made while the permission dialog or request is pending return
     * at once.
     */
    private var isCameraOn = false

    /**
     * Flash effect on takeEffect, replaced on every saved capture. The running one is cancelled
     * first, so two fades never overlap.
     */
    var animator: ObjectAnimator? = null

    /**
     * Re-entry guard for doTake. It is cleared when that coroutine completes, whether it returned
     * early, finished or threw.
     */
    private var isTaking = false
    private val lazyCamera = lazy { CameraManager }

    /**
     * Photo-mode ratio. restoreCameraView and createMarkPhoto use it only while
     * CameraManager.orientation is 0 and use SIXTEEN_NINE otherwise. initView copies it into
     * CameraManager.
     */
    var aspectRatio = AspectRatio.FOUR_THREE//默认4:3

    private var selectedIndex = -1
    private var isFlashOn = false

    var retryCount = -1

    /**
     * Main-thread handler used for the timed dismissal in onTimeRefreshClick and passed to
     * CameraManager.startRecordingPreview.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * NewInstanceFactory builds MainViewModel through its no-argument constructor, and the
     * instance is kept across configuration changes like any ViewModel.
     */
    val viewModel by viewModels<MainViewModel> { ViewModelProvider.NewInstanceFactory() }

    /**
     * Registered at construction, as the Activity Result API requires before the activity starts.
     * A grant clears the stored camera denial and starts the preview without forcing the rationale
     * dialog.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                CameraSettings.isDenyCamera = false
                startPreview(false)
            } else {
                hasPending = false
            }
        }
    /**
     * Created disabled. While enabled, back stops the current recording through stopVideoRecord
     * instead of reaching onBackPressed.
     */
    private val backCallbackLazy = lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                stopVideoRecord(binding)
            }
        }
    }

    private val delayRunnable by lazy {
        Runnable {
            hasPendingPermission = false
        }
    }

    /**
     * Creating the value also shows the HUD. Whichever compressState branch first touches hudLazy
     * therefore makes it visible, even Stop or Error.
     */
    val hudLazy = lazy {
        KProgressHUD.create(this).setLabel("视频处理中...").show()
    }

    /**
     * Login progress indicator. requestAppLogin shows it, and onLoginSuccess or onLoginError
     * dismisses it.
     */
    private val hud by lazy {
        KProgressHUD.create(this)
    }

    /**
     * dragView 在窗口中的位置
     */
    private val dragViewLocation = IntArray(2)

    /**
     * Reused by dispatchTouchEvent for the location panel's global visible rect, so no Rect is
     * allocated per touch.
     */
    val locationPanelRect by lazy {
        Rect()
    }

    /**
     * Reused by dispatchTouchEvent for optionView's hit rect on each ACTION_DOWN while the option
     * view is showing.
     */
    private val optionViewRect by lazy {
        Rect()
    }

    /**
     * Main-thread handler for countdown ticks and hideRunnable. holdCapture and hideRunnable
     * remove pending hideRunnable posts from it before posting or running again.
     */
    private val timerHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Disabled around a capture so the watermark rotation stays fixed while CameraX writes the
     * file. Both capture callbacks, savePhoto, onBackPressed and enableBackCallback enable it
     * again.
     */
    private val orientationListener by lazy {
        OrientationListener(this)
    }

    /**
     * hideRunnable takes a photo only while this is true; otherwise it just re-enables the
     * shutter. isCameraReady returns this value.
     */
    private var hasPending = false

    private var saved = false

    /**
     * In a CoroutineContext sum, the right operand replaces elements with the same key. The
     * dispatcher here is therefore the main one from MainScope, not Dispatchers.Default, and the
     * Job also comes from scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scope.coroutineContext

    /**
     * Backs coroutineContext. onDestroy cancels it, which cancels every coroutine started through
     * this activity's own launch, together with its children.
     */
    private val scope: CoroutineScope = MainScope()



    private fun onEditMarkClick(view: View) {
        ReporterUtil.customClick()
        startActivity(Intent(context, EditMarkActivity::class.java))
    }

    private fun onStartTask(view: View) {
        lifecycleScope.launch { }
    }

    private fun onVipBannerClick(view: View) {
        ReporterUtil.reportEvent("mine.vip.CK")
        ActivityUtils.startActivity(PersonCenterActivity::class.java)
    }

    /**
     * Goes through onBackPressed. While the preview panel clPreview is visible, that call discards
     * the capture and returns to the camera instead of leaving the activity.
     */
    private fun onRetakeClick(view: View) {
        ReporterUtil.clickRetakePhoto()
        onBackPressed()
    }

    private fun onVipEntryClick(view: View) {
        ReporterUtil.reportEvent("mine.vip.CK")
        ActivityUtils.startActivity(PersonCenterActivity::class.java)
    }

    /**
     * userSavePhoto(true) writes the current preview to the album and returns its path. A null
     * path (no preview file, a failed decode or a failed write) ends the coroutine without
     * sharing.
     */
    private fun onShareClick(view: View) {
        ReporterUtil.clickShare()
        runCatching {
            lifecycleScope.launch {
                val snapshot = File(userSavePhoto(true) ?: return@launch)
                // 切换回主线程, 分享拍摄的结果
                ShareHelper.shareCapturedImage(this@MainActivity, snapshot)
            }
        }
    }


    /**
     * The interstitial is loaded first; a null result means no ad, so the save runs at once.
     * Otherwise the coroutine suspends until the ad is closed. Because it runs in lifecycleScope,
     * destroying the activity cancels both the wait and the save, and invokeOnCompletion still
     * makes the button clickable again.
     */
    private fun onSaveClick(view: View) {
        lifecycleScope.launch {
            // 加载广告
            val adResult = AdManager.loadInterstitialAd(
                activity = this@MainActivity,
                adPositionId = AdManager.AD_SHOW_ON_IMAGE_SAVED,
            )
            // 如果广告加载失败, 直接保存照片
            if (adResult == null) {
                SaveImageCoroutine(view, this@MainActivity).run()
                return@launch
            }
            // 等待用户点击广告的“X”按钮之后再保存照片
            adResult.waitClose(this@MainActivity, lifecycle)
            // 保存照片
            SaveImageCoroutine(view, this@MainActivity).run()
        }.invokeOnCompletion {
            // 协程结束时, 取消按钮的禁用状态
            view.isClickable = true
        }
    }

    /**
     * The button stays unclickable until the coroutine ends, on every path. userSavePhoto(false)
     * stores the preview first. checkVipAccess then decides whether EditPhotoActivity opens with
     * that path, and a null or empty path opens nothing.
     */
    private fun onRecordClick(view: View) {
        // 点击后禁用按钮, 防止重复点击
        view.isClickable = false
        // 调用挂起函数保存相片
        lifecycleScope.launch {
            val imagePath: String? = userSavePhoto(false)
            // 用户无此权限, 直接返回
            if (!checkVipAccess()) {
                // 取消按钮的禁用状态
                view.isClickable = true
                return@launch
            }

            if (!imagePath.isNullOrEmpty()) {
                // 启动图片预览界面
                EditPhotoActivity.start(this@MainActivity, imagePath)
            }
            view.isClickable = true
        }
    }

    private fun onNoOpClick(view: View) {}

    /**
     * Closes the panel and warns when GPS is off, but continues either way. It then shows a
     * loading popup without an overlay and hands that popup to RefreshLocationAction inside
     * lifecycleScope.
     */
    private fun onLocationRefreshClick(view: View) {
        binding.locationViewGroup.visibility = View.GONE
        val context = view.context
        if (!CheckInDrawable.isGpsEnabled(context)) {
            ToastUtils.showLong("为了定位精确度，请前往设置打开gps定位")
        }
        val loadingView = LoadingView(this)
        loadingView.loadTitle = "刷新定位..."
        loadingView.loadIcon
        PopupHelper.showPopupNoOverlay(loadingView)
        lifecycleScope.launch {
            RefreshLocationAction(this@MainActivity, loadingView)
        }
    }

    /**
     * Shows the same kind of loading popup as a location refresh and dismisses it after a fixed
     * 2000 ms through the main handler.
     */
    private fun onTimeRefreshClick(view: View) {
        binding.locationViewGroup.visibility = View.GONE
        val loadingView = LoadingView(this)
        loadingView.loadTitle = "刷新时间..."
        loadingView.loadIcon
        PopupHelper.showPopupNoOverlay(loadingView)
        handler.postDelayed(Runnable { loadingView.dismiss() }, (2 * 1000).toLong())
    }

    /**
     * Returns early when the touch that started this click already closed the panel in
     * dispatchTouchEvent. The button therefore closes an open panel instead of reopening it.
     */
    private fun onOverlayShowClick(view: View) {
        if (hasPendingPermission) {
            return
        }
        binding.locationViewGroup.visibility = View.VISIBLE
    }

    // 切换前后摄像头的预览
    private fun onCameraSwitchClick(view: View) {
        ReporterUtil.clickCameraSwitch()
        CameraManager.toggleCamera(true, this)
        binding.cameraScale.resetProgress()
    }

    // 点击闪光灯图片的回调
    private fun onFlashClick(activityBinding: ActivityMainBinding, view: View) {
        ReporterUtil.clickFlashLight()
        activityBinding.optionView.show(101)
    }

    // 点击设置的回调
    private fun onSettingClick(activityBinding: ActivityMainBinding, view: View) {
        ReporterUtil.clickSetting()
        activityBinding.optionView.show(100)
    }

    /**
     * getString throws JSONException when url is absent. refreshBanner binds this click only when
     * the config has both icon and url.
     */
    private fun openWebPage(config: JSONObject, view: View) {
        val url = config.getString("url")
        WebActivity.start(this, url)
    }

    // 结束录制
    private fun finishVideoRecord(activityBinding: ActivityMainBinding) {
        showHud(false)
        LRManager.onLayoutChanged(activityBinding.dragView)
        // 启动视频预览界面
        VideoPreviewActivity.start(
            this@MainActivity,
            RecordController.getVideoPath(),
            activityBinding.dragView.rotationType,
        )
    }


    /**
     * 拍摄：次数不足时跳转购买，否则按当前模式拍摄并上报
     */
    fun doTake() {
        // A second tap while a take coroutine is still running is dropped here. isTaking is
        // cleared only in invokeOnCompletion below.
        if (isTaking) return
        isTaking = true
        MainScope().launch {
            MarkOperationIntro.dismiss(this@MainActivity)
            // Without access, the shutter is re-enabled and the user is sent to purchase.
            // Logged-in users get the pay page with the current mode; everyone else gets the
            // personal center with the thirdLoginBuyVIP extra.
            if (!viewModel.canUseFeatures()) {
                binding.ivTakeCamera.isClickable = true
                if (UserManager.isLogIn) {
                    WebPayActivity.start(this@MainActivity, if (CameraManager.orientation == 0) "paizhao" else "video")
                    return@launch
                }
                val intent = Intent(this@MainActivity, PersonCenterActivity::class.java)
                intent.putExtra("extra", "thirdLoginBuyVIP")
                startActivity(intent)
                return@launch
            }
            // The free counter only goes down while it is positive and never below zero: 1 becomes
            // 0, and 0 stays 0.
            if (CameraSettings.freeCount > 0) {
                CameraSettings.freeCount = (CameraSettings.freeCount - 1).coerceAtLeast(0)
            }
            // Runs in this MainScope without being awaited, so the permission refresh proceeds
            // alongside the capture below.
            async { viewModel.updateTakePermission() }
            WaterMarkManager.onTakeStart()
            // Outside photo orientation the shutter controls recording. toggleVideoRecord starts
            // or stops it, and no still photo is taken.
            if (!CameraManager.isNormalOrientation) {
                binding.ivTakeCamera.isClickable = true
                toggleVideoRecord()
                return@launch
            }
            // Auto capture goes through quickShot. quickShot marks the shot so resetPreview saves
            // it directly instead of opening the preview panel.
            if (CameraSettings.isAutoCapture()) {
                quickShot()
                WaterMarkManager.onTakeEnd()
                return@launch
            }
            // Analytics are wrapped in runCatching, so a failure while building the event never
            // blocks the capture.
            runCatching {
                val ratio = if (CameraManager.orientation == 0) aspectRatio else AspectRatio.SIXTEEN_NINE
                ReporterUtil.reportEvent(
                    "paizhao.CK",
                    "mark", WaterMarkManager.currentModel?.moduleId.toString(),
                    "ratio", ratio.ratioString,
                    "lr", LRManager.dataFlow.value?.template.toString()
                )
            }
            ReporterUtil.showTakePhotoPreview()
            // takePhoto only starts an asynchronous capture. updateVipTips shows the preview panel
            // right away, and initImagePreview fills ivPreview once onImageSaved has run.
            takePhoto()
            updateVipTips()
            binding.ivTakeCamera.isClickable = true
            WaterMarkManager.onTakeEnd()
        }.invokeOnCompletion { isTaking = false }
    }

    /**
     * Binds the shutter through a debounced listener so rapid taps collapse into one. The
     * watermark button launches on this activity's own coroutineContext.
     */
    fun initClickListeners(binding: ActivityMainBinding) {
        binding.ivTakeCamera.setDebouncedClickListener {
            BottomFunctionClickListener(binding, this)(it)
        }
        binding.tvLocation.setOnClickListener {
            onEditMarkClick(it)
        }
        binding.tvWaterMark.setOnClickListener {
            launch { WaterMarkClickCoroutine().run() }
        }
        binding.tvMy.setOnClickListener {
            onMyClick(it)
        }
        binding.ivVipSign.setOnClickListener {
            onVipEntryClick(it)
        }
        binding.mainInviteMoney.setOnClickListener {
            onVipBannerClick(it)
        }
    }

    /**
     * 给照片底部添加一块View
     */
    private suspend fun appendMarkerView(bitmap: Bitmap?): Bitmap? {
        // A null input yields null. A model that is not an OCC model returns the photo unchanged.
        if (bitmap == null)
            return null
        val mark = WaterMarkManager.currentModel
        if (mark?.isOCCModel != true)
            return bitmap
        val markerView = binding.dragView.getMarkerViewContainer().getChildView()

        System.out.println("测试水印  ${markerView?.width?.toString()}")

        // The marker view is scaled to the photo width and appended as a band below the photo.
        // Example: a 3000-wide photo and a 1000x200 marker view give nHeight = 3000*200/1000 =
        // 600, a result of 3000 by (height+600) and a scale of 3.0. Any failure while drawing
        // returns the original photo.
        if (markerView != null && markerView.width > 0) try {
            val nWidth = markerView.width
            val nHeight = bitmap.width * 1.0f * markerView.height / markerView.width
            val result2 = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + nHeight.toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas2 = Canvas(result2)
            // The white fill shows under and beside the drawn view, since RGB_565 has no alpha
            // channel.
            canvas2.drawColor(Color.WHITE)
            canvas2.drawBitmap(
                bitmap,
                Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, bitmap.width, bitmap.height),
                null
            )
            canvas2.save()
            // Moves the origin to the bottom of the photo and scales so the view's width maps to
            // the photo's width. restore then drops both transforms.
            canvas2.translate(0f, bitmap.height * 1f)
            val nScale = bitmap.width * 1.0f / nWidth
            canvas2.scale(nScale, nScale)
            markerView.draw(canvas2)
            canvas2.restore()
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
        // Only a model with a switched-on item of type 24 gets a map strip. If screenMap returns
        // null (panel hidden, timeout or error), the photo is also left unchanged.
        if (mark.items?.any { it.type == 24 && it.isSwitch } != true) return bitmap
        val mapBitmap = screenMap() ?: return bitmap
        try {
            val bWidth = bitmap.width
            // The strip keeps photoView's shape at the photo's width. Example: a photo width of
            // 3000 with a 1000x800 photoView gives 3000*800/1000 = 2400 extra rows and nScale =
            // 3.0.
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
            canvas2.save()
            canvas2.translate(0f, bitmap.height * 1f)
            val nScale = bitmap.width * 1f / binding.photoView.width
            canvas2.scale(nScale, nScale)
            // p is the title group's height in output pixels. The title is drawn first, and the
            // map is stretched across the full width from p below the photo down to the bottom.
            val p = (binding.photoView.binding.titleGroup.height * nScale).toInt()
            binding.photoView.binding.titleGroup.draw(canvas2)
            canvas2.restore()
            canvas2.drawBitmap(
                mapBitmap,
                Rect(0, 0, mapBitmap.width, mapBitmap.height),
                Rect(0, p + bitmap.height, result2.width, result2.height),
                null
            )
            // The map screenshot is recycled once drawn. Any failure before the return falls back
            // to the original photo.
            mapBitmap.recycle()
            return result2
        } catch (t: Throwable) {
        }
        return bitmap
    }

    /**
     * Binds the preview panel's buttons (retake, share, edit, save) and the album thumbnail.
     */
    fun initMoreClickListeners(binding: ActivityMainBinding) {

        binding.tvRephotograph.setOnClickListener {
            onRetakeClick(it)
        }
        binding.tvShare.setOnClickListener {
            onShareClick(it)
        }

        binding.ivRecord.setOnClickListener {
            onRecordClick(it)
        }
        binding.ivSure.setOnClickListener { onSaveClick(it) }
        binding.photo.setOnClickListener { lifecycleScope.launch { OpenAlbumCoroutine(it, this@MainActivity).run() } }
    }

    /**
     * Set by quickShot and consumed by resetPreview, which clears it before saving. Each quick
     * shot therefore affects only its own capture.
     */
    private var isQuickShot = false

    /**
     * 快拍：拍完直接保存，不进入预览
     */
    private fun quickShot() {
        isQuickShot = true
        takePhoto()
    }

    /**
     * 拍摄完成后：快拍直接保存，否则生成带水印的预览图
     */
    fun resetPreview() {
        lifecycleScope.launch {
            if (isQuickShot) {
                isQuickShot = false
                savePhoto()
            } else {
                initImagePreview()
            }
        }
    }

    /**
     * 延时拍摄倒计时，结束后拍摄
     */
    fun scheduleCountDown() {
        // counting means the countdown overlay is already visible. While seconds remain or the
        // overlay is up, a CountDownRunnable is posted: at once for the first tick and after 1000
        // ms for later ones. Otherwise the timing menu is cleared and the shot is taken.
        val counting = binding.viewCountdown.isVisible
        if (OptionView.countdownSeconds > 0 || counting) {
            timerHandler.postDelayed(CountDownRunnable(this), if (counting) 1000L else 0L)
            return
        }
        binding.optionView.clearTiming()
        doTake()
    }

    private fun onMyClick(view: View) {
        ActivityUtils.startActivity(PersonCenterActivity::class.java)
    }

    /**
     * Returns null so it can serve as the value of a failed save branch.
     */
    private fun saveFailed(): String? {
        showToast("保存失败")
        return null
    }

    /**
     * The tutorial button is visible only when productReady is set and the watermark manager
     * reports isCourse.
     */
    private fun waterLimitAction() {
        if (AppOnlineConfig.productReady && WatermarkManager.instance.isCourse()) binding.tvHowto.showView()
        else binding.tvHowto.hideView()
    }

    /**
     * Stores the token and user only when the response succeeded and carries a non-empty access
     * token and non-null user info. Any other response is reported as a failed login.
     */
    private fun onLoginSuccess(result: UserInfoNewResponse?) {
        runCatching { hud.dismiss() }
        if (result?.isSucceed() == true && !result.data.accessToken.isNullOrEmpty() && result.data.userInfo != null) {
            UserManager.putToken(result.data.accessToken)
            UserManager.putUser(result.data.userInfo)
            ToastUtils.showShort("登录成功")
        } else {
            ToastUtils.showShort("登录失败")
        }
    }

    private fun onLoginError(msg: String?) {
        runCatching { hud.dismiss() }
        ToastUtils.showShort(msg)
    }


    /**
     * Posted by holdCapture after 1000 ms. It takes the photo only when hasPending is set;
     * otherwise it re-enables the shutter. It then resets state, removes any other pending copy of
     * itself and clears the timer menu. The lazy self-reference is resolved only when the runnable
     * runs.
     */
    val hideRunnable: Runnable by lazy {
        Runnable {
            if(hasPending){
                takePhoto()
            }else{
                binding.ivTakeCamera.isClickable = true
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
        // Without camera permission, startPreview(true) forces the permission flow, and the
        // shutter is re-enabled so the user can retry.
        if (!PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
            startPreview(true)
            ToastUtils.showShort("请授予相机权限！")
            binding.ivTakeCamera.isClickable = true
            return
        }
        // checkVipAccess already sends the user to purchase and re-enables the shutter.
        if (!checkVipAccess()) return
        // getExternalFilesDir returns null when shared storage is unavailable, and then no capture
        // happens.
        val outputDir =
            this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        val file = File("${outputDir.path}/watercamera/")
        //不存在则创建该文件夹
        if (!file.exists()) {
            file.mkdirs()
        }

        // Each capture gets a new file named by System.currentTimeMillis() with a .jpg suffix, so
        // successive shots do not overwrite each other.
        imageFile = File(file, "${System.currentTimeMillis()}.jpg")
        if (!imageFile.exists()) {
            imageFile.createNewFile()
        }


        // 1. Create the output options to capture the photo content into the file we just created
        val outputOptions = if (CameraManager.useBackCamera) {
            // The back camera uses the default output. For the front camera, isReversedHorizontal
            // is the inverse of isRevertCamera, so the saved image is mirrored unless that setting
            // is on.
            ImageCapture.OutputFileOptions.Builder(imageFile).build()
        } else {
            val metadata = ImageCapture.Metadata()
            metadata.isReversedHorizontal = !CameraSettings.isRevertCamera
            ImageCapture.OutputFileOptions.Builder(imageFile).setMetadata(metadata).build()
        }

        orientationListener.disable()
        // The listener is off before setRotation, so rotationType cannot change during the
        // capture. rotationType also drives the crop below and createMarkPhoto later.
        CameraManager.setRotation(binding.dragView.rotationType)
        orientationListener.disable()

        // 3. Add the code that triggers the image capture
        val imageCapture = CameraManager.imageCapture ?: return
        //保存的图纵横比
        when (imageCapture.targetRotation) {
            // The crop ratio follows dragView so the saved frame matches the on-screen frame, and
            // at 90 or 270 degrees the sides swap. Example: a 1080x1440 dragView crops 1440:1080
            // when rotated and 1080:1440 otherwise.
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

        // Callbacks run on the main executor, so both can touch views directly.
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // On failure, the shutter comes back, the error message is shown and the display
                // ratio is restored. The orientation listener is enabled again.
                override fun onError(exception: ImageCaptureException) {
                    orientationListener.enable()
                    binding.ivTakeCamera.isClickable = true
                    ToastUtils.showShort("失败:${exception.message}")
                    restoreCameraView()
                    orientationListener.enable()
                }

                // On success, a 500 ms flash (alpha 0.5, then 1, then 0, with overshoot) plays.
                // resetPreview then starts building the watermarked result from imageFile.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    animator?.cancel()
                    animator = ObjectAnimator.ofFloat(
                        binding.takeEffect,
                        "alpha",
                        0.5f, 1f, 0f
                    )
                    animator?.addListener(TakePhotoAnimatorListener(this@MainActivity))
                    animator?.interpolator = OvershootInterpolator()
                    animator?.duration = 500
                    animator?.start()
                    resetPreview()
                    orientationListener.enable()
                }

            })
    }

    /**
     * Returns the saved path or null. The preview file is decoded with Glide's blocking
     * submit().get(), which is why that step runs on Dispatchers.IO. A missing file or a failed
     * decode gives null.
     */
    suspend fun userSavePhoto(isShare: Boolean): String? {
        if (tempFile?.exists() != true) return null
        val fileBitmap = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(this@MainActivity).asBitmap().load(getPhotoFile()).submit().get()
            }.getOrNull()
        } ?: return null
        // Sharing only writes the bitmap to the album and skips the no-mark copy.
        if (isShare) {
            return withContext(Dispatchers.IO) {
                saveBitmapToAlbum(fileBitmap)
            }
        }
        // With takeNoMark set, a resized copy of the raw capture is saved to the gallery before
        // the watermarked one.
        if (CameraSettings.takeNoMark) {
            savePhotoForNoTake()
        }
        return SaveBitmapFunction(this, fileBitmap, 90)
    }

    /**
     * 获取拍摄图片
     */
    fun getPhotoFile() = tempFile

    fun isCameraReady() = hasPending


    /**
     * Removing hideRunnable first keeps repeated holds from stacking timers. With no countdown the
     * photo is taken at once; otherwise hideRunnable runs after 1000 ms.
     */
    fun holdCapture() {
        timerHandler.removeCallbacks(hideRunnable)
        if (OptionView.countdownSeconds <= 0) {
            takePhoto()
        } else {
            timerHandler.postDelayed(hideRunnable, 1000)
        }
    }


    /**
     * Runs initialize, setupViews and setupObservers in that order. initialize checks storage and
     * prepares the camera before any listener is attached.
     */
    fun initData(savedInstanceState: Bundle?) {
        initialize()
        setupViews()
        setupObservers()
    }

    override fun bindingRoot(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Photo mode is selected at start, matching setOrientation(0) in initView.
        binding.tvTakePhoto.isSelected = true
        //将TakeContainerRl和ivCenter设置成宽高相等
        val takeContainerRl = binding
            .takeContainerRl
        // Runs once before the first draw, when the width is known. The container becomes square
        // and its bottom margin grows by its old height; for example, a 300x120 container becomes
        // 300x300 with 120 more bottom margin. The shutter gets the same height.
        takeContainerRl.doOnPreDraw {
            //修改高度
            val params = takeContainerRl.layoutParams as ViewGroup.MarginLayoutParams
            params.height = takeContainerRl.width
            params.bottomMargin += (takeContainerRl.height)
            takeContainerRl.layoutParams = params
            binding.ivTakeCamera.layoutParams = binding.ivTakeCamera.layoutParams.apply {
                height = takeContainerRl.width
            }
        }
        val rootView = binding.root
        return rootView
    }

    /**
     * A failed or null composition leaves tempFile and ivPreview as they were. On success, the
     * previous tempFile is deleted, a new one in cacheDir is written at JPEG quality 100 on IO,
     * and the bitmap is shown. The HUD is dismissed on every path.
     */
    private suspend fun initImagePreview() {
        val hud = KProgressHUD.create(this)
            .setLabel("处理中...")
            .show()
        runCatching {
            val bitmap = runCatching { createMarkPhoto(false) }.getOrNull() ?: return@runCatching
            if (tempFile?.exists() == true) {
                tempFile?.delete()
            }
            tempFile = File(cacheDir, "${System.currentTimeMillis()}.jpg")
            withContext(Dispatchers.IO) {
                tempFile?.outputStream()?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
            binding.ivPreview.setImageBitmap(bitmap)
        }.onFailure { it.printStackTrace() }
        hud.dismiss()
    }

    private fun initialize() {
        checkStoragePermission()
        CameraManager.prepare()
        openSplash()
        // EventBus
        EventBus.getDefault().register(this)
        // StatusBar
        immersionBar {
            // Makes the status bar fully transparent with light text, so the preview shows behind
            // it.
            statusBarAlpha(0f)
            navigationBarColor(R.color.bg_navigation)
            statusBarDarkFont(false)
        }
    }

    private fun setupViews() = binding.run {
        setupListeners(this)
        initClickListeners(this)
        initMoreClickListeners(this)
        switchTakeType(this)

        clPreview.setOnClickListener {
            onNoOpClick(it)
        }
        // surfaceCreated starts the recording preview on this holder, rendering through
        // glRenderView and updating ivRecordTime. The other callbacks do nothing.
        cameraOnTextureSurfaceView.holder.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                CameraManager.startRecordingPreview(
                    handler,
                    this@MainActivity,
                    holder,
                    binding.glRenderView,
                    binding.ivRecordTime
                )
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })
        // Despite its name, enableBackCallback only enables the orientation listener.
        enableBackCallback()
    }

    private fun setupObservers() {
        // Maps each compression state to the shared processing HUD. Start shows it and Stop adds a
        // detail line. Stopping relabels it, and Complete posts CompressUpdateEvent with the file
        // path, then dismisses it. Error toasts the message and dismisses it, and Progress is
        // ignored.
        viewModel.compressState.observe(this) { state ->
            when (state) {

                is CompressState.Stop -> {
                    hudLazy.value.setDetailsLabel(state.message)
                }

                is CompressState.Complete -> {
                    EventBus.getDefault().post(CompressUpdateEvent(state.filePath))
                    hudLazy.value.dismiss()
                }

                is CompressState.Start -> {
                    hudLazy.value.show()
                }

                is CompressState.Error -> {
                    ToastUtils.showLong(state.throwable.message)
                    hudLazy.value.dismiss()
                }

                CompressState.Stopping -> {
                    hudLazy.value.setLabel("停止中...")
                }

                is CompressState.Progress -> {}
            }
        }
        // RecordController is tied to this activity as its owner after the observer is set.
        RecordController.bindToOwner(this)
    }

    /**
     *     检查存储权限并初始化摄像头
     */
    private fun checkStoragePermission() {
        // No request is made here. The preview starts only when read permission is already held or
        // the user agreed earlier; otherwise nothing happens.
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        val hasPermission = PermissionHelper.isGranted(this, permission)
        if (hasPermission || CameraSettings.isAgreeReadWritePermission()) {
            startPreview(false)
        }
    }

    /**
     *     启动开屏广告
     */
    private fun openSplash() {
        SplashAdHelper.tryShowAd(this)
    }

    /**
     * 登录
     */
    private fun handleLogin(s: String?) {
        // Empty input fails at once. JSON that does not parse is dropped by runCatching with no
        // message.
        if (s.isNullOrEmpty()) {
            ToastUtils.showLong("登录失败")
            return
        }
        runCatching {
            val json = JSONObject(s)
            requestAppLogin(json)
        }
    }

    /**
     * 请求登录
     */
    @Throws(JSONException::class)
    private fun requestAppLogin(json: JSONObject) {
        // Device identifiers from UserManager are added to the caller's JSON before the POST.
        // Failures while showing the HUD are ignored.
        runCatching {
            hud.show()
        }
        json.put("equipmentCode", UserManager.equipmentCode)
        json.put("imei_md5", UserManager.imeiMd5)
        json.put("oaid", UserManager.oaid)
        json.put("android_id_md5", UserManager.androidIdMd5)
        json.put("ip", UserManager.ipAddress)
        // Both callbacks move onto lifecycleScope, so the HUD and toasts are touched on the main
        // thread and skipped after destroy.
        HttpUtil.post(ApiUrls.buildUrl("/v2/account/appLogin"), json, null, object : HttpCallback<UserInfoNewResponse?> {
            override fun onSucceed(result: UserInfoNewResponse?) {
                lifecycleScope.launch {
                    onLoginSuccess(result)
                }
            }

            override fun onError(msg: String?) {
                lifecycleScope.launch {
                    onLoginError(msg)
                }
            }
        })
    }

    /**
     * Called from onPause. When the controller's state is 1, it is reset and the photo-side
     * controls come back, with the VIP sign following VIP status. State 0 re-enables the
     * controller.
     */
    private fun updateModeViews() {
        when {
            RecordController.getState() == 1 -> {
                RecordController.reset()
                binding.recordGroup.hideView()
                binding.takeGroup.showView()
                if (UserManager.isVip) {
                    binding.ivVipSign.hideView()
                } else {
                    binding.ivVipSign.visibility = binding.tvLocation.visibility
                }
                binding.takeContainerRl.visibility = View.VISIBLE
                binding.photo.visibility = View.VISIBLE
                binding.ivTakeCamera.visibility = View.VISIBLE
            }
        }
        if (RecordController.getState() == 0) {
            RecordController.setEnabled(true)
        }
    }

    /**
     *  更新水印UI
     */
    fun updateWaterMark(watermarkData: WaterMarkModel?) {
        // Only the first switched-on item of type 24 matters. Without one, the photo line is
        // removed. If the item exists but has no photo line entries, it is switched off, its value
        // is cleared and the model is saved, so an empty item does not stay on.
        val locationItem =
            watermarkData?.items?.firstOrNull { it.type == 24 && it.isSwitch }
        if (locationItem == null) {
            binding.photoView.setPhotoLine(null)
            return
        }
        val photoLineValue = locationItem.photoLineValue
        if (photoLineValue?.items.isNullOrEmpty()) {
            binding.photoView.setPhotoLine(null)
            locationItem.isSwitch = false
            runCatching { locationItem.value = null }
            WaterMarkManager.saveWaterMark(watermarkData)
            return
        }
        binding.photoView.setPhotoLine(photoLineValue)
    }

    /**
     * 检查并处理相机权限
     */
    private fun checkCameraPermission(needRequest: Boolean, callback: (Boolean) -> Unit) {
        // 检查是否曾经拒绝过相机权限
        val isDeny = CameraSettings.isDenyCamera
        // A remembered denial without a new request shows the no-permission overlay and reports
        // false without asking again.
        if (isDeny && !PermissionHelper.isGranted(context, Manifest.permission.CAMERA) && !needRequest) {
            binding.noPermission.showView()
            callback(false)
            return
        }
        // callback(true) runs before initCameraProvider, so the caller learns of the grant before
        // the provider is bound to viewFinder.
        if (PermissionHelper.isGranted(this@MainActivity, Manifest.permission.CAMERA)) {
            callback(true)
            binding.noPermission.hideView()
            CameraSettings.isDenyCamera = false
            CameraManager.initCameraProvider(
                this@MainActivity,
                binding.viewFinder.surfaceProvider
            )
            return
        }
        // 申请相机权限
        XXPermissions
            .with(this@MainActivity)
            .permission(Manifest.permission.CAMERA)
            .request(CameraPermissionCallback(callback, this@MainActivity))
    }


    /**
     * Runs before any child sees the touch. Each ACTION_DOWN first clears hasPendingPermission. A
     * down outside the option view hides it, and a down outside the visible location panel hides
     * the panel and sets the flag. The event is always passed to super, so the touch still reaches
     * the view beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                hasPendingPermission = false
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.optionView.isShowing) {
                        binding.optionView.getHitRect(optionViewRect)
                        if (!optionViewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                            binding.optionView.hide()
                        }
                    }
                }
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (binding.locationViewGroup.visibility == View.VISIBLE) {
                    binding.locationViewGroup.getGlobalVisibleRect(locationPanelRect)
                    if (!locationPanelRect.contains(ev.x.toInt(), ev.y.toInt())) {
                        hasPendingPermission = true
                        binding.locationViewGroup.visibility = View.GONE

                    }
                }


            }
        }
        return super.dispatchTouchEvent(ev)
    }

    suspend fun requestPermission(activity: Context, permission: String): Boolean? {
        // Returns true at once when the permission is already granted. Otherwise it suspends until
        // PermissionResumeCallback resumes it with the outcome, which may be null.
        if (XXPermissions.isGranted(activity, permission)) {
            return true
        }

        return suspendCoroutine { cont ->
            XXPermissions.with(activity).permission(permission).request(
                PermissionResumeCallback(
                    cont
                )
            )
        }
    }

    suspend fun requestStoragePermission(activity: Context): Boolean? {
        val storagePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        // A grant found here also clears the remembered write denial.
        if (XXPermissions.isGranted(activity, storagePermission)) {
            CameraSettings.isDenyWriteStorage = false
            return true
        }

        return suspendCoroutine { cont ->
            XXPermissions.with(activity).permission(storagePermission).request(
                StoragePermissionCallback(
                    cont
                )
            )
        }
    }


    fun applyMarkerStyle(contentAlpha: Float, contentColor: String) {
        runCatching {
            // Only moduleId 8 gets these imprint changes. Color.parseColor throws on an invalid
            // string, and runCatching absorbs that. Photo mode passes 0.7f with #b3ffffff, and
            // video mode passes 0.7f with #33FFFFFF.
            WaterMarkManager.currentModel?.let { model ->
                if (model.moduleId == 8) {
                    binding.dragView.getMarkerView()?.run {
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
        // With storage permission, the write runs on IO. Without it, the first attempt runs on
        // Main. If that attempt yields null and no request was refused since the last onResume or
        // onPause, permission is requested once, and a grant retries the write. A refusal sets
        // hasPendingWrite, so later calls fail at once with a toast.
        if (BitmapUtil.hasStoragePermission(activity)) {
            return withContext(Dispatchers.IO) {
                saveBitmapQualityInner(activity, outputBitmap, type, onSaveSuccess)
            }
        }

        return withContext(Dispatchers.Main) {
            // From Q on the media store needs no permission, so a written photo is returned.
            saveBitmapQualityInner(activity, outputBitmap, type, onSaveSuccess)?.let { return@withContext it }

            if (!hasPendingWrite) {
                this@MainActivity.requestPermission(
                    activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )?.let { granted ->
                    if (granted) {
                        saveBitmapQualityInner(activity, outputBitmap, type, onSaveSuccess)
                    } else {
                        LogUtils.e("Example", "Not granted")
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
        // Launches on this activity's own context. The permission update runs as async alongside
        // refreshUserInfo and is awaited after it, so any exception from the update surfaces at
        // the await.
        launch {
            val permissionJob = async {
                UpdatePermissionCoroutine(this@MainActivity).run()
            }
            UserManager.refreshUserInfo()
            permissionJob.await()
        }
    }

    override fun initView() {
        WaterMarkManager.init()
        CameraManager.aspectRatio = aspectRatio
        ReporterUtil.homeIm()
        binding.dragView.blockTouchEventPrediction = {
            binding.locationViewGroup.visibility != View.VISIBLE
        }
        binding.cameraScale.scaleListener = ZoomScaleListener()

        binding.locationButton.setOnClickListener { onOverlayShowClick(it) }
        binding.locationItem.setOnClickListener { onLocationRefreshClick(it) }
        binding.refreshItem.setOnClickListener { onTimeRefreshClick(it) }

        //天数打开相机数量
        val fieldDayTakeCount = DayTakeCountStore()
        fieldDayTakeCount.bind(this, binding.dragView)
        val fieldUserCard = UserCardStore()
        fieldUserCard.bind(this, binding.dragView)

        //车牌号
        val plateField = PlateStore()
        plateField.observeWaterMark(this, binding.dragView)

        //二维码
        val qrField = QrCodeMapStore()
        qrField.observe(this, binding.dragView)

        // The overlay is the retry path: a tap forces the permission flow even after a remembered
        // denial.
        binding.noPermission.setDebouncedClickListener {
            startPreview(true)
        }

        checkStoragePermission()
        if (AppOnlineConfig.productReady) {
            binding.tvHowto.showView()
        } else {
            binding.tvHowto.hideView()
        }

        WatermarkManager.instance.waterLimitLiveData.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                waterLimitAction()
            }
        }
        setupViews()
        CameraManager.setOrientation(0)
        // On first start, the guide runs first and the camera starts only when it is dismissed.
        // The flag is cleared at once, so an interrupted guide is not shown again.
        if (CameraSettings.isFirstStart) {
            showGuide {
                startPreview(false)
            }
            CameraSettings.setFirstStart(false)
        } else {
            startPreview(false)
            // Otherwise the edit hint waits for the marker container's next pre-draw, when its
            // size is known.
            val markerViewContainer: RotateLayout = binding.dragView.getMarkerViewContainer()
            OneShotPreDrawListener.add(
                markerViewContainer,
                ShowEditHintRunnable(markerViewContainer, this)
            )
        }

        UserManager.userLiveData.observe(this) {
            loadPreviewImage()
        }


        // Builds the recording controls on the main thread whenever a record event arrives with
        // record state 1. toggleVideoRecord and the resume button both set that state.
        RecordController.setRecordListener {
            if(RecordController.getRecordState()==1){
                lifecycleScope.launch(Dispatchers.Main) {
                    initRecordView()
                }
            }
        }
        refreshBanner()
    }


    /**
     * Quick-shot save. It composes the watermarked photo and writes it on Dispatchers.Default. On
     * success it updates the day counter, the thumbnail and the QR upload, then deletes the raw
     * capture and advances numbered items. Finally it restores the display and reports use. A null
     * path does nothing more, and any exception shows an error toast; the HUD is dismissed in both
     * cases.
     */
    private suspend fun savePhoto() {
        val progress = KProgressHUD.create(this)
            .setLabel("处理中...")
        progress.show()
        try {
            orientationListener.disable()
            val outputBitmap = createMarkPhoto(autoSave = true) ?: throw Exception("拍照发生错误")
            val outputFile = withContext(Dispatchers.Default) {
                SaveBitmapFunction(this@MainActivity, outputBitmap, 90)
            }
            if (outputFile != null) {
                DayTakeCount.onPhotoTaken()
                loadPreviewImage(outputFile)
                QRCodeManager.uploadWatermarkImage(File(outputFile), WaterMarkManager.currentModel)
                orientationListener.enable()
                imageFile.delete()
                // With the timer enabled, the countdown is reset to 5 seconds for the next shot.
                if (OptionView.isTimerOn) {
                    OptionView.countdownSeconds = 5
                }

                clearPreviewState()

                restoreCameraView()
                outputBitmap.recycle()
                showToast("拍照成功")

                AccountHelper.reportTemplateUseById(WaterMarkManager.currentModel?.moduleId?: -1, 0)
            }
        } catch (e: Throwable) {
            showToast("拍照发生错误")
            e.printStackTrace()
        }
        progress.dismiss()
    }

    /**
     * 按设置的分辨率缩放拍摄的图片后保存
     */
    private suspend fun savePhotoForNoTake() {
        // The raw capture is decoded off the main thread because Glide's submit().get() blocks. A
        // missing file or a directory gives null, and then nothing is saved.
        val bitmap =
            withContext(Dispatchers.Default) {
                val fromFile = imageFile
                if (fromFile.exists() && !fromFile.isDirectory) {
                    return@withContext Glide.with(this@MainActivity).asBitmap().load(fromFile).submit().get()
                }
                return@withContext null
            }
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        var destWidth = bitmap.width
        var destHeight = bitmap.height
        // An unknown resolution id falls back to the first preset. The longer side is set to the
        // preset's size and the other side scales with it; for example, a 3000x4000 image with
        // size 2000 becomes 1500x2000.
        val presetObj = ResolutionPresets.presets.find { it.id == CameraSettings.resolutionRatio } ?: ResolutionPresets.presets[0]
        if (destHeight >= destWidth) {
            if (destHeight != presetObj.size() && destHeight > 0) {
                destHeight = presetObj.size()
                destWidth = (presetObj.size() * 1.0f / bitmap.height * bitmap.width).toInt()
            }
        } else if (destWidth != presetObj.size() && destWidth > 0) {
            destWidth = presetObj.size()
            destHeight = (presetObj.size() * 1.0f / bitmap.width * bitmap.height).toInt()
        }
        var newBitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            Rect(0, 0, canvas.width, canvas.height),
            null
        )
        // The decoded source is recycled once it is copied into the smaller RGB_565 bitmap. The
        // result then goes to the gallery at quality 90.
        bitmap.recycle()
        withContext(Dispatchers.Default) {
            SaveBitmapToGalleryFunction(this@MainActivity, newBitmap, 90)
        }
    }

    private suspend fun screenMap(): Bitmap? {
        // Returns null when photoView is hidden, when the map screenshot takes longer than 5000
        // ms, or when it throws.
        return if (binding.photoView.visibility != View.VISIBLE) {
            null
        } else {
            try {
                withTimeoutOrNull(5000L) { suspendCoroutine { cont -> binding.photoView.binding.mapView.map.getMapScreenShot(MapScreenShotListener(cont)) } }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 旋转角度
     */
    fun rotateImage(newRotation: Float) {
        // Ignored while recording, so the mark background keeps its current angle until recording
        // ends.
        if (RecordController.instance.isRecording()) {
            return
        }
        binding.ivMarkBg.setImageRotation(newRotation)
    }

    // 重新启用回调
    private fun enableBackCallback() {
        orientationListener.enable()
    }

    /**
     * 加载预览图片
     */
    fun loadPreviewImage(imgUrl: String? = null, callback: (() -> Unit)? = null) {
        // An explicit imgUrl wins, then the newest image in the media store, then an empty string.
        // The media store is queried in every case. Errors are printed, and the callback is then
        // skipped.
        try {
            // 优先使用传入的地址，否则使用media数据库里最新的图片
            val imageList = MediaLoader.findLatestImage(this)
            val finalImgUrl = imgUrl ?: imageList?.second ?: ""
            binding.ivPhotoImage.loadRoundedImage(finalImgUrl, 2.dp2px())
            callback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Forwards results to UMShareAPI so share flows started from this screen can complete.
            // Its errors are ignored.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Throwable) {
        }
    }

    override fun onBackPressed() {
        try {
            // While the preview panel is up, back discards it. The raw and preview files are
            // deleted, the countdown is reset when the timer is on, and clearPreviewState runs.
            // The panel is then hidden and the camera ratio restored. Only otherwise does the
            // activity handle back normally.
            if (binding.clPreview.visibility == View.VISIBLE) {
                orientationListener.enable()
                ReporterUtil.clickTakePhotoBack()
                if (::imageFile.isInitialized) imageFile.delete()
                if (OptionView.isTimerOn) {
                    OptionView.countdownSeconds = 5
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the activity active in MainActivityState; onDestroy clears the mark.
        MainActivityState.setActive(true)
        MarkerMarketPop.observeTrigger(this)

        binding.photoView.onHostCreate()
        ActivityHelper.attach(this, true)

        // Each watermark change builds a view and binds it to dragView when the factory returns
        // one. The ratio and the photo line are then restored whether or not a view was built.
        WaterMarkManager.getWaterMarkLiveData().observe(this) { model: WaterMarkModel ->
            WaterMarkFactory.createWaterMarkView(this, binding.dragView, model)?.let {
                binding.ivMarkBg.refreshWatermark(model)
                binding.dragView.bindMarkView(it)
            }
            restoreCameraView()
            updateWaterMark(model)
        }
        //监听WMS滚动,会出现布局跟随
        LiveDataBinder.observe(MarkerMarketPop.scrollYLiveData, this, Observer<Int> {
            // Nothing moves until dragView has a positive layoutMarkBottom.
            if (binding.dragView.layoutMarkBottom<1){
                return@Observer
            }
            // dragViewLocation is reused as the out array, so index 1 holds dragView's y in the window.
            binding.dragView.getLocationInWindow(dragViewLocation)
            if (it != 0) {
                binding.dragView.tempMarkBottom =
                    binding.root.height - it - dragViewLocation[1] - App.context.dpToPx(10f
                    )
                // Padding covers only the part of the scroll that exceeds the space below
                // dragView. Example: with root height 2000, dragView y 200 and dragView height
                // 1400, 400 remains below; a scroll of 600 pads 200, and a scroll of 300 pads 0.
                // tempMarkBottom tracks root height minus scroll minus y minus 10dp.
                if (it>(binding.root.height-dragViewLocation[1]-binding.dragView.height)){
                    binding.dragView.setPadding(
                        binding.dragView.paddingLeft,
                        binding.dragView.paddingTop,
                        binding.dragView.paddingRight,
                        (it -(binding.root.height-dragViewLocation[1]-binding.dragView.height))
                    )
                }else{
                    binding.dragView.setPadding(
                        binding.dragView.paddingLeft,
                        binding.dragView.paddingTop,
                        binding.dragView.paddingRight,
                        0
                    )
                }
            } else {
                binding.dragView.tempMarkBottom = 0
                binding.dragView.setPadding(
                    binding.dragView.paddingLeft,
                    binding.dragView.paddingTop,
                    binding.dragView.paddingRight,0)
                binding.dragView.requestLayout()
            }
        })
        // The lower-right view switches to video mode while orientation is 3, the value the video
        // button sets.
        CameraManager.orientationLive.observe(this) { orientation ->
            (binding.dragView.getLowerRightContainer().getChildView() as? LRView)?.inVideoMode =
                orientation == 3
        }
        AccountHelper.checkThirdBind(this)
        UserManager.bindPushAlias()
        openSplash()
        checkLoginState()
    }

    override fun onDestroy() {
        // Releases recording, the map host and both capture files before cancelling scope and
        // calling super. The delete is wrapped because imageFile may never have been set.
        MainActivityState.setActive(false)
        RecordController.release()
        binding.photoView.onHostDestroy()
        kotlin.runCatching {
            tempFile?.delete()
            imageFile.delete()
        }
        RecordController.setCallback(null)
        orientationListener.disable()
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing resets the record mode through updateModeViews and allows a new write permission
        // request.
        updateModeViews()
        binding.photoView.onHostPause()
        hasPendingWrite = false
    }

    override fun onResume() {
        super.onResume()
        binding.photoView.onHostResume()
        hasPendingWrite = false
        // The shutter is made clickable on every resume, so it works again after returning from
        // purchase or other screens.
        binding.ivTakeCamera.isClickable = true
        binding.cameraScale.cancelNow()
        // A camera that is permitted but not yet bound, for example after permission was granted
        // in system settings, is started again.
        if (PermissionHelper.isGranted(this, Manifest.permission.CAMERA) && !CameraManager.bindingComplete) {
            startPreview(false)
        }
        // Surface.ROTATION_0 equals 0, the photo-mode orientation, so the rebind for a changed
        // resolution preset happens only in photo mode.
        if (CameraManager.orientation == Surface.ROTATION_0) {
            CameraManager.rebindIfPresetChanged(binding.viewFinder.surfaceProvider, this)
        }

        if (UserManager.isVip) {
            binding.ivVipSign.hideView()
        } else {
            binding.ivVipSign.visibility = binding.tvLocation.visibility
        }
        if (AppOnlineConfig.isSaleEnabled) {
            binding.mainInviteMoney.showView()
        } else {
            binding.mainInviteMoney.invisibleView()
        }
    }

    /**
     * Wires the top controls, the option menu listener and the focus trigger on dragView.
     */
    fun setupListeners(binding: ActivityMainBinding) {
        binding.ivSwitch.setOnClickListener { onCameraSwitchClick(it) }
        binding.ivLight.setOnClickListener { onFlashClick(binding, it) }
        binding.ivOption.setOnClickListener { onSettingClick(binding, it) }
        binding.tvHowto.setDebouncedClickListener {
            UseCourseActivity.start(this)
        }
        binding.optionView.setListener(MainOptionListener(binding, this))
        binding.dragView.onFocusCameraTrigger = FocusPreDrawAction(binding, this)
    }


    fun setTempFile(tempFile: File?) {
        this.tempFile = tempFile
    }

    fun setPendingPermission(pending: Boolean) {
        this.hasPendingPermission = pending
    }

    /**
     * 引导图
     */
    fun showGuide(onDismiss: () -> Unit) {
        // Steps run in the order they are added: marker container, watermark list, lower-right
        // container, and the tutorial button only when it is visible. onDismiss runs when the
        // guide ends.
        GuideIntroController(this).apply {
            addStep(
                GuideStep(
                    binding.dragView.getMarkerViewContainer(),
                    if (WatermarkManager.instance.isTextLimit()) "点击修改水印信息" else "点击水印可修改时间,地点"
                )
            )
            addStep(
                GuideStep(
                    binding.tvWaterMark,
                    "丰富水印列表,任意使用",
                    App.context.dpToPx(60f)
                )
            )
            addStep(
                GuideStep(
                    binding.dragView.getLowerRightContainer(),
                    "点击添加【右下角】防伪水印",
                    App.context.dpToPx(40f)
                )
            )

            if (binding.tvHowto.visibility == View.VISIBLE) {
                addStep(GuideStep(binding.tvHowto, "如果不会修改水印,就看看使用教程吧"))
            }
            this.onDismiss = { onDismiss() }
        }.start()
    }

    fun restoreCameraView() {
        // Photo mode uses the chosen aspect ratio and video mode uses 16:9; the root is then laid
        // out again.
        val ratio = if (CameraManager.orientation == Surface.ROTATION_0) aspectRatio
        else AspectRatio.SIXTEEN_NINE
        binding.helper.displayRatio = ratio
        binding.root.requestLayout()
    }

    fun updateVipTips() {
        // Non-VIP users see the remaining free count. This call also opens the preview panel,
        // which doTake relies on after takePhoto.
        if (UserManager.isVip) {
            binding.tvTips.invisibleView()
        } else {
            binding.tvTips.showView()
            binding.tvTips.text = "*新用户可以免费拍照${CameraSettings.freeCount}次"
        }
        binding.clPreview.showView()
    }


    fun clearPreviewState() {
        // A new QR id is generated for every finished or discarded photo.
        QRCodeManager.regenerateId()

        WaterMarkManager.currentModel?.let { selectedMark ->
            runCatching {
                // For moduleIds 8, 9 and 115, the first switched-on type 5 item holds a list of
                // strings whose last element is a counter. Example: ["A", "007"] becomes ["A",
                // "8"], since toInt drops leading zeros. A value that is not a mutable string
                // list, or a last part that is not numeric, fails and is logged.
                if (selectedMark.moduleId == 8 || selectedMark.moduleId == 9 || selectedMark.moduleId == 115) {
                    // 编号类水印：取已开启的编号项，末位数字自增
                    val marks = selectedMark.items?.firstOrNull { it.type == 5 && it.isSwitch }
                    marks?.let {
                        // An empty value is seeded from GlobalData.mywatermarkNumber before the
                        // increment.
                        if (it.value.toString().isEmpty()) {
                            it.value = GlobalData.mywatermarkNumber
                        }
                        val numberParts = it.value as MutableList<String>
                        val nextNumber = (numberParts.last().toInt() + 1).toString()
                        numberParts[numberParts.size - 1] = nextNumber
                        it.value = numberParts
                        WaterMarkManager.saveWaterMark()
                        resetState()
                    }
                }
            }.onFailure {
                LogUtils.e(it.message)
            }
        }

    }


    fun startPreview(force: Boolean) {
        // Drops calls while a previous start is still in progress.
        if (isCameraOn) return
        isCameraOn = true
        lifecycleScope.launch {
            // With the permission already held, the camera is bound without prompting and a
            // location update is requested.
            if (XXPermissions.isGranted(this@MainActivity, "android.permission.CAMERA")) {
                checkCameraPermission(false, NoOpBooleanCallback)

                LatLngProvider.requestLocation(this@MainActivity, force)
                return@launch
            }
            // Without force, a remembered denial shows only the overlay. The next check shows the
            // overlay for devices flagged in CameraSettings even without a denial.
            if (CameraSettings.isDenyCamera && !force) {
                binding.noPermission.showView()
                return@launch
            }
            if (!force && !CameraSettings.isDenyCamera && CameraSettings.isOppoOrSamsung) {
                binding.noPermission.showView()
                return@launch
            }


            val popView = CenterConfirmPop(
                context,
                "权限提示",
                "允许我们使用相机以便您可以拍摄和分享照片和视频",
                "以后再说",
                "允许使用"
            )

            // The rationale dialog decides the outcome. true continues to the system request, and
            // false remembers the denial. null leaves the denial unremembered, and both false and
            // null show the overlay.
            when (popView.showWithResult()) {
                true -> {
                }
                false -> {
                    CameraSettings.isDenyCamera = true
                    binding.noPermission.showView()
                    return@launch
                }

                null -> {
                    binding.noPermission.showView()
                    return@launch
                }
            }

            // Suspends until checkCameraPermission reports through BooleanResumeCallback. Location
            // is requested only on a grant.
            val isGrantedCamera = suspendCoroutine<Boolean> { cont ->
                checkCameraPermission(true, BooleanResumeCallback(cont))
            }

            if (isGrantedCamera) {
                LatLngProvider.requestLocation(this@MainActivity, force)
            }
        }.invokeOnCompletion {
            isCameraOn = false
        }
    }

    fun refreshBanner() {
        val content = AppOnlineConfig.mainTopAdConfig
        if (content == null) {
            binding.adView.visibility = View.GONE
            return
        }
        // The banner shows only when the config has an icon and a url. A null config or any other
        // shape hides it.
        if (content.has("icon") && content.has("url")) {
            binding.adView.visibility = View.VISIBLE
            Glide.with(this).load(content.optString("icon")).into(binding.adView)
            binding.adView.setOnClickListener {
                openWebPage(content, it)
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    // 录像键：录制中（含暂停）则停止，否则开始录制
    private fun toggleVideoRecord() {
        // Starting sets record state 1. The listener registered in initView turns that state into
        // the recording controls.
        if (RecordingCheck()) stopVideoRecord(binding) else RecordController.setRecordState(1)
    }

    /**
     * Stops the controller, restores the photo-side controls, and resets the pause button to its
     * stop icon and label for the next recording. It then shows the processing HUD and opens the
     * video preview after 2000 ms.
     */
    fun stopVideoRecord(binding: ActivityMainBinding) {
        showToast("停止录制")
        RecordController.stopRecord()
        binding.ivTakeCamera.clearColorFilter()
        binding.ivTakeCamera.contentDescription = ""
        binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot_video)
        binding.recordGroup.hideView()
        binding.takeGroup.showView()
        if (UserManager.isVip) binding.ivVipSign.hideView()
        else binding.ivVipSign.visibility = binding.tvLocation.visibility
        binding.clCameraMore.setBackgroundColor(Color.TRANSPARENT)
        binding.takeContainerRl.showView()
        binding.ivOption.visibility = View.VISIBLE
        binding.ivLight.visibility = View.VISIBLE
        binding.ivRecord.setImageResource(R.mipmap.stop)
        binding.tvRecord.text = "暂停"

        showHud(true)
        ThreadUtils.runOnUiThreadDelayed({
            finishVideoRecord(binding)
        }, 2000)
    }

    /**
     * 检查VIP访问权限
     */
    fun checkVipAccess(): Boolean {
        // Uses the same routing as doTake: the pay page with the mode type when logged in, the
        // personal center otherwise. The shutter is re-enabled before returning false.
        if (!viewModel.canUseFeatures()) {
            // 非VIP用户需要跳转VIP购买
            if (UserManager.isLogIn) {
                // orientation is 0 in photo mode and 3 in video mode, as set by the mode buttons,
                // and picks the purchase type.
                val _type = if (CameraManager.orientation == 0) "paizhao" else "video"
                WebPayActivity.start(this, _type)
            } else {
                val intent = Intent(this, PersonCenterActivity::class.java)
                intent.putExtra("extra", "thirdLoginBuyVIP")
                startActivity(intent)
            }
            binding.ivTakeCamera.isClickable = true
            return false
        }
        return true
    }


    /**
     * 检查登录状态
     */
    fun checkLoginState() {
        UserManager.isLogIn
    }

    /**
     * 绑定拍照/摄像切换按钮
     */
    fun switchTakeType(binding: ActivityMainBinding) {
        // 拍照按钮
        binding.tvTakePhoto.setDebouncedClickListener {
            // Photo mode needs camera permission. Without it, the forced permission flow runs and
            // the mode does not change.
            if (!XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                startPreview(true)
                ToastUtils.showShort("请授予相机权限！")
                return@setDebouncedClickListener
            }
            binding.tvTakePhoto.isSelected = true
            binding.tvTakeVideo.isSelected = false
            // Scrolls the strip so tvTakePhoto's centre sits at the container's centre. Example:
            // width 600, left 100 and button width 80 give scrollX = −(300 − 100 − 40) = −160,
            // which draws the centre at 140 + 160 = 300.
            binding.takeContainerRl.scrollX =
                -(binding.takeContainerRl.width / 2 - binding.tvTakePhoto.left - binding.tvTakePhoto.width / 2)
            binding.ivTakeCamera.contentDescription = "bottom"
            binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot)
            CameraManager.setOrientation(0)
            loadPreviewImage()
            this@MainActivity.binding.viewFinder.visibility = View.VISIBLE
            RecordController.setPhotoMode(true)
            this@MainActivity.binding.cameraOnTextureSurfaceView.visibility = View.GONE
            // Photo mode shows viewFinder, hides the recording surface and restarts the CameraX
            // preview, then restores the ratio and refreshes the menu.
            CameraManager.startPreview(this, this@MainActivity.binding.viewFinder.surfaceProvider)
            restoreCameraView()
            this@MainActivity.binding.optionView.refreshMenu()
            applyMarkerStyle(0.7f, "#b3ffffff")
            this@MainActivity.binding.cameraScale.cancelNow()
        }
        binding.tvTakeVideo.setDebouncedClickListener {
            // Each check applies only after an earlier denial that is still in force. It then
            // opens the app's permission settings instead of asking again.
            if (CameraSettings.isDenyWriteStorage && !XXPermissions.isGranted(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                XXPermissions.startPermissionActivity(this)
                ToastUtils.showShort("请授予文件读写权限！")
                return@setDebouncedClickListener
            }
            if (CameraSettings.isDenyAudio && !XXPermissions.isGranted(
                    this,
                    "android.permission.RECORD_AUDIO"
                )
            ) {
                XXPermissions.startPermissionActivity(this)
                ToastUtils.showShort("请授予录音权限！")
                return@setDebouncedClickListener
            }
            if (CameraSettings.isDenyCamera && !XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                XXPermissions.startPermissionActivity(this)
                ToastUtils.showShort("请授予相机权限！")
                return@setDebouncedClickListener
            }

            lifecycleScope.launch {
                binding.tvTakePhoto.isSelected = false
                binding.tvTakeVideo.isSelected = true
                binding.takeContainerRl.scrollX =
                    binding.takeContainerRl.width / 2 - binding.tvTakeVideo.left - binding.tvTakeVideo.width / 2

                binding.ivTakeCamera.contentDescription = it.contentDescription
                binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot_video)
                CameraManager.setOrientation(3)
                loadPreviewImage()
                // Waits 300 ms before showing the zoom bar and swapping the surfaces.
                // setOrientation(3) has already put the camera in video mode.
                delay(300)
                binding.cameraScale.showView()
                binding.optionView.refreshMenu()
                binding.viewFinder.visibility = View.GONE
                RecordController.setPhotoMode(false)
                binding.cameraOnTextureSurfaceView.visibility = View.VISIBLE

                CameraManager.startPreview(this@MainActivity, binding.viewFinder.surfaceProvider)
                applyMarkerStyle(0.7f, "#33FFFFFF")
            }
        }
    }


    // Builds the watermarked photo: reads the captured image, draws the marker and
    // lower-right layers onto a canvas and returns the finished bitmap.
    private suspend fun createMarkPhoto(
         autoSave: Boolean
    ): Bitmap?{
        //旋转角度
        val rotation = when(binding.dragView.rotationType){
            // rotationType maps to degrees: 1 to 270, 2 to 180, 3 to 90, and anything else to 0. A
            // multiple of 180 keeps the photo's sides aligned with dragView; otherwise they are
            // swapped.
            1 -> 270f
            2 -> 180f
            3 -> 90f
            else -> 0f
        }
        //当前拍出的照片比例
        val ratio =
            if (CameraManager.orientation == 0) {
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
        // The raw capture is decoded on IO because submit().get() blocks. When the file is
        // missing, the output falls back to dragView's size, swapped when rotated.
        val fileBitmap = withContext(Dispatchers.IO) {
            if (imageFile.exists() && !imageFile.isDirectory) {
                Glide.with(this@MainActivity).asBitmap().load(imageFile).submit().get()
            } else null
        }
        //期望照片大小
        var width = if (fileBitmap != null) {
            fileBitmap.width
        } else {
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
        val preset: ResolutionRatioActivity.ResolutionPreset = ResolutionPresets.presets.find {
            it.id == CameraSettings.resolutionRatio
        } ?: ResolutionPresets.presets[0]
        // The side that runs along dragView's height is set to the preset size and the other side
        // is scaled. Example: 3000x4000 at rotation 0 with size 2000 gives 1500x2000. When that
        // side already equals the size, or is zero, nothing changes.
        if (rotation % 180 == 0f) {
            //竖屏
            if (height != preset.size() && height > 0) {//按preset.size()缩放
                width = (preset.size() * 1.0f / height * width).toInt()
                height = preset.size()
            }
        } else {
            if (width != preset.size() && width > 0) {
                height = (preset.size() * 1.0f / width * height).toInt()
                width = preset.size()
            }
        }
        //画布放大倍数
        var scale1 =
            1.0f * (if (rotation % 180 == 0f) width else height) / binding.dragView.width
        // The lower-right area is refreshed, and in landscape the mark is cleared, before dragView
        // is drawn. resetOccHeader and refreshWatermark at the end restore the on-screen state.
        binding.dragView.refreshLowerRight()
        if (rotation % 180 != 0f) binding.dragView.clearMark()

        val quality = 90
        // 切换线程后再继续绘制
        withContext(Dispatchers.IO) {
        }
        // scale1 converts dragView pixels to output pixels: the output side that lies along
        // dragView's width, divided by dragView.width (for example 1500 / 1080 ≈ 1.39). The
        // overlay is an ARGB_8888 bitmap of dragView's size times scale1, so transparent areas
        // stay transparent. photoView and then dragView are drawn into it.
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
        // The overlay is rotated to the photo's orientation so it lines up with the raw capture.
        val wmBitmap = BitmapUtil.rotateBitmap(markMarked, rotation)
        // The shutter is re-enabled once the overlay is rendered, before the output is assembled.
        binding.ivTakeCamera.isClickable = true
        // The output is an RGB_565 bitmap at the target size, and the raw capture is stretched to
        // fill it.
        var markBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(markBitmap)
        //刚拍摄的照片先绘制
        if (fileBitmap != null) {
            canvas.drawBitmap(
                fileBitmap, Rect(0, 0, fileBitmap.width, fileBitmap.height),
                Rect(0, 0, canvas.width, canvas.height), null
            )
        }
        // On an auto save with takeNoMark on, a copy is saved here, before the overlay is drawn,
        // so it holds the photo alone.
        if (CameraSettings.takeNoMark && autoSave) {
            withContext(Dispatchers.IO) {
                SaveBitmapToGalleryFunction(this@MainActivity, markBitmap, quality)
            }
        }
        //刚拍摄的照片动态浮层
        if (wmBitmap != null) {
            // The rotated overlay is stretched over the whole photo and recycled after use.
            canvas.drawBitmap(
                wmBitmap, Rect(0, 0, wmBitmap.width, wmBitmap.height),
                Rect(0, 0, canvas.width, canvas.height), null
            )
            wmBitmap.recycle()
        }


        //横屏时绘制右下角区域
        if (rotation % 180 != 0f && binding.dragView.isLandscapeReverse()) {
            // 切换线程后再继续绘制
            withContext(Dispatchers.IO) {
            }
            // In reversed landscape, the lower-right container is rendered again on its own with
            // scale2 = scale1 × dragView.height / dragView.width. It is then rotated and drawn at
            // the bottom-right corner, shifted by the stored offsets times scale2.
            val scale2 = scale1 * binding.dragView.height / binding.dragView.width
            val bm = Bitmap.createBitmap(
                (binding.dragView.getLowerRightContainer().width * scale2).toInt(),
                (binding.dragView.getLowerRightContainer().height * scale2).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val lrCanvas = Canvas(bm)
            lrCanvas.scale(scale2, scale2)
            binding.dragView.getLowerRightContainer().draw(lrCanvas)
            val lrBitmap = BitmapUtil.rotateBitmap(bm, rotation)
            if (lrBitmap != null) {
                val value = LRManager.dataFlow.value
                val xOffset = value?.offset?.xOffset ?: 0
                val yOffset = value?.offset?.yOffset ?: 0
                canvas.drawBitmap(
                    lrBitmap,
                    canvas.width - lrBitmap.width + xOffset * scale2,
                    canvas.height - lrBitmap.height + yOffset * scale2,
                    null
                )
                lrBitmap.recycle()
            }
        }

        // appendMarkerView and drawMapForPic may each return a taller bitmap, so the final height
        // can exceed the preset size.
        if (markBitmap != null) {
            //刚拍摄的照片贴纸
            markBitmap = appendMarkerView(markBitmap)
            markBitmap = drawMapForPic(markBitmap)
        }
        binding.dragView.resetOccHeader(WaterMarkManager.currentModel)
        binding.ivMarkBg.refreshWatermark(WaterMarkManager.currentModel)
        return markBitmap
    }


    /**
     * Switches to the recording controls and marks the controller as recording. The pause button
     * below alternates the record state between 1 and 2.
     */
    private fun initRecordView() {
        LRManager.refreshView(binding.dragView)

        binding.recordGroup.showView()
        binding.takeContainerRl.invisibleView()

        binding.takeGroup.hideView()
        if (UserManager.isVip) binding.ivVipSign.hideView()
        else binding.ivVipSign.visibility = binding.tvLocation.visibility
        binding.ivOption.visibility = View.GONE
        binding.ivLight.visibility = View.GONE
        binding.ivTakeCamera.contentDescription = ""
        binding.ivTakeCamera.clearColorFilter()
        binding.ivTakeCamera.setImageResource(R.drawable.cam_shooting)//默认录制的时候的样式
        RecordController.setRecording(true)

        binding.recordLl.setDebouncedClickListener {
            // 获取当前录制状态
            val currentState = RecordController.getRecordState()
            // State 1 pauses: it moves to state 2 with the start icon and its label. Any other
            // state resumes to 1 with the stop icon. Each change is reported and mirrored in
            // setRecording.
            when (currentState) {
                // 1: 录制中
                1 -> {
                    // 当前正在录制，此时暂停，切换为状态 2
                    RecordController.setRecordState(2)
                    binding.ivRecord.setImageResource(R.mipmap.start)
                    binding.tvRecord.text = "继续"
                    ReporterUtil.reportEvent("video.zanting.CK")
                    RecordController.setRecording(false)
                }

                else -> {
                    // 其他状态，切换为录制状态
                    RecordController.setRecordState(1)
                    binding.ivRecord.setImageResource(R.mipmap.stop)
                    binding.tvRecord.text = "暂停"
                    ReporterUtil.reportEvent("video.jixu.CK")
                    RecordController.setRecording(true)
                }
            }
        }
    }
}
