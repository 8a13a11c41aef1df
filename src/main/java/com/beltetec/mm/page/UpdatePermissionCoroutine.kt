/*
 * Gets the device id, discards it, then uploads equipment info, and returns any thrown exception
 * as a failed Result.
 */
package com.beltetec.mm.page

import com.beltetec.mm.config.UserManager

class UpdatePermissionCoroutine(private val activity: MainActivity) {
    suspend fun run(): Result<Unit> {
        return runCatching {
            UserManager.getDeviceId(activity.context)
            activity.viewModel.uploadEquipment()
            Unit
        }
    }
}
