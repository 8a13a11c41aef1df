/*
 * Maps device tilt to a Surface rotation value and applies it to the countdown, preview image,
 * drag view, scale view and camera. After the first reading, only angles near a quarter turn
 * change the value, and other angles keep the last one.
 */
package com.beltetec.mm.page

import android.view.OrientationEventListener
import android.view.Surface
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.page.video.RecordController

class OrientationListener(private val activity: MainActivity) : OrientationEventListener(activity) {

    var lastOrientation = -1

    override fun onOrientationChanged(orientation: Int) {
        if (lastOrientation == -1) {
            // First reading, e.g. 100 degrees: it is inside 45..314 and below 135, so the result
            // is ROTATION_270; an unknown reading of -1 falls to ROTATION_0.
            lastOrientation = when (orientation) {
                in 45..314 -> {
                    when {
                        orientation >= 225 -> Surface.ROTATION_90
                        orientation < 135 -> Surface.ROTATION_270
                        else -> Surface.ROTATION_180
                    }
                }

                else -> Surface.ROTATION_0
            }
        } else {
            lastOrientation = when (orientation) {
                in 0..20, in 340..360 -> Surface.ROTATION_0
                in 70..110 -> Surface.ROTATION_270
                in 160..200 -> Surface.ROTATION_180
                in 250..290 -> Surface.ROTATION_90
                else -> lastOrientation
            }
        }
        val binding = activity.binding
        // Surface rotations run from 0 to 3, so ROTATION_90 (1) gives 90 degrees.
        val rotation = 90f * lastOrientation
        binding.viewCountdown.setRotation(rotation)

        activity.rotateImage(rotation)

        // Only a change in the drag view's rotation type updates the drag view and the camera;
        // while recording, the drag view is not rotated.
        if (binding.dragView.rotationType != lastOrientation) {
            activity.runOnUiThread { applyRotation(binding, rotation) }
            CameraManager.setRotation(lastOrientation)
        }
        binding.cameraScale.setViewRotation(rotation)
    }

    companion object {
        private fun applyRotation(binding: ActivityMainBinding, rotation: Float) {
            if (!RecordController.isRecording()) {
                binding.dragView.setRotation(rotation)
            }
        }
    }
}
