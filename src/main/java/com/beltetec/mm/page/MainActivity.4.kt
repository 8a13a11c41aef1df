package com.beltetec.mm.page

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.HttpCallback
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.gyf.immersionbar.ktx.immersionBar
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfoNewResponse
import com.beltetec.mm.config.AppSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.splash.SplashAdHelper
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.kaopiz.kprogresshud.KProgressHUD
import http.HttpHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionHelper

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    // ============ View Binding ============
    internal lateinit var binding: ActivityMainBinding

    // ============ 状态标志 ============
    private var hasPendingPermission = false
    private var hasPendingWrite = false

    private var tempFile: File? = null

    private var isCameraOn = false

    private var animator: ObjectAnimator? = null

    private var aspectRatio: AspectRatio = AspectRatio.FOUR_THREE
    private var selectedIndex = -1
    private val viewModel: HomeViewModel by viewModels()
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                AppSettings.setDenyCamera(false)
                initCamera()
            } else {
                CameraManager.setPendingTake(null)
            }
        }
    private val backCallbackLazy = lazy {
        // Starts disabled, so the back press does not call exitRecord until this callback is
        // enabled.
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                exitRecord()
            }
        }
    }

    /**
     * Creating the HUD also shows it, so whichever compress state first reads this value puts the
     * HUD on screen.
     */
    val hudLazy = lazy {
        KProgressHUD.create(this).setLabel("视频处理中...").show()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private val previewSize: IntArray = IntArray(2)

    override fun initData(savedInstanceState: Bundle?) {
        initialize()
        setupViews()
        setupObservers()
    }

    override fun bindingRoot(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.tvTakePhoto.isSelected = true
        //将TakeContainerRl和ivCenter设置成宽高相等
        val takeContainerRl = binding
            .takeContainerRl
        // Runs once before the first draw, so the width is measured. Setting the height to the
        // width makes the container square, and the bottom margin grows by the height it had
        // before this change.
        takeContainerRl.doOnPreDraw {
            //修改高度
            val params = takeContainerRl.layoutParams as ViewGroup.MarginLayoutParams
            params.height = takeContainerRl.width
            params.bottomMargin += (takeContainerRl.height)
            takeContainerRl.layoutParams = params
            // Gives ivCenter the same side length, so it stays square along with the container.
            binding.ivCenter.layoutParams = binding.ivCenter.layoutParams.apply {
                height = takeContainerRl.width
            }
        }
        val rootView = binding.root
        // Splash setup waits until the root has been measured, so the preview views it receives
        // already have their sizes.
        rootView.doOnPreDraw {
            SplashAdHelper.instance.init(this)
            SplashAdHelper.instance.setTransformView(binding.transformedView)
            SplashAdHelper.setPreview(
                binding.clPreview,
                binding.clContentContainer,
                binding.cameraOnTextureSurfaceView
            )
        }
        return rootView
    }

    private suspend fun initImagePreview() {
        val hud = KProgressHUD.create(this)
            .setLabel("处理中...")
            .show()
        runCatching {
            // If creating the photo throws or returns null, the block ends early. The HUD is still
            // dismissed below because that call sits outside runCatching.
            val bitmap = runCatching { createMarkPhoto(false) }.getOrNull() ?: return@runCatching
            // Only one temp file is kept: the previous one is deleted before a new name, based on
            // the current milliseconds, is chosen.
            if (tempFile?.exists() == true) {
                tempFile?.delete()
            }
            tempFile = File(cacheDir, "${System.currentTimeMillis()}.jpg")
            withContext(Dispatchers.IO) {
                // JPEG at quality 100 is written on the IO dispatcher. The bitmap is set on the
                // view only after the write returns.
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
            statusBarAlpha(0f)
            navigationBarColor(R.color.bg_navigation)
            statusBarDarkFont(false)
        }
    }

    private fun setupViews() = binding.run {
        setupListeners(this)
        initClickListeners(this)
        initMoreClickListeners(this)
        bindTakeTypeButtons(this)

        clPreview.setOnClickListener {
            onNoOpClick(it)
        }
        cameraOnTextureSurfaceView.holder.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                CameraManager.startRecordingPreview(
                    mainHandler,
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
        dragView.dragState.observe(this@MainActivity) { state ->
            when {
                state.isDragging -> {
                    // Both branches use the same mapping: alpha 0.25 gives a background progress
                    // of 0.75.
                    binding.viewBg.progress = 1f - state.alpha
                }

                state.isStopped() -> {
                    binding.viewBg.progress = 1f - state.alpha
                }
            }
        }
        enableBackCallback()
    }

    private fun setupObservers() {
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
        RecordController.bindToOwner(this)
    }

    /**
     *     检查存储权限并初始化摄像头
     */
    private fun checkStoragePermission() {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        val hasPermission = PermissionHelper.isGranted(this, permission)
        // The camera starts if storage read access is granted, or if the user has already agreed
        // to read and write access.
        if (hasPermission || AppSettings.isAgreeReadWritePermission()) {
            initCamera()
        }
    }

    /**
     *     启动开屏广告
     */
    private fun openSplash() {
        SplashAdHelper.instance.tryShowAd(this)
    }

    /**
     * 登录
     */
    private fun handleLogin(s: String?) {
        if (s.isNullOrEmpty()) {
            ToastUtils.showLong("登录失败")
            return
        }
        // A body that is not valid JSON, or any exception thrown while sending the request, is
        // dropped here without a message.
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
        // A failure to show the HUD must not stop the login request.
        runCatching {
            progressHud.show()
        }
        // Device identifiers are written into the caller's object and replace any values already
        // under these keys.
        json.put("equipmentCode", UserManager.equipmentCode)
        json.put("imei_md5", UserManager.imeiMd5)
        json.put("oaid", UserManager.oaid)
        json.put("android_id_md5", UserManager.androidIdMd5)
        json.put("ip", UserManager.ipAddress)
        HttpHelper.post(ApiUrls.getUrl("/v2/account/appLogin"), json, null, object : HttpCallback<UserInfoNewResponse?>() {
            override fun onSuccess(result: UserInfoNewResponse?) {
                // Results go through lifecycleScope, so they are not handled once the activity is
                // destroyed.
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

    private fun updateModeViews() {
        when {
            // State 1 resets the recorder and restores the photo-taking controls. For users who
            // are not VIP, the VIP sign copies the visibility of tvLocation.
            RecordController.getState() == 1 -> {
                RecordController.reset()
                binding.recordGroup.hideView()
                binding.takeGroup.showView()
                if (UserManager.isVip()) {
                    binding.ivVipSign.hideView()
                } else {
                    binding.ivVipSign.visibility = binding.tvLocation.visibility
                }
                binding.takeContainerRl.visibility = View.VISIBLE
                binding.ivLeft.visibility = View.VISIBLE
                binding.ivCenter.visibility = View.VISIBLE
            }
        }
        // The state is read again after any reset above, so recording is re-enabled whenever it
        // now reports 0.
        if (RecordController.getState() == 0) {
            RecordController.setEnabled(true)
        }
    }

    /**
     *  更新水印UI
     */
    fun updateWaterMark(watermarkData: WaterMarkModel?) {
        val locationItem =
            watermarkData?.items?.firstOrNull { it.type == 24 && it.isSwitch }
        if (locationItem == null) {
            binding.photoView.setPhotoLine(null)
            return
        }
        val photoLineValue = locationItem.photoLineValue
        // An item that is switched on but has no photo line entries is turned off, cleared and
        // saved, so later loads skip it.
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
        val isDeny = AppSettings.isDenyCamera()
        // After a remembered denial, with no grant and no request asked for, only the
        // no-permission view is shown and nothing is asked of the user.
        if (isDeny && !PermissionHelper.isGranted(context, Manifest.permission.CAMERA) && !needRequest) {
            binding.noPermission.showView()
            callback(false)
            return
        }
        if (PermissionHelper.isGranted(this@MainActivity, Manifest.permission.CAMERA)) {
            // The callback runs before the camera provider is bound.
            callback(true)
            binding.noPermission.hideView()
            AppSettings.setDenyCamera(false)
            CameraManager.initCameraProvider(
                this@MainActivity,
                binding.viewFinder.surfaceProvider
            )
            return
        }
        // 申请相机权限
        PermissionHelper
            .with(this@MainActivity)
            .permission(Manifest.permission.CAMERA)
            .request { _, all, _ ->
                if (all.size == 1) {
                    callback(true)
                }
            }
    }

}
