/*
 * Suspending click step for one item position: if activity.interceptItemClick claims the click,
 * handleItemClick is skipped; both calls get updateSwitch = true.
 */
package com.beltetec.mm.page.edit

internal class ItemPositionCheckCoroutine(
    private val activity: EditMarkActivity,
    private val position: Int
) {
    suspend operator fun invoke() {
        if (activity.interceptItemClick(position, updateSwitch = true)) {
            return
        }
        activity.handleItemClick(position, updateSwitch = true)
    }
}
