package com.beltetec.mm.utils

import android.content.Context
import android.content.DialogInterface

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

/**
 * A bottom popup whose result of type D can be awaited from a coroutine. Its own coroutines run on
 * a main-thread scope.
 */
open class ScopeBottomPop<D>(context: Context) : BottomPopupView(context), CoroutineScope {
    val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun beforeShow() {
        super.beforeShow()
        dialog?.setOnDismissListener { onDismiss(it) }
        dialog?.setOnCancelListener { onCancel(it) }
    }

    /**
     * Cleared after every resume, because a continuation may resume only once; later cancel or
     * dismiss paths then find nothing.
     */
    var continuation: Continuation<D>? = null

    fun submitResult(data: D) {
        continuation?.resume(data)
        // Cleared before dismiss(), so any close path it triggers does not resume a second time.
        continuation = null
        dismiss()
    }

    // Shows the popup and suspends until a result is submitted; null when it closes without one
    suspend fun showResult(): D? {
        return runCatching {
            // The continuation is stored before the popup is shown, so a result submitted at any
            // point reaches this caller.
            suspendCoroutine<D> { continuation = it;XPopup.Builder(context).hasShadowBg(true).asCustom(this).show() }
        }.getOrNull()
    }

    /**
     * Cancel, dismiss and onDismiss() all resume with the same exception; whichever comes first wins.
     */
    private fun onCancel(di: DialogInterface) {
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    private fun onDismiss(di: DialogInterface) {
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    override fun onDismiss() {
        super.onDismiss()
        scope.coroutineContext.cancelChildren()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }
}
