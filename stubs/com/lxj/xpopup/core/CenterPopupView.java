// Stands in for XPopup's com.lxj.xpopup.core.CenterPopupView (not served): a popup whose content
// (centerPopupContainer) sits in the middle of the window, at most 80% of its width unless the
// subclass says otherwise. Subclasses give getImplLayoutId() or add their views in
// addInnerContent().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = newPopupContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Puts the popup's own views into centerPopupContainer. */
    protected void addInnerContent() {
        inflateImplLayout(centerPopupContainer);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addInnerContent();
    }

    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
