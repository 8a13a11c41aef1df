// Stands in for XPopup's com.lxj.xpopup.core.BottomPopupView (not served): a popup whose content
// (bottomPopupContainer, full width) sits at the bottom of the window and slides up from it.
// Subclasses give getImplLayoutId() or add their views in addInnerContent().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = newPopupContainer(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /** Puts the popup's own views into bottomPopupContainer. */
    protected void addInnerContent() {
        inflateImplLayout(bottomPopupContainer);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addInnerContent();
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }
}
