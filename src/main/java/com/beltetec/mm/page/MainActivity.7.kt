package com.beltetec.mm.page

import android.Manifest
import android.os.Bundle
import android.view.Surface
import android.view.View
import androidx.lifecycle.Observer
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.App
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRView
import com.beltetec.mm.page.guide.GuideIntroController
import com.beltetec.mm.page.guide.GuideStep
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.page.user.UseCourseActivity
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.utils.LiveDataBinder
import helper.ActivityHelper
import permission.PermissionUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object

    private lateinit var binding: ActivityMainBinding

    private lateinit var imageFile: File
    private var tempFile: File? = null

    private var aspectRatio = AspectRatio.FOUR_THREE

    private val previewSize = IntArray(2)

    private var hasPendingPermission = false

    // set in onResume, cleared in onPause
    private var hasPendingWrite = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays true from onCreate until onDestroy clears it.
        MainActivityState.setActive(true)
        MarkerMarketPop.observeTrigger(this)

        binding.photoView.onHostCreate()
        ActivityHelper.attach(this, true)

        // The mark view is only added when the factory returns one, but state restore and model
        // apply run for every emission.
        WaterMarkManager.getWaterMarkLiveData().observe(this) { model: WaterMarkModel ->
            WaterMarkFactory.createWaterMarkView(this, binding.dragView, model)?.let {
                binding.ivMarkBg.update()
                binding.dragView.addMarkView(it)
            }
            restoreState()
            applyWaterMarkModel(model)
        }
        //监听WMS滚动,会出现布局跟随
        LiveDataBinder.observe(MarkerMarketPop.getScrollYLiveData(), this, Observer<Int> {
            // Skip until a mark has a laid-out bottom; otherwise the offsets below would be
            // computed against nothing.
            if (binding.dragView.getLayoutMarkBottom()<1){
                return@Observer
            }
            // previewSize is reused as the out array, so index 1 holds dragView's y in the window.
            binding.dragView.getLocationInWindow(previewSize)
            if (it != 0) {
                // The mark's temporary bottom is kept 10dp above the scrolled edge, measured from
                // dragView's top in window coordinates.
                binding.dragView.setTempMarkBottom(
                    binding.root.height - it - previewSize[1] - dpToPx(
                        App.getContext(), 10
                    )
                )
                // When the scroll exceeds the slack below dragView, the excess becomes bottom
                // padding. With root height 2000, dragView top 200 and height 1500, the slack is
                // 300, so a scroll of 400 gives 100 px of padding.
                if (it>(binding.root.height-previewSize[1]-binding.dragView.height)){
                    binding.dragView.setPadding(
                        binding.dragView.paddingLeft,
                        binding.dragView.paddingTop,
                        binding.dragView.paddingRight,
                        (it -(binding.root.height-previewSize[1]-binding.dragView.height))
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
                // A scroll of 0 clears the temporary bottom and padding, and forces a relayout so
                // the mark returns to its normal place.
                binding.dragView.setTempMarkBottom(0)
                binding.dragView.setPadding(
                    binding.dragView.paddingLeft,
                    binding.dragView.paddingTop,
                    binding.dragView.paddingRight,0)
                binding.dragView.requestLayout()
            }
        })
        // The lower-right view enters video mode only when the orientation value is 3. The safe
        // cast skips children that are not LRView.
        CameraManager.getOrientationLive().observe(this) { orientation ->
            ((binding.dragView.getLowerRightContainer().getChildView() as? LRView)?.setInVideoMode(
                orientation == 3
            ))
        }
        AccountHelper.checkThirdBind(this)
        UserManager.bindPushAlias()
        openSplash()
        checkLoginState()
    }

    override fun onDestroy() {
        MainActivityState.setActive(false)
        RecordController.release()
        binding.photoView.onHostDestroy()
        // A failed delete, or an unset imageFile, is swallowed so the callback reset and
        // super.onDestroy still run. tempFile is deleted first.
        kotlin.runCatching {
            tempFile?.delete()
            imageFile.delete()
        }
        RecordController.setCallback(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        updateModeViews()
        binding.photoView.onHostPause()
        hasPendingWrite = false
    }

    override fun onResume() {
        super.onResume()
        binding.photoView.onHostResume()
        hasPendingWrite = true
        binding.ivTakeCamera.isClickable = true
        binding.cameraScale.reset()
        // Capturing is only reset when the camera permission is held and the camera has not
        // finished binding.
        if (PermissionUtil.isGranted(this, Manifest.permission.CAMERA) && !CameraManager.getBindingComplete()) {
            setCapturing(false)
        }
        // The preset rebind happens only in ROTATION_0.
        if (CameraManager.getOrientation() == Surface.ROTATION_0) {
            CameraManager.rebindIfPresetChanged(binding.viewFinder.surfaceProvider, this)
        }

        if (UserManager.isVip()) {
            hideView(binding.ivVipSign)
        } else {
            // For non-VIP users the sign follows tvLocation's visibility.
            binding.ivVipSign.visibility = binding.tvLocation.visibility
        }
        if (AppOnlineConfig.getIsSaleEnabled()) {
            showView(binding.mainInviteMoney)
        } else {
            invisibleView(binding.mainInviteMoney)
        }
    }

    fun setupListeners(binding: ActivityMainBinding) {
        binding.ivSwitch.setOnClickListener { onCameraSwitchClick(it) }
        binding.ivLight.setOnClickListener { onFlashClick(it) }
        binding.ivOption.setOnClickListener { onSettingClick(it) }
        binding.tvHowto.setDebouncedClickListener {
            UseCourseActivity.start(this)
        }
        binding.optionView.setListener(OptionSelectListener(binding, this))
        binding.dragView.onFocusCameraTrigger = FocusCameraTrigger(binding, scope = this)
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
                    dpToPx(App.getContext(), 60)
                )
            )
            addStep(
                GuideStep(
                    binding.dragView.getLowerRightContainer(),
                    "点击添加【右下角】防伪水印",
                    dpToPx(App.getContext(), 40)
                )
            )

            // The how-to step is added only when that view is visible, so the guide never points
            // at a hidden target.
            if (binding.tvHowto.visibility == View.VISIBLE) {
                addStep(GuideStep(binding.tvHowto, "如果不会修改水印,就看看使用教程吧"))
            }
            setOnDismiss { onDismiss() }
        }.start()
    }

    fun restoreCameraView() {
        // Any orientation other than ROTATION_0 forces 16:9, ignoring the chosen aspectRatio.
        val ratio = if (CameraManager.getOrientation() == Surface.ROTATION_0) aspectRatio
        else AspectRatio.SIXTEEN_NINE
        binding.helper.setDisplayRatio(ratio)
        binding.root.requestLayout()
    }

    fun updateVipTips() {
        if (UserManager.isVip()) {
            invisibleView(binding.tvTips)
        } else {
            showView(binding.tvTips)
            binding.tvTips.text = "*新用户可以免费拍照${CameraSettings.getFreeCount()}次"
        }
        showView(binding.clPreview)
    }

}
