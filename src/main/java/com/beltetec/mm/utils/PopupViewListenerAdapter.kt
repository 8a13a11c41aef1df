package com.beltetec.mm.utils

import com.lxj.xpopup.core.BasePopupView
import u7.j

abstract class PopupViewListenerAdapter : j {

    override fun a(view: BasePopupView?) {
    }

    override fun b(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun c(view: BasePopupView?) {
    }

    override fun d(
        view: BasePopupView?,
        position: Int,
        offset: Float,
        flag: Boolean
    ) {
    }

    override fun f(view: BasePopupView?) {
    }

    override fun g(view: BasePopupView?, position: Int) {
    }

    override fun i(view: BasePopupView?) {
    }
}
