package com.beltetec.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * A full-screen popup holding a ViewBinding made by inflateFunction, whose result of type D is
 * awaited with showWithResult and handed back with finishWithResult; a dismissal gives null.
 */
@SuppressLint("ViewConstructor")
open class VBFullScreenPop<VB : ViewBinding, D>(
    context: Context,
    val inflateFunction: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : FullScreenPopupView(context), CoroutineScope {
    /** Resumed at most once: every exit path nulls it right after resuming. */
    var continuation: Continuation<D?>? = null
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    lateinit var viewBinding: VB

    private val scope: CoroutineScope = MainScope()

    override fun addInnerContent() {
        viewBinding = inflateFunction(LayoutInflater.from(context), contentView, false)
        contentView.addView(viewBinding.root)
    }

    fun finishWithResult(data: D?) {
        continuation?.resume(data)
        continuation = null
        dismiss()
    }

    /** Shows the popup and waits for finishWithResult; null when it closes without one. */
    suspend fun showWithResult(): D? {
        return runCatching {
            suspendCoroutine<D?> { cont ->
                continuation = cont
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCustom(this)
                    .show()
            }
        }.getOrNull()
    }

    override fun onDismiss() {
        super.onDismiss()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }
}
