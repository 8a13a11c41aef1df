package com.beltetec.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A centre popup holding a ViewBinding made by inflateFunction, whose result of type D is awaited
 * with showWithResult and handed back with finishWithResult; a dismissal gives null.
 */
@SuppressLint("ViewConstructor")
open class VBCenterPop<VB : ViewBinding, D>(
    context: Context,
    val inflateFunction: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : CenterPopupView(context), CoroutineScope {
    private val result = PopupResult<D>()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    lateinit var viewBinding: VB

    private val scope: CoroutineScope = MainScope()

    override fun addInnerContent() {
        viewBinding = inflateFunction(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(viewBinding.root)
    }

    fun finishWithResult(data: D?) {
        result.finish(data)
        dismiss()
    }

    /**
     * Shows the popup and waits for finishWithResult; null when it closes without one. With
     * cancelable false, neither back nor a tap outside closes it.
     */
    suspend fun showWithResult(cancelable: Boolean = true): D? {
        return result.await {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(cancelable)
                .dismissOnTouchOutside(cancelable)
                .asCustom(this)
                .show()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        result.dismissed()
        scope.cancel()
    }
}
