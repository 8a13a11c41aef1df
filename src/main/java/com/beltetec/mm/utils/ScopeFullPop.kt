/*
 * A full-screen version of the awaitable popup. showResult suspends until submitResult delivers
 * data, while dismissal or cancel without a result resumes with an exception that becomes null.
 * The caller can also choose the show animation and whether touching outside or pressing back may
 * close the popup.
 */
package com.beltetec.mm.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class ScopeFullPop<D>(context: Context) : FullScreenPopupView(context),
    CoroutineScope by MainScope() {

    private var continuation: Continuation<D?>? = null

    // 2: the popup may be closed by touching outside or pressing back
    var closeMode = 2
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

    /**
     * Resuming before dismiss leaves the continuation null, so the onDismiss that follows does not
     * resume it a second time with the NoResult exception.
     */
    fun submitResult(data: D?) {
        continuation?.resume(data)
        continuation = null
        dismiss()
    }

    // Shows the popup and suspends until a result is submitted; closing it without one yields null
    suspend fun showResult(
        popAnimation: PopupAnimation = PopupAnimation.NoAnimation,
        closeMode: Int = 2
    ): D? {
        this.closeMode = closeMode
        // Any closeMode other than 2 turns off both touch-outside and back-press dismissal,
        // leaving submitResult or a direct dismiss as the ways to close. runCatching then maps the
        // NoResult exception to null.
        return kotlin.runCatching {
            suspendCoroutine<D?> {
                continuation = it
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(closeMode == 2)
                    .dismissOnBackPressed(closeMode == 2)
                    .popupAnimation(popAnimation)
                    .asCustom(this).show()
            }
        }.getOrNull()
    }

    override fun onDismiss() {
        super.onDismiss()
        // cancelChildren stops the coroutines launched in this popup's scope but keeps the scope
        // itself active.
        coroutineContext.cancelChildren()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }
}
