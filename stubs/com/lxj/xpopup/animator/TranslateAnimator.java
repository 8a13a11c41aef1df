// Stands in for XPopup's com.lxj.xpopup.animator.TranslateAnimator (not served): slides the
// content in from the side its PopupAnimation names, and back out on dismiss.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float hiddenX() {
        View parent = (View) targetView.getParent();
        if (popupAnimation == PopupAnimation.TranslateFromLeft) return -(targetView.getLeft() + targetView.getWidth());
        if (popupAnimation == PopupAnimation.TranslateFromRight) return (parent == null ? targetView.getWidth() : parent.getWidth()) - targetView.getLeft();
        return 0f;
    }

    private float hiddenY() {
        View parent = (View) targetView.getParent();
        if (popupAnimation == PopupAnimation.TranslateFromTop) return -(targetView.getTop() + targetView.getHeight());
        if (popupAnimation == PopupAnimation.TranslateFromBottom) return (parent == null ? targetView.getHeight() : parent.getHeight()) - targetView.getTop();
        return 0f;
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationX(hiddenX());
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        // The slide runs with the default easing of ViewPropertyAnimator, while XPopup's own
        // TranslateAnimator sets a FastOutSlowInInterpolator.
        targetView.animate().translationX(0f).translationY(0f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(hiddenX()).translationY(hiddenY()).setDuration(animationDuration).start();
    }
}
