package com.beltetec.mm.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.lxj.xpopup.interfaces.SimpleCallback

// Resumes the waiting coroutine with true once the popup callback fires.
class PopupResumeTrueD(val continuation: Continuation<Boolean>) : SimpleCallback() {

    /**
     * Resuming a continuation twice throws, so this must fire at most once.
     */
    override fun onDismiss(view: BasePopupView?) {
        continuation.resume(true)
    }

}
