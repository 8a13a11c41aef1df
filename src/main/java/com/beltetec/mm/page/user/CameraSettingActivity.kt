/*
 * Settings screen that binds the camera switches and the week mode choice to CameraSettings,
 * writing each change back as soon as the user makes it. The resolution and video rows open their
 * own activities, and onResume rereads the chosen values so the labels show edits made there. The
 * week mode in effect at construction is kept so onDestroy can refresh watermarks only when it
 * changed. onHiddenTestTap counts rapid taps to flip the environment flag.
 */
package com.beltetec.mm.page.user

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityCameraSettingsBinding
import com.beltetec.mm.page.ResolutionPresets
import com.beltetec.mm.page.ResolutionRatioActivity
import com.beltetec.mm.page.VideoSizeActivity
import com.beltetec.mm.watermark.WaterMarkManager

class CameraSettingActivity : BaseActivity() {

    lateinit var viewBinding: ActivityCameraSettingsBinding

    /**
     * Captured once when the activity object is created and compared in onDestroy. Switching 0,
     * then 1, then back to 0 before leaving leaves the two equal, so no refresh happens.
     */
    val initialMode = CameraSettings.weekMode

    /**
     * -1 means no tap has been recorded yet, so the first tap is counted without a time check.
     */
    var lastTapTime = -1L
    var tapCount = 0

    override fun bindingRoot(): View {
        viewBinding = ActivityCameraSettingsBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun initData() {
    }

    override fun initView() {
        viewBinding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.ibNoMark.isChecked = CameraSettings.takeNoMark
        viewBinding.ibRevert.isChecked = CameraSettings.isRevertCamera
        // The mapping is inverted: the switch is checked when auto capture is off, and its
        // listener writes the negation back.
        viewBinding.ibAuto.isChecked = !CameraSettings.isAutoCapture()
        // Exactly one marker shows when weekMode is 0 or 1. Any other stored value hides both.
        viewBinding.weekMode0.visibility =
            if (CameraSettings.weekMode == 0) View.VISIBLE else View.INVISIBLE
        viewBinding.weekMode1.visibility =
            if (CameraSettings.weekMode == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.weekMode0Group.setOnClickListener {
            CameraSettings.weekMode = 0
            viewBinding.weekMode0.visibility =
                if (CameraSettings.weekMode == 0) View.VISIBLE else View.INVISIBLE
            viewBinding.weekMode1.visibility =
                if (CameraSettings.weekMode == 1) View.VISIBLE else View.INVISIBLE
        }
        viewBinding.weekMode1Group.setOnClickListener {
            CameraSettings.weekMode = 1
            viewBinding.weekMode0.visibility =
                if (CameraSettings.weekMode == 0) View.VISIBLE else View.INVISIBLE
            viewBinding.weekMode1.visibility =
                if (CameraSettings.weekMode == 1) View.VISIBLE else View.INVISIBLE
        }
        viewBinding.viewResolution.setOnClickListener {
            ActivityUtils.startActivity(ResolutionRatioActivity::class.java)
        }
        viewBinding.viewVideo.setOnClickListener {
            ActivityUtils.startActivity(VideoSizeActivity::class.java)
        }
        viewBinding.ibNoMark.setOnCheckedChangeListener { buttonView, isChecked ->
            CameraSettings.takeNoMark = isChecked
        }
        viewBinding.ibAuto.setOnCheckedChangeListener { buttonView, isChecked ->
            CameraSettings.setAutoCapture(!isChecked)
        }
        viewBinding.ibRevert.setOnCheckedChangeListener { buttonView, isChecked ->
            CameraSettings.setRevertCamera(isChecked)
        }
        setupListeners()
    }

    override fun onDestroy() {
        if (initialMode != CameraSettings.weekMode) {
            WaterMarkManager.refresh()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val resolutionPresetModel =
            ResolutionPresets.presets.find { it.id == CameraSettings.resolutionRatio }
                ?: ResolutionPresets.presets[0]
        viewBinding.resolutionValue.text =
            "${resolutionPresetModel.title}: ${resolutionPresetModel.subtitle}"
        viewBinding.videoValue.text =
            "${CameraSettings.getVideoRatioOrDefault()}P"
    }

    fun setupListeners() {

    }

    /** Five quick taps toggle between the test and the production environment. */
    fun onHiddenTestTap(view: View) {
        val now = System.currentTimeMillis()
        // A gap of 400 ms or more restarts the count at 1, and quicker taps add one. Taps at 0,
        // 200, 400, 600 and 800 ms reach 5 and toggle, while a pause starts over.
        if (lastTapTime != -1L && now - lastTapTime >= 400L) {
            lastTapTime = now
            tapCount = 1
        } else {
            lastTapTime = now
            tapCount += 1
        }
        if (tapCount == 5) {
            // The new test-mode value is the negation of isRestrictedMode, and the toast reads
            // isRestrictedMode afterwards. tapCount returns to 0, so five more taps are needed to
            // toggle again.
            CameraSettings.setIsTestMode(!CameraSettings.isRestrictedMode)
            ToastUtils.showLong(if (CameraSettings.isRestrictedMode) "测试环境" else "正式环境")
            tapCount = 0
        }
    }
}
