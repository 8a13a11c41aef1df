package com.beltetec.mm.pop.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部弹窗基类：子类提供 getBindingRoot()，在 initViews() 里设置控件。
 * A bottom popup whose content is the view getBindingRoot() returns; initViews() runs once, when
 * the popup is first created, and onDetach() when it leaves the window.
 */
abstract class BaseBottomPopup(context: Context) : BottomPopupView(context) {

    abstract fun getBindingRoot(): View

    override fun addInnerContent() {
        bottomPopupContainer.addView(getBindingRoot())
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    open fun onDetach() {
    }
}
