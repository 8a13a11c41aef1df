/*
 * Wraps the XPopup builder so callers can show a custom BasePopupView with one of several preset
 * option sets. Each method builds from the popup's own context, applies its options, then attaches
 * the view with asCustom and shows it in one chain. Every preset turns off moving the popup up for
 * the keyboard.
 */
package com.beltetec.mm.utils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * XPopup 辅助工具
 */
object PopupHelper {

    /**
     * Minimal preset: besides the keyboard setting, it only turns on destroy-on-dismiss.
     */
    fun showPopup(view: BasePopupView) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }

    /**
     * Passes the callback through, which the parameter type allows to be null. It sets focus, both
     * system bars, outside-touch dismissal and the light status bar explicitly, and turns off drag
     * and automatic keyboard focus.
     */
    fun showPopupWithListener(view: BasePopupView, listener: XPopupCallback?) {
        XPopup.Builder(view.context)
            .setPopupCallback(listener)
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
            .asCustom(view)
            .show()
    }

    /**
     * Same chain as showPopup, except the caller's flag goes to isDestroyOnDismiss instead of true.
     */
    fun showPopupWithFlag(view: BasePopupView, flag: Boolean) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(flag)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }

    /**
     * Like showPopup, but neither an outside touch nor the back key dismisses it, so the popup has
     * to close itself.
     */
    fun showPopupNoOverlay(view: BasePopupView) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(view)
            .show()
    }

    /**
     * hasShadow defaults to false and is passed straight to isViewMode, while enabled goes to isDestroyOnDismiss.
     */
    fun showConfiguredPopup(view: BasePopupView, enabled: Boolean, hasShadow: Boolean = false) {
        // Removes the background dimming twice, by colour 0 and by hasShadowBg(false).
        XPopup.Builder(view.context)
            .shadowBgColor(0)
            .hasShadowBg(false)
            .isViewMode(hasShadow)
            .isDestroyOnDismiss(enabled)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }
}
