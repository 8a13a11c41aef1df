/*
 * Centres the focus indicator on (x, y): a 100-pixel-wide view at x 300 gets translationX 250.
 */
package com.beltetec.mm.page

import com.beltetec.mm.databinding.ActivityMainBinding

class FocusMoveAction(val binding: ActivityMainBinding, private val x: Float, private val y: Float) : Runnable {
  override fun run() {
    binding.ivFocus.apply {
      translationX = x - width / 2.0f
      translationY = y - height / 2.0f
    }
  }
}
