package com.beltetec.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.lxj.xpopup.XPopup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A top popup holding a ViewBinding made by inflateFunction, whose result of type D is awaited
 * with showWithResult and handed back with finishWithResult; a dismissal gives null.
 */
@SuppressLint("ViewConstructor")
open class VBTopPopup<VB : ViewBinding, D>(
    context: Context,
    val inflateFunction: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : TopPopupView(context), CoroutineScope {
    private val result = PopupResult<D>()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val viewBinding: VB by lazy { inflateFunction(LayoutInflater.from(context), topPopupContainer, false) }

    private val scope: CoroutineScope = MainScope()

    override fun getBindingRoot(): View = viewBinding.root

    fun finishWithResult(data: D?) {
        result.finish(data)
        dismiss()
    }

    /** Shows the popup and waits for finishWithResult; null when it closes without one. */
    suspend fun showWithResult(): D? {
        return result.await {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(getDismissWithOut())
                .autoFocusEditText(getFocusInFirst())
                .asCustom(this)
                .show()
        }
    }

    /** Whether a tap outside the content closes the popup. */
    open fun getDismissWithOut(): Boolean = false

    /** Whether the first input field takes focus when the popup opens. */
    open fun getFocusInFirst(): Boolean = true

    override fun onDismiss() {
        super.onDismiss()
        result.dismissed()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
