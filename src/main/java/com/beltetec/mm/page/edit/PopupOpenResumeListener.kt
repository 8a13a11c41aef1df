/*
 * Resumes the suspended caller with true when onPopupEvent fires. There is no once-only flag here,
 * so it relies on one event.
 */
package com.beltetec.mm.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import popup.PopupCallback

internal class PopupOpenResumeListener(
    private val continuation: Continuation<Boolean>
) : PopupCallback() {
    override fun onPopupEvent(popupView: BasePopupView?) {
        continuation.resume(true)
    }
}
