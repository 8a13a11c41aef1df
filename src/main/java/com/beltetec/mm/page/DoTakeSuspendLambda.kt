/*
 * A capture starts by asking the view model to refresh the take permission.
 */
package com.beltetec.mm.page

private suspend fun MainActivity.doTake() {
    viewModel.updateTakePermission()
}
