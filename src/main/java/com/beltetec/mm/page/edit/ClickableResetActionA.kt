package com.beltetec.mm.page.edit

import android.view.View

// Re-enables clicks on the view once the job completes.
class ClickableResetActionA(private val view: View) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // The cause is ignored, so clicks return even after failure.
        view.isClickable = true
    }
}
