/*
 * Switches the capture screen to video mode. Camera permission, then microphone permission, must
 * be held; each missing one gets a confirm dialog and then a system request, and refusing either
 * returns before any UI change.
 */
package com.beltetec.mm.page

import android.Manifest
import android.view.View
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.wms.pop.CenterConfirmPop
import permission.PermissionHelper

private suspend fun MainActivity.switchTakeType(binding: ActivityMainBinding) {
    if (!PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
        // The system request is made only when the dialog returns true, and a null dialog result
        // counts as a refusal.
        if (CenterConfirmPop(this, "提示", "允许我们使用相机以便您可以拍摄和分享照片和视频", "算了吧", "同意授权").showWithResult(false) != true || requestPermission(this, Manifest.permission.CAMERA) != true) {
            return
        }
    }

    if (!PermissionHelper.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
        if (CenterConfirmPop(this, "提示", "我们需要访问您的麦克风以录制音频相关功能", "算了吧", "同意授权").showWithResult(false) != true || requestPermission(this, Manifest.permission.RECORD_AUDIO) != true) {
            return
        }
    }

    ReporterUtil.reportEvent("home.video.IM")
    binding.tvTakePhoto.setSelected(false)
    binding.tvTakeVideo.setSelected(true)
    // Scrolls the tab strip so the centre of the video tab lines up with the centre of the strip;
    // for example, width 1000, tab left 600 and tab width 100 give scrollX 150.
    binding.takeContainerRl.scrollX = -(binding.takeContainerRl.width / 2 - binding.tvTakeVideo.left - binding.tvTakeVideo.width / 2)
    binding.ivTakeCamera.setContentDescription("")
    binding.ivTakeCamera.clearColorFilter()
    binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot_video)
    CameraManager.setOrientation(3)
    loadPreviewImage()
    this.binding.viewFinder.visibility = View.GONE
    this.binding.cameraOnTextureSurfaceView.visibility = View.VISIBLE
    restoreCameraView()
    this.binding.optionView.refreshMenu()
    applyMarkerStyle(0.95f, "#F2ffffff")
    this.binding.cameraScale.cancelNow()
}
