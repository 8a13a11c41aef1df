package com.beltetec.mm.pop.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中弹窗基类：子类提供 getBindingRoot()，在 initViews() 里设置控件。
 * A centre popup whose content is the view getBindingRoot() returns; initViews() runs once, when
 * the popup is first created.
 */
abstract class BaseCenterPopup(context: Context) : CenterPopupView(context) {

    abstract fun getBindingRoot(): View

    override fun addInnerContent() {
        centerPopupContainer.addView(getBindingRoot())
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {
    }
}
