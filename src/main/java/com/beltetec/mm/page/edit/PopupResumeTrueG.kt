package com.beltetec.mm.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import u7.i_2

// Resumes the waiting coroutine with true once the popup callback fires.
class PopupResumeTrueG(val continuation: Continuation<Boolean>) : i_2() {

    /**
     * Resuming a continuation twice throws, so this must fire at most once.
     */
    override fun h(view: BasePopupView?) {
        continuation.resume(true)
    }

}
