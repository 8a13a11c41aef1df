package com.beltetec.mm.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.R
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.AppSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.pop.CenterConfirmPop
import com.beltetec.wms.qrmap.QRCodeManager
import d5.s0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {
    private lateinit var imageFile: File
    private val viewModel: MainViewModel by viewModels()
    private var tempFile: File? = null
    var hasPendingPermission = false
    private lateinit var binding: ActivityMainBinding

    private var isCameraOn = false
    private var animator: ObjectAnimator? = null

    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Only a grant sets the flag; a refusal leaves its previous value.
            hasPendingPermission = true
        }
    }
    private var aspectRatio = AspectRatio.FOUR_THREE

    private var selectedIndex = -1
    private var isFlashOn = false

    private val previewSize = intArrayOf(0, 0)

    fun clearPreviewState() {
        QRCodeManager.regenerateId()

        WaterMarkManager.currentModel?.let { selectedMark ->
            runCatching {
                // Example: a value of ["A","007"] becomes ["A","8"], since the last entry is
                // parsed as an Int and incremented. A non-numeric or missing last entry, or a
                // value that is not a list, throws and is logged by onFailure.
                if (selectedMark.moduleId == 8 || selectedMark.moduleId == 9 || selectedMark.moduleId == 115) {
                    // 编号类水印：取已开启的编号项，末位数字自增
                    val marks = selectedMark.items?.firstOrNull { it.type == 5 && it.isSwitch }
                    marks?.let {
                        // An empty value is seeded from GlobalData.mywatermarkNumber before the
                        // increment.
                        if (it.value.toString().isEmpty()) {
                            it.value = GlobalData.mywatermarkNumber
                        }
                        val mark0 = it.value as MutableList<String>
                        val ssss = (mark0.last().toInt() + 1).toString()
                        mark0[mark0.size - 1] = ssss
                        it.value = mark0
                        // Saving and resetState happen only after a successful increment; any
                        // exception above skips both.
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
        // Re-entry guard: while an earlier launch is still waiting on the pop or the toggle
        // callback, further calls return at once.
        if (isCameraOn) return
        isCameraOn = true
        lifecycleScope.launch {
            if (s0_2.j(this@MainActivity, "android.permission.CAMERA")) {
                toggleState()

                LatLngProvider.requestLocation(this@MainActivity, force)
                return@launch
            }
            // Without force, a stored denial or an isOppoOrSamsung device shows the placeholder
            // instead of the pop. force bypasses both checks.
            if (AppSettings.isDenyCamera && !force) {
                binding.noPermission.showView()
                return@launch
            }
            if (!force && !AppSettings.isDenyCamera && AppSettings.isOppoOrSamsung()) {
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

            // true falls through to the request below. false stores the denial, so later unforced
            // calls skip the pop. null shows the placeholder without storing anything, so the pop
            // can appear again.
            when (popView.showAndAwait<Boolean>()) {
                true -> {
                }
                false -> {
                    AppSettings.isDenyCamera = true
                    binding.noPermission.showView()
                    return@launch
                }

                null -> {
                    binding.noPermission.showView()
                    return@launch
                }
            }

            // Suspends until toggleState delivers its result. The callback must fire exactly once:
            // a second resume throws, and with none the coroutine never finishes and isCameraOn
            // stays true.
            val isGrantedCamera = suspendCoroutine<Boolean> { cont ->
                toggleState(true) { cont.resume(it) }
            }

            if (isGrantedCamera) {
                LatLngProvider.requestLocation(this@MainActivity, force)
            }
        }.invokeOnCompletion {
            // Runs on normal completion, on each early return and on cancellation, so the guard
            // flag is always cleared and a later startPreview call can go ahead.
            isCameraOn = false
        }
    }

    fun refreshBanner() {
        val content = AppOnlineConfig.getMainTopAdConfig()
        if (content == null) {
            binding.adView.visibility = View.GONE
            return
        }
        // The banner shows only when the config has an icon and no url. A null config or any other
        // shape hides it.
        if (content.has("icon") && !content.has("url")) {
            binding.adView.visibility = View.VISIBLE
            val rr = Glide.with(this).load(content.optString("icon"))
            rr.into(binding.adView)
            binding.adView.setOnClickListener {
                openWebPage(content, it)
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    fun stopVideoRecord(binding: ActivityMainBinding) {
        showToast("停止录制")
        RecordController.stopRecord()
        binding.ivTakeCamera.clearColorFilter()
        binding.ivTakeCamera.contentDescription = ""
        binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot_video)
        binding.recordGroup.hideView()
        binding.takeGroup.showView()
        if (UserManager.isVip()) binding.ivVipSign.hideView()
        else binding.ivVipSign.visibility = binding.tvLocation.visibility
        binding.clCameraMore.setBackgroundColor(Color.TRANSPARENT)
        binding.takeContainerRl.showView()
        binding.ivOption.visibility = View.VISIBLE
        binding.ivLight.visibility = View.VISIBLE
        binding.ivRecord.setImageResource(R.mipmap.stop)
        binding.tvPause.text = "暂停"

        showHud(true)
        // finishVideoRecord runs 2000 ms later on the UI thread, after the HUD is shown.
        ThreadUtils.runOnUiThreadDelayed({
            finishVideoRecord(binding)
        }, 2000)
    }

    /**
     * 检查VIP访问权限
     */
    fun checkVipAccess(): Boolean {
        if (!viewModel.hasVipAccess()) {
            // 非VIP用户需要跳转VIP购买
            if (UserManager.isLogIn()) {
                // orientation is 0 in photo mode and 1 in video mode, as set by the mode buttons,
                // and picks the purchase type.
                val _type = if (CameraManager.orientation == 0) "paizhao" else "video"
                WebPayActivity.start(this, _type)
            } else {
                val intent = Intent(this, PersonCenterActivity::class.java)
                intent.putExtra("extra", "thirdLoginBuyVIP")
                startActivity(intent)
            }
            // Makes the shutter clickable again so it can be tapped after returning from purchase
            // or login.
            binding.ivTakeCamera.isClickable = true
            return false
        }
        return true
    }


    /**
     * 检查登录状态
     */
    fun checkLoginState() {
        UserManager.isLogIn()
    }

    /**
     * 绑定拍照/摄像切换按钮
     */
    fun switchTakeType(binding: ActivityMainBinding) {
        // 拍照按钮
        binding.tvTakePhoto.setDebouncedClickListener {
            if (!s0_2.j(this, "android.permission.CAMERA")) {
                setRecordingUi(true)
                ToastUtils.showShort("请授予相机权限！")
                return@setDebouncedClickListener
            }
            binding.tvTakePhoto.isSelected = true
            binding.tvTakeVideo.isSelected = false
            // Example: container width 1000, tvTakePhoto left 300, width 100 gives -(500 - 300 -
            // 50) = -150, which puts the photo label under the container's centre.
            binding.takeContainerRl.scrollX =
                -(binding.takeContainerRl.width / 2 - binding.tvTakePhoto.left - binding.tvTakePhoto.width / 2)
            binding.ivTakeCamera.contentDescription = "bottom"
            binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot)
            CameraManager.orientation = 0
            refreshGallery()
            this@MainActivity.binding.viewFinder.visibility = View.VISIBLE
            RecordController.setPhotoMode(true)
            this@MainActivity.binding.cameraOnTextureSurfaceView.visibility = View.GONE
            CameraManager.startPreview(this, this@MainActivity.binding.viewFinder.surfaceProvider)
            restoreState()
            this@MainActivity.binding.optionView.refresh()
            setProgress(0.7f, "#b3ffffff")
            this@MainActivity.binding.cameraScale.reset()
        }
        binding.tvTakeVideo.setDebouncedClickListener {
            // Each check applies only once that permission was denied before. They run in order
            // storage, audio, camera, and the first failure stops the switch with a toast.
            if (AppSettings.isDenyWriteStorage && !s0_2.j(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                s0_2.w(this)
                ToastUtils.showShort("请授予文件读写权限！")
                return@setDebouncedClickListener
            }
            if (AppSettings.isDenyAudio && !s0_2.j(
                    this,
                    "android.permission.RECORD_AUDIO"
                )
            ) {
                s0_2.w(this)
                ToastUtils.showShort("请授予录音权限！")
                return@setDebouncedClickListener
            }
            if (AppSettings.isDenyCamera && !s0_2.j(this, "android.permission.CAMERA")) {
                s0_2.w(this)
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
                CameraManager.orientation = 1
                refreshGallery()
                delay(300)
                binding.cameraScale.show(true)
                binding.optionView.refresh()
                binding.viewFinder.visibility = View.GONE
                RecordController.setPhotoMode(false)
                binding.cameraOnTextureSurfaceView.visibility = View.VISIBLE

                CameraManager.startPreview(this@MainActivity, binding.viewFinder.surfaceProvider)
                setProgress(0.7f, "#33FFFFFF")
            }
        }
    }
}
