package com.beltetec.wms.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The result of a popup base (VBCenterPop, VBFullScreenPop, VBTopPopup), kept the way VBBottomPopup
 * keeps its own: awaited while the popup shows, resumed at most once, null on a dismissal.
 */
class PopupResult<D> {
    /** Every exit path nulls it right after resuming, since a second resume throws. */
    private var continuation: Continuation<D?>? = null

    /** Shows the popup and waits for [finish]; null when it closes without a result. */
    suspend fun await(show: () -> Unit): D? = runCatching {
        suspendCoroutine<D?> { cont ->
            continuation = cont
            show()
        }
    }.getOrNull()

    fun finish(data: D?) {
        continuation?.resume(data)
        continuation = null
    }

    fun dismissed() {
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }
}
