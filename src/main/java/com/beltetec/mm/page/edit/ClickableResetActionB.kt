package com.beltetec.mm.page.edit

import android.view.View

// Re-enables clicks on the view once the job completes.
class ClickableResetActionB(private val view: View) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so clicks return even after failure.
     */
    override fun invoke(it: Throwable?) {
        view.isClickable = true
    }
}
