/*
 * Handles the camera permission result by reporting it through the callback, recording the denial
 * in CameraSettings and toggling the no-permission view. The camera provider is started only on
 * the granted path.
 */
package com.beltetec.mm.page

import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CameraPermissionCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: MainActivity
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, now: Boolean) {
        callback(false)
        CameraSettings.isDenyCamera = true
        activity.binding.noPermission.showView()
        // When now is true, XXPermissions opens the permission page for CAMERA instead of leaving
        // the user at the denial.
        if (now) XXPermissions.startPermissionActivity(activity.context, android.Manifest.permission.CAMERA)
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        callback(true)
        activity.binding.noPermission.hideView()
        CameraSettings.isDenyCamera = false
        // Camera setup feeds the viewFinder preview surface and runs only after the flag has been
        // cleared.
        CameraManager.initCameraProvider(activity, activity.binding.viewFinder.surfaceProvider)
    }
}
