/*
 * Gathers five regions of the inflated camera screen into one value, so callers reach the header,
 * menu, preview, mode and status-bar views after a single lookup pass.
 */
package com.beltetec.mm.widget

import android.view.View
import android.view.ViewGroup
import com.beltetec.mm.R

data class CameraLayoutHolder(
    val headerView: View,
    val menuView: View,
    val previewView: View,
    val modeView: View,
    val statusBar: View
) {
    companion object {
        /**
         * Searches the given root's subtree for each ID, so it needs the camera layout already
         * inflated and containing all five.
         */
        fun from(view: ViewGroup): CameraLayoutHolder {
            val previewView: View = view.findViewById(R.id.preview_container)
            val headerView: View = view.findViewById(R.id.cl_camera_options)
            val modeView: View = view.findViewById(R.id.take_container_rl)
            val menuView: View = view.findViewById(R.id.cl_camera_more)
            val statusBar: View = view.findViewById(R.id.statusBar)
            return CameraLayoutHolder(headerView, menuView, previewView, modeView, statusBar)
        }
    }
}
