// Stands in for XPopup's com.lxj.xpopup.core.BasePopupView (not served). A popup is a full-window
// layer added to the activity's decor view (XPopup's "view mode"; no Dialog is made, so `dialog`
// stays null) with its content as child 0. show() adds it and runs, in order: initPopupContent
// and onCreate (first show only) with XPopupCallback.onCreated, then beforeShow, the show
// animation, onShow. dismiss() runs beforeDismiss, the dismiss animation, onDismiss, then removes
// the layer. Back and a tap outside the content dismiss it when the options allow. The popup is
// a LifecycleOwner: CREATED once created, RESUMED while shown, DESTROYED when the host activity is
// (or after a dismiss with isDestroyOnDismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DEFAULT_DURATION = 250;
    private static final int DEFAULT_SHADOW = Color.parseColor("#7F000000");

    private enum Status { DISMISS, SHOWING, SHOW, DISMISSING }

    public PopupInfo popupInfo;
    /** Always null here: the popup lives in the activity's window, not in a dialog of its own. */
    public Dialog dialog;
    protected PopupAnimator popupContentAnimator;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final int touchSlop;
    private Status status = Status.DISMISS;
    private boolean isCreated = false;
    private float downX, downY;
    private int keyboardHeight = 0;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = () -> {
        View decor = getRootView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, decor.getHeight() - visible.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            onKeyboardHeightChange(height);
            if (callback() != null) callback().onKeyBoardStateChanged(this, height);
        }
    };
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setId(View.generateViewId());
    }

    /** The content container: a frame that keeps its child within the popup's size limits. */
    protected FrameLayout newPopupContainer(int width, int height, int gravity) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        addView(container, new LayoutParams(width, height, gravity));
        return container;
    }

    private static int limit(int spec, int size, int max) {
        int mode = MeasureSpec.getMode(spec);
        int available = MeasureSpec.getSize(spec);
        if (size > 0) {
            return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(size, max) : size, MeasureSpec.EXACTLY);
        }
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || available > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** A layout to inflate into the content container; 0 when the subclass adds its own views. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates getImplLayoutId() into the given container. */
    protected void inflateImplLayout(ViewGroup container) {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    /** Builds the content; runs once, on the first show, before onCreate. */
    protected void initPopupContent() {}

    protected void onCreate() {}

    protected void beforeShow() {}

    protected void onShow() {}

    protected void beforeDismiss() {}

    protected void onDismiss() {}

    /** The popup is ended for good (see destroy). */
    protected void onDestroy() {}

    /** The soft keyboard's height changed; 0 when it closed. */
    protected void onKeyboardHeightChange(int height) {}

    /** The animator for the content; null takes the one the options or the popup type give. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The animation a popup of this type uses when the options name none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** The content's largest width in px; 0 for no limit. */
    public int getMaxWidth() {
        return 0;
    }

    /** The content's largest height in px; 0 for no limit. */
    public int getMaxHeight() {
        return 0;
    }

    /** A fixed width for the content in px; 0 to let it size itself. */
    public int getPopupWidth() {
        return 0;
    }

    /** A fixed height for the content in px; 0 to let it size itself. */
    public int getPopupHeight() {
        return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    private int duration() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.NoAnimation) return 0;
        return DEFAULT_DURATION;
    }

    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing() || status != Status.DISMISS
                || lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            return this;
        }
        if (popupInfo == null) popupInfo = new PopupInfo();
        status = Status.SHOWING;
        handler.post(() -> attach(activity));
        return this;
    }

    private void attach(Activity activity) {
        if (status != Status.SHOWING) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            if (callback() != null) callback().onCreated(this);
        }
        if (callback() != null) callback().beforeShow(this);
        beforeShow();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        setBackgroundColor(popupInfo.hasShadowBg
                ? (popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW) : Color.TRANSPARENT);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        // Sizes are known only after layout: the content stays hidden until the first draw.
        getPopupContentView().setAlpha(0f);
        OneShotPreDrawListener.add(this, this::startShowAnimation);
    }

    private void startShowAnimation() {
        if (status != Status.SHOWING) return;
        View content = getPopupContentView();
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator == null) popupContentAnimator = animatorFor(content,
                popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation());
        popupContentAnimator.targetView = content;
        content.setAlpha(1f);
        popupContentAnimator.initAnimator();
        popupContentAnimator.animateShow();
        handler.postDelayed(this::afterShow, popupContentAnimator.animationDuration);
    }

    private PopupAnimator animatorFor(View content, PopupAnimation animation) {
        int duration = duration();
        if (animation == PopupAnimation.ScaleAlphaFromCenter || animation == PopupAnimation.NoAnimation) {
            return new PopupAnimator(content, duration, animation) {
                @Override public void initAnimator() {
                    targetView.setAlpha(0f);
                    targetView.setScaleX(0.9f);
                    targetView.setScaleY(0.9f);
                }
                @Override public void animateShow() {
                    targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
                }
                @Override public void animateDismiss() {
                    targetView.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(animationDuration).start();
                }
            };
        }
        return new TranslateAnimator(content, duration, animation);
    }

    private void afterShow() {
        if (status != Status.SHOWING) return;
        status = Status.SHOW;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        EditText editText = popupInfo.autoFocusEditText ? findEditText(this) : null;
        if (editText != null) editText.requestFocus();
        if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(editText != null ? editText : this);
        onShow();
        if (callback() != null) callback().onShow(this);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (status == Status.DISMISS || status == Status.DISMISSING) return;
        boolean attached = getParent() != null;
        status = Status.DISMISSING;
        if (!attached) { // show() was called but the layer was never added
            status = Status.DISMISS;
            return;
        }
        if (callback() != null) callback().beforeDismiss(this);
        beforeDismiss();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        KeyboardUtils.hideSoftInput(this);
        int delay = 0;
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
            delay = popupContentAnimator.animationDuration;
        }
        handler.postDelayed(this::afterDismiss, delay);
    }

    private void afterDismiss() {
        if (status != Status.DISMISSING) return;
        status = Status.DISMISS;
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        detach();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    private void detach() {
        Activity activity = activity();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        }
        if (getParent() != null) {
            ((View) getParent()).getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Ends the popup for good: it is taken off the window and its lifecycle is destroyed. */
    private void destroy() {
        handler.removeCallbacksAndMessages(null);
        boolean wasShown = status != Status.DISMISS;
        status = Status.DISMISS;
        detach();
        if (wasShown) {
            onDismiss();
            if (callback() != null) callback().onDismiss(this);
        }
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED
                && lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            onDestroy();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed
                    && (callback() == null || !callback().onBackPressed(this))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        View content = getPopupContentView();
        if (content != null) content.getHitRect(rect);
        if (!rect.contains((int) event.getX(), (int) event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
                if (callback() != null) callback().onClickOutside(this);
                if (popupInfo != null && popupInfo.isDismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }
}
