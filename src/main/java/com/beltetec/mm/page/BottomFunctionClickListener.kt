/*
 * Handles a tap on the bottom capture button: in the normal orientation it starts a photo
 * countdown, and in the reversed-landscape state it either stops an active recording or starts a
 * capture.
 */
package com.beltetec.mm.page

import android.view.View
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.ReporterUtil

internal class BottomFunctionClickListener(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (CameraManager.isNormalOrientation) {
            ReporterUtil.takePhoto()
            binding.ivTakeCamera.isClickable = false
            CameraManager.setOrientation(0)
            activity.scheduleCountDown()
        }
        if (CameraManager.isLandscapeReverse()) {
            // A tap while recording only stops the recording; the return skips starting a new
            // capture and reporting the event.
            if (RecordController.isRecording()) {
                activity.stopVideoRecord(binding)
                return
            }
            activity.doTake()
            ReporterUtil.reportEvent("home.video.paizhao.CK")
        }
    }
}
