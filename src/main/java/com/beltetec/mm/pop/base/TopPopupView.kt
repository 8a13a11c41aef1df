package com.beltetec.mm.pop.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beltetec.mm.databinding.XpopupTopPopupViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 顶部弹窗基类：内容放在 topPopupContainer 里，从顶部滑入。
 * A popup whose content (getBindingRoot(), inside topPopupContainer) hangs from the top of the
 * window; initViews() runs once, when the popup is first created.
 */
abstract class TopPopupView(context: Context) : BasePopupView(context) {

    val topPopupContainer: FrameLayout

    init {
        val frame = newPopupContainer(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        topPopupContainer = XpopupTopPopupViewBinding.inflate(LayoutInflater.from(context), frame, true).topPopupContainer
    }

    abstract fun getBindingRoot(): View

    override fun initPopupContent() {
        super.initPopupContent()
        topPopupContainer.addView(getBindingRoot())
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {
    }

    override fun getDefaultAnimation(): PopupAnimation = PopupAnimation.TranslateFromTop
}
