/*
 * Scrolls the view so the take-photo button sits at its centre: a width of 1000 with the button at
 * left 700 and width 100 gives scrollX 250.
 */
package com.beltetec.mm.page

import android.view.View
import com.beltetec.mm.databinding.ActivityMainBinding

class ScrollCenterAction(val view: View, val binding: ActivityMainBinding) : Runnable {

  override fun run() {
    view.run {
      scrollX = -(width / 2 - binding.tvTakePhoto.left - binding.tvTakePhoto.width / 2)
    }
  }
}
