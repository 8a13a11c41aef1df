/*
 * Resumes a suspended coroutine with the storage permission outcome, using the same three states
 * as PermissionResumeCallback. It also records in CameraSettings.isDenyWriteStorage whether the
 * permission was denied.
 */
package com.beltetec.mm.page

import com.beltetec.mm.config.CameraSettings
import com.hjq.permissions.OnPermissionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StoragePermissionCallback(private val continuation: Continuation<Boolean?>) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, now: Boolean) {
        // The flag is set before resuming, so code that continues after the resume already sees
        // it.
        CameraSettings.isDenyWriteStorage = true
        if (now) {
            // 永久拒绝（勾选了不再提示）
            continuation.resume(null)
        } else {
            // 临时拒绝
            continuation.resume(false)
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        CameraSettings.isDenyWriteStorage = false
        continuation.resume(all)
    }
}
