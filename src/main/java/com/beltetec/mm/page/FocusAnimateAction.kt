/*
 * Runs when the focus indicator is about to draw: it shrinks the indicator from full size to 0.7
 * over 500 ms, placing it at the tap point first and hiding it afterwards, and asks the camera to
 * focus there.
 */
package com.beltetec.mm.page

import android.view.View
import com.beltetec.mm.databinding.ActivityMainBinding

class FocusAnimateAction(val view: View, val binding: ActivityMainBinding, private val x: Float, private val y: Float, val activity: MainActivity) : Runnable {

  override fun run() {
    // Scale goes back to 1 first so a repeated tap restarts the shrink from full size, not from
    // 0.7.
    binding.ivFocus.scaleY = 1f
    binding.ivFocus.scaleX = 1f
    binding.ivFocus.animate()
      .scaleX(0.7f)
      .scaleY(0.7f)
      .setDuration(500)
      .withStartAction(FocusMoveAction(binding, x, y))
      .withEndAction(FocusHideAction(binding))
      .start()
    CameraManager.startFocus(binding.dragView.width.toFloat(), binding.dragView.height.toFloat(), x, y)
    activity.binding.cameraScale.cancelNow()
  }
}
