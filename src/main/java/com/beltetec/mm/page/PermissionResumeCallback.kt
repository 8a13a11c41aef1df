/*
 * Turns a permission result into a three-state Boolean? that resumes a suspended coroutine: all
 * when granted, false on a temporary denial, and null on a permanent one.
 */
package com.beltetec.mm.page

import com.hjq.permissions.OnPermissionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionResumeCallback(private val continuation: Continuation<Boolean?>) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, now: Boolean) {
        if (now) {
            // 永久拒绝（勾选了不再提示）
            continuation.resume(null)
        } else {
            // 临时拒绝
            continuation.resume(false)
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        continuation.resume(all)
    }
}
