/*
 * Bottom popup that inflates a view binding into its container and can be awaited as a suspend
 * call for a result of type D. showWithResult stores the continuation and shows the popup.
 * finishWithResult resumes the continuation with a value, while a dismissal or cancel resumes it
 * with a NoResult exception that showWithResult turns into null. The popup acts as its own
 * main-thread coroutine scope, and its child jobs are cancelled when it leaves the window.
 */
package com.beltetec.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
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

@SuppressLint("ViewConstructor")
open class VBBottomPopup<VB : ViewBinding, D>(
    context: Context,
    val inflateFunction: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : BottomPopupView(context), CoroutineScope {
    /**
     * Holds the pending caller of showWithResult. Every resume path nulls it, so it is resumed at
     * most once.
     */
    var continuation: Continuation<D?>? = null
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    lateinit var viewBinding: VB

    private val scope: CoroutineScope = MainScope()

    private fun onDismissInternal(di: DialogInterface) {
        onDismissed()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    private fun onCancelInternal(di: DialogInterface) {
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    open fun onDismissed() {

    }

    override fun beforeShow() {
        super.beforeShow()
        // A pending result fails when the dialog is dismissed or cancelled
        dialog?.also { it.setOnDismissListener(::onDismissInternal) }
            ?.also { it.setOnCancelListener(::onCancelInternal) }
        // Takes focus when no child holds it. Clearing FLAG_NOT_FOCUSABLE lets the dialog window
        // receive focus, for example for key input.
        if (focusedChild == null) {
            requestFocus()
        }
        mDialogWindowFocusable()
    }

    private fun mDialogWindowFocusable() {
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the root is added exactly once, on the next line.
        viewBinding = inflateFunction(inflater, bottomPopupContainer, false)
        bottomPopupContainer.addView(viewBinding.root)
    }

    /**
     * The continuation is cleared before dismiss, so the dismiss callbacks find nothing left to
     * fail and the caller gets data rather than null.
     */
    fun finishWithResult(data: D?) {
        continuation?.resume(data)
        continuation = null
        dismiss()
    }

    suspend fun showWithResult(): D? {
        // runCatching turns the NoResult exception from a dismissal into a null return.
        return runCatching {
            suspendCoroutine<D?> { cont ->
                continuation = cont
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .isRequestFocus(true)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isLightStatusBar(true)
                    .asCustom(this)
                    .show()
            }
        }.getOrNull()
    }

    override fun getMaxHeight(): Int {
        // The limit is the full screen height.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }

    override fun onDismiss() {
        super.onDismiss()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets views inside the container find this popup as their lifecycle owner.
        ViewTreeLifecycleOwner.set(bottomPopupContainer, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(bottomPopupContainer, null)
        // Only the child jobs are cancelled, so the scope stays usable if the popup is attached
        // again.
        scope.coroutineContext.cancelChildren()
    }
}
