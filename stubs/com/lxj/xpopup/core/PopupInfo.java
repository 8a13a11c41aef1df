// Stands in for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the options XPopup.Builder
// collects for one popup, read by BasePopupView.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightStatusBar = false;
    public boolean isDarkTheme = false;
    /**
     * BasePopupView here never reads this flag and always adds the popup to the activity's decor
     * view, while in XPopup false opens the popup in a Dialog of its own.
     */
    public boolean isViewMode = false;
    public PopupAnimation popupAnimation;
    public View atView;
    public PointF touchPoint;
    public XPopupCallback xPopupCallback;
}
