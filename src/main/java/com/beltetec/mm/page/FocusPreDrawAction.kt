/*
 * Shows the focus indicator for a tap and starts the focus animation in a one-shot pre-draw
 * listener, once layout has given the indicator its size.
 */
package com.beltetec.mm.page

import androidx.core.view.OneShotPreDrawListener
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.utils.showView

class FocusPreDrawAction(val binding: ActivityMainBinding,val activity: MainActivity) : (Float, Float) -> Unit {

  override fun invoke(x: Float, y: Float) {
    binding.ivFocus.run {
      OneShotPreDrawListener.add(this, FocusAnimateAction(this, binding, x, y, activity))
      binding.ivFocus.showView()
    }
  }
}
