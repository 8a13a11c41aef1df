/*
 * Callback that receives a single horizontal scale factor.
 */
package com.beltetec.wms.views

/**
 * 缩放回调
 */
interface ScaleListener {
    fun onScale(scaleX: Float)
}
