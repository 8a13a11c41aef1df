// Stands in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (not served): a popup whose
// content (contentView) fills the window and slides in from the right. Subclasses give
// getImplLayoutId() or add their views in addInnerContent().
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout contentView;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        contentView = newPopupContainer(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    /** Puts the popup's own views into contentView. */
    protected void addInnerContent() {
        inflateImplLayout(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addInnerContent();
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromRight;
    }
}
