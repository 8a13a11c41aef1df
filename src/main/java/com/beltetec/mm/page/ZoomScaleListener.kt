/*
 * Forwards each scale value to CameraManager as the camera zoom ratio.
 */
package com.beltetec.mm.page

import com.beltetec.wms.views.ScaleListener

class ZoomScaleListener : ScaleListener {

  override fun onScale(scale: Float) {
    CameraManager.setZoomRatio(scale)
  }

}
