// Stands in for XPopup's com.lxj.xpopup.enums.PopupAnimation (not served): the ways a popup's
// content enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromLeft,
    TranslateFromTop,
    TranslateFromRight,
    TranslateFromBottom,
    NoAnimation
}
