/*
 * Reacts to choices made in OptionView. Light positions update the light icon and set the camera's
 * flash or torch mode. The frame action cycles the aspect ratio and rebuilds the preview. Other
 * positions report clicks or open the settings, tutorial, customer service or edit screens. The
 * activity and CameraManager each hold the aspect ratio, and this code keeps the two in step.
 */
package com.beltetec.mm.page

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.lowerright.EditLowerRightActivity
import com.beltetec.mm.page.user.CameraSettingActivity
import com.beltetec.mm.page.user.CustomerServiceHelper
import com.beltetec.mm.page.user.UseCourseActivity
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.widget.OptionView
import android.content.Intent

class MainOptionListener(private val binding: ActivityMainBinding,private val activity: MainActivity
) : OptionView.OptionListener {


    private fun resetPreview(activity: MainActivity) {
        activity.restoreCameraView()
    }

    override fun onOptionSelected(position: Int) {
        if (position in OptionView.LIGHT_OFF..OptionView.LIGHT_TORCH) {
            // The icon changes before the mode does, so torchEnabled still shows the old state;
            // choosing torch while it is on turns it off, so the first icon is shown.
            if (CameraManager.torchEnabled && position == OptionView.LIGHT_TORCH) {
                binding.ivLight.setImageResource(OptionView.lightIcons[0])
            } else {
                // lightIcons is indexed from LIGHT_OFF, so the light positions must be consecutive
                // and in the same order as the icons.
                binding.ivLight.setImageResource(OptionView.lightIcons[position - OptionView.LIGHT_OFF])
            }
        }
        when (position) {
            OptionView.PHOTO_FRAME_ACTION -> {
                //切换画幅比例：4:3 -> 16:9 -> 1:1 -> 4:3
                if (CameraManager.isLandscapeReverse()) {
                    ToastUtils.showShort("视频录制比例不可切换")
                    return
                }
                when (activity.aspectRatio) {
                    AspectRatio.FOUR_THREE -> {
                        ReporterUtil.takePhoto916()
                        activity.aspectRatio = AspectRatio.SIXTEEN_NINE
                    }
                    AspectRatio.SIXTEEN_NINE -> {
                        activity.aspectRatio = AspectRatio.ONE_ONE
                    }
                    AspectRatio.ONE_ONE -> {
                        ReporterUtil.takePhoto43()
                        activity.aspectRatio = AspectRatio.FOUR_THREE
                    }
                }
                // CameraManager gets the new ratio before the preview is rebuilt on the UI thread.
                CameraManager.aspectRatio = activity.aspectRatio
                activity.runOnUiThread { resetPreview(activity) }
            }
            OptionView.TIMER_ACTION -> if (CameraManager.isLandscapeReverse()) {
                ToastUtils.showShort("视频不支持延时拍摄")
            } else {
                ReporterUtil.clickDelayTakePhoto()
            }

            // Positions 2 and 3 are literal values; if an OptionView constant shares either value,
            // the first matching branch is the one that runs.
            2 -> ActivityUtils.startActivity(EditLowerRightActivity::class.java)
            3 -> {
                //客服
                ReporterUtil.clickCustomerService()
                CustomerServiceHelper.openCustomerService(activity)
            }
            OptionView.LIGHT_OFF -> {
                CameraManager.setFlashAndTorch(2)
            }
            OptionView.LIGHT_AUTO -> {
                CameraManager.setFlashAndTorch(0)
            }
            OptionView.LIGHT_ON -> {
                CameraManager.setFlashAndTorch(1)
            }
            OptionView.LIGHT_TORCH -> {
                ReporterUtil.clickFlashLightAlways()
                // Torch works as a toggle: if it is already on, mode 2, the same value LIGHT_OFF
                // uses, turns it off; otherwise mode 1 is set with the extra true flag.
                if (CameraManager.torchEnabled) {
                    CameraManager.setFlashAndTorch(2)
                } else {
                    CameraManager.setFlashAndTorch(1, true)
                }
            }
            OptionView.CAMERA_SETTING_ACTION -> {
                activity.startActivity(Intent(activity.context, CameraSettingActivity::class.java))
            }

            OptionView.TUTORIAL_ACTION -> {
                UseCourseActivity.start(activity)
            }
        }
    }
}
