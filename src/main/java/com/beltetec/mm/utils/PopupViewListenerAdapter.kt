/*
 * No-op base for popup callbacks, so subclasses override only the events they need. onBackPressed
 * returns false, so the callback does not take the back press.
 */
package com.beltetec.mm.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

abstract class PopupViewListenerAdapter : XPopupCallback {

    override fun onCreated(view: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun beforeShow(view: BasePopupView?) {
    }

    override fun onDrag(
        view: BasePopupView?,
        position: Int,
        offset: Float,
        flag: Boolean
    ) {
    }

    override fun beforeDismiss(view: BasePopupView?) {
    }

    override fun onKeyBoardStateChanged(view: BasePopupView?, position: Int) {
    }

    override fun onShow(view: BasePopupView?) {
    }
}
