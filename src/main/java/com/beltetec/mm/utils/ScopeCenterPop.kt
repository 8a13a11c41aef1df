/*
 * A centered XPopup dialog whose result can be awaited from a coroutine. showResult stores the
 * continuation and shows the popup, and submitResult resumes it with data. Any dismissal or cancel
 * without a result resumes it with an exception, which showResult turns into null. The popup is
 * also a MainScope, and its child coroutines are cancelled on dismissal.
 */
package com.beltetec.mm.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class ScopeCenterPop<D>(context: Context) : CenterPopupView(context),
    CoroutineScope by MainScope() {

    /**
     * This is set only while showResult is waiting and is cleared after every resume, because
     * resuming the same continuation twice throws.
     */
    private var continuation: Continuation<D?>? = null

    override fun onCreate() {
        super.onCreate()
        dialog?.setOnDismissListener {
            continuation?.resumeWithException(RuntimeException("NoResult"))
            continuation = null
        }
        dialog?.setOnCancelListener {
            continuation?.resumeWithException(RuntimeException("NoResult"))
            continuation = null
        }
    }

    fun submitResult(data: D?) {
        continuation?.resume(data)
        continuation = null
        dismiss()
    }

    // Shows the popup and suspends until a result is submitted; closing it without one yields null
    suspend fun showResult(): D? {
        return kotlin.runCatching {
            suspendCoroutine<D?> {
                continuation = it
                XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(this).show()
            }
        }.getOrNull()
    }

    override fun onDismiss() {
        super.onDismiss()
        coroutineContext.cancelChildren()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }
}
