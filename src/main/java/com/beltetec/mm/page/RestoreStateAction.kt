/*
 * Restores the activity's camera view; the stored view is not used.
 */
package com.beltetec.mm.page

import android.view.View

class RestoreStateAction(val view: View, val activity: MainActivity) : Runnable {

  override fun run() {
    activity.restoreCameraView()
  }
}
