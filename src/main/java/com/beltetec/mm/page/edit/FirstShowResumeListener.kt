/*
 * Resumes a suspended caller with true on the first popup event only.
 */
package com.beltetec.mm.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import popup.PopupCallback

/**
 * 只回调一次的回调
 */
internal class FirstShowResumeListener(
    private val flag: Ref.BooleanRef,
    private val continuation: Continuation<Boolean>
) : PopupCallback() {
    override fun onPopupEvent(popupView: BasePopupView?) {
        // The caller owns the BooleanRef, so later events, and other listeners sharing the ref,
        // skip the resume; a Continuation takes one resume.
        if (!flag.element) {
            continuation.resume(true)
            flag.element = true
        }
    }
}
