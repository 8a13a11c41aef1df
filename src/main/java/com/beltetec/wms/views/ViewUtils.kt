@file:JvmName("ViewUtils")

package com.beltetec.wms.views

import android.view.View
import android.view.ViewGroup

/*
 * View 操作工具方法
 */

/**
 * 从父容器中移除 View
 */
fun View.removeFromParent() {
    (this.parent as? android.view.ViewGroup)?.removeView(this)
}

/**
 * 同时设置 View 的 scaleX 和 scaleY
 */
fun View.scaleView(scale: Float) {
    // Applies the same factor to both axes; 0.5 halves the drawn width and height.
    scaleX = scale
    scaleY = scale
}
