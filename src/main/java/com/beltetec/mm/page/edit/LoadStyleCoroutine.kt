/*
 * Shows the style popup for the current model and suspends until that popup gives its result.
 */
package com.beltetec.mm.page.edit

class LoadStyleCoroutine(private val activity: EditMarkActivity) {

    suspend fun execute() {
        val model = activity.getWaterMarkModel()
        model ?: return
        val data = EditMarkStylePop(activity, model)
            .showWithResult()
        // A null result leaves the LiveData untouched.
        if (data != null) {
            activity.getModelLiveData().value = data
        }
    }

}
