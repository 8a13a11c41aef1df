package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.AppSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.model.MainViewModel
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.page.video.VideoPreviewActivity
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.wms.fields.latlng.CheckInDrawable
import com.beltetec.wms.views.LoadingView
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.suspendCoroutine

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        const val MAX_SPAN_LEVEL = 2

        const val MAX_RETRY = 3

    }

    private lateinit var binding: ActivityMainBinding

    private var hasPendingPermission = false

    private lateinit var imageFile: File

    private var hasPendingWrite = false
    private var tempFile: File? = null

    private var isCameraOn = false

    private var animator: ObjectAnimator? = null

    private var isRecording = false
    private val lazyCamera = lazy { CameraSource.getInstance() }
    private val flagsProvider = lazy { ResourceProvider.getLayoutManager() }

    private var aspectRatio = AspectRatio.FOUR_THREE

    private var selectedIndex = -1

    /**
     * Bound to the main looper, so posted runnables can touch views.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val viewModel by viewModels<MainViewModel> { ViewModelProvider.NewInstanceFactory() }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        UserManager.getImei(context)
        // On grant, the capture is scheduled only when selectedIndex is 0. The index is then reset
        // to -1 so that a later grant does not start another capture. A denial only records the
        // refusal in AppSettings.
        if (granted) {
            loadPreviewImage()
            if (selectedIndex == 0) {
                scheduleCapture()
            }
            selectedIndex = -1
        } else {
            // 拒绝权限
            AppSettings.setDenyWriteStorage(true)
        }
    }
    /**
     * Clears the pending flag. While the flag is set, onOverlayShowClick ignores taps.
     */
    private val delayRunnable by lazy {
        Runnable {
            hasPendingPermission = false
        }
    }
    private val hudLazy by lazy { KProgressHUD.create(this) }
    private val previewSize = IntArray(2)
    private val lazyC by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Orientation is passed on unchanged, including ORIENTATION_UNKNOWN (-1) when the
                // device lies flat.
                CameraSource.getInstance().onOrientationChanged(orientation)
            }
        }
    }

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

    private fun onRetakeClick(view: View) {
        ReporterUtil.clickRetakePhoto()
        onBackPressed()
    }

    private fun onVipEntryClick(view: View) {
        ReporterUtil.reportEvent("mine.vip.CK")
        ActivityUtils.startActivity(PersonCenterActivity::class.java)
    }

    private fun onShareClick(view: View) {
        ReporterUtil.clickShare()
        runCatching {
            lifecycleScope.launch {
                // The rotation is read before the coroutine suspends, so the saved image uses the
                // orientation at the time of the tap.
                val rotation = binding.watermarkRoot.rotationType
                val snapshot = AppManager.createSnapshotPath(this@MainActivity, false)
                // 使用suspendCoroutine挂起当前协程, 等待结果
                suspendCoroutine { cont ->
                    ScreenshotHelper.doSnapshotInMain(view, cont)
                }
                // 使用withContext切换线程
                withContext(Dispatchers.IO) {
                    // The file is written on the IO dispatcher only after the snapshot callback
                    // resumes, and sharing starts only after the write returns.
                    ImageSaver.save(snapshot.path, rotation)
                }
                // 切换回主线程, 分享拍摄的结果
                ShareHelper.shareCapturedImage(this@MainActivity, snapshot)
            }
        }
    }


    /**
     * invokeOnCompletion runs on any outcome, including the early return and cancellation, so the
     * view is always made clickable again.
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
                // A null ad result means no ad is shown, so the photo is saved right away. Both
                // paths call doSave exactly once.
                doSave()
                return@launch
            }
            // 等待用户点击广告的“X”按钮之后再保存照片
            adResult.waitClose(this@MainActivity, lifecycle)
            // 保存照片
            doSave()
        }.invokeOnCompletion {
            // 协程结束时, 取消按钮的禁用状态
            view.isClickable = true
        }
    }

    private fun onRecordClick(view: View) {
        // 点击后禁用按钮, 防止重复点击
        view.isClickable = false
        // 调用挂起函数保存相片
        lifecycleScope.launch {
            val imagePath: String? = saveImage(RecordPlugin.getRotateType())
            // 用户无此权限, 直接返回
            if (!checkPermission()) {
                // 取消按钮的禁用状态
                view.isClickable = true
                return@launch
            }

            // The preview opens only for a non-null, non-empty path.
            if (!imagePath.isNullOrEmpty()) {
                // 启动图片预览界面
                PreviewActivity.startActivity(this@MainActivity, imagePath)
            }
        }
    }

    private fun onNoOpClick(view: View) {}

    private fun onLocationRefreshClick(view: View) {
        // The overlay is hidden before the loading popup appears, so the two never show together.
        binding.locationViewGroup.visibility = View.GONE
        val context = view.context
        // When GPS is off, a toast is shown, but the refresh still goes ahead.
        if (!CheckInDrawable.isGpsEnabled(context)) {
            ToastUtils.showLong("为了定位精确度，请前往设置打开gps定位")
        }
        val loadingView = LoadingView(this)
        loadingView.setLoadTitle("刷新定位...")
        loadingView.loadIcon
        PopupHelper.showPopupNoOverlay(loadingView)
        lifecycleScope.launch {
            RefreshLocationCoroutine(this@MainActivity, loadingView)
        }
    }

    private fun onTimeRefreshClick(view: View) {
        binding.locationViewGroup.visibility = View.GONE
        val loadingView = LoadingView(this)
        loadingView.setLoadTitle("刷新时间...")
        loadingView.loadIcon
        PopupHelper.showPopupNoOverlay(loadingView)
        // 2 * 1000 ms keeps the loading popup up for 2 seconds.
        handler.postDelayed(HideLoadingRunnable(loadingView), (2 * 1000).toLong())
    }

    private fun onOverlayShowClick(view: View) {
        // The overlay stays hidden while a permission request is pending.
        if (hasPendingPermission) {
            return
        }
        binding.locationViewGroup.visibility = View.VISIBLE
    }

    // 切换前后摄像头的预览
    private fun onCameraSwitchClick(view: View) {
        ReporterUtil.clickCameraSwitch()
        CameraManager.toggleCamera(true, this)
        binding.cameraScale.switchCamera()
    }

    // 点击闪光灯图片的回调
    private fun onFlashClick(activityBinding: ActivityMainBinding, view: View) {
        ReporterUtil.clickFlashLight()
        activityBinding.optionView.performAction(101)
    }

    // 点击设置的回调
    private fun onSettingClick(activityBinding: ActivityMainBinding, view: View) {
        ReporterUtil.clickSetting()
        activityBinding.optionView.performAction(100)
    }

    private fun openWebPage(config: JSONObject, view: View) {
        // getString throws JSONException if the "url" key is missing.
        val url = config.getString("url")
        WebActivity.Launcher.start(this, url)
    }

    // 结束录制
    private fun finishVideoRecord(activityBinding: ActivityMainBinding) {
        // The HUD is hidden before the layout update and before the preview screen opens.
        showHud(false)
        LRManager.onLayoutChanged(activityBinding.dragView)
        // 启动视频预览界面
        VideoPreviewActivity.start(
            this@MainActivity,
            RecordController.getVideoPath(),
            activityBinding.dragView.rotationType,
        )
    }

}
