package com.beltetec.mm.utils

import com.lxj.xpopup.core.BasePopupView

/**
 * XPopup 辅助工具
 */
object PopupHelper {

    /**
     * Builds a new builder from the view's own context on every call and shows the given view.
     * Nothing is kept between calls.
     */
    fun showPopup(view: BasePopupView) {
        p7.b_2
            .b_3(view.context)
            .Z(true)
            .j0(false)
            .r(view)
            .K()
    }

    fun showPopupWithListener(view: BasePopupView, listener: u7.j?) {
        p7.b_2
            .b_3(view.context)
            .t0(listener)
            .Z(true)
            .j0(false)
            .c0(true)
            .T(true)
            .R(true)
            .N(true)
            .I(false)
            .H(false)
            .O(false)
            .f0(false)
            .b0(true)
            .r(view)
            .K()
    }

    /**
     * Same chain as showPopup, except the caller's flag goes to Z instead of true.
     */
    fun showPopupWithFlag(view: BasePopupView, flag: Boolean) {
        p7.b_2
            .b_3(view.context)
            .Z(flag)
            .j0(false)
            .r(view)
            .K()
    }

    fun showPopupNoOverlay(view: BasePopupView) {
        p7.b_2
            .b_3(view.context)
            .Z(true)
            .j0(false)
            .N(false)
            .M(false)
            .r(view)
            .K()
    }

    /**
     * hasShadow defaults to false and is passed straight to f0, while enabled goes to Z.
     */
    fun showConfiguredPopup(view: BasePopupView, enabled: Boolean, hasShadow: Boolean = false) {
        p7.b_2
            .b_3(view.context)
            .u0(0)
            .S(false)
            .f0(hasShadow)
            .Z(enabled)
            .j0(false)
            .r(view)
            .K()
    }
}
