// Stands in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback (not served): hooks a caller
// sets through XPopup.Builder.setPopupCallback, fired by BasePopupView as the popup goes through
// its life.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's onCreate, once. */
    void onCreated(BasePopupView popupView);

    /** Before each show. */
    void beforeShow(BasePopupView popupView);

    /** When the popup is fully shown. */
    void onShow(BasePopupView popupView);

    /** When the popup is fully gone. */
    void onDismiss(BasePopupView popupView);

    /** When the popup starts to go. */
    void beforeDismiss(BasePopupView popupView);

    /** Back was pressed; true means the caller handled it and the popup stays. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    /** A tap landed outside the popup's content. */
    void onClickOutside(BasePopupView popupView);
}
