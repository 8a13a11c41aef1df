/*
 * Hides the focus indicator; it runs as the end action of the focus shrink animation.
 */
package com.beltetec.mm.page

import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.utils.invisibleView

class FocusHideAction(val binding: ActivityMainBinding) : Runnable {

  override fun run() {
    binding.ivFocus.run {
      this.invisibleView()
    }
  }
}
