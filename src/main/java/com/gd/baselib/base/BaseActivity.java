/*
 * Base screen that sets up its window in onCreate, then calls the subclass hooks bindingRoot,
 * initView and initData in that order. The window draws under a transparent status bar with dark
 * icons, stays awake and is locked to a single orientation. The three flag setters only take
 * effect if they run before super.onCreate. The class also provides a HUD built on first use,
 * toasts, an overlay that can be added to and removed from the decor view, and click listeners. It
 * is its own lifecycle owner for view-model bindings.
 */
package com.gd.baselib.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.gd.baselib.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import common.ImageTextDrawable;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected final String TAG = this.getClass().getSimpleName();
    public Context context;
    protected KProgressHUD mHud;
    private static Toast toast;

    private boolean isShowTitle = true;
    private boolean isShowStatusBar = true;
    private boolean isAllowScreenRote = true;

    /**
     * Lets content draw behind the status bar. The layout flags extend the view under the bar, and
     * LIGHT_STATUS_BAR turns its icons dark. The bar background becomes transparent, which needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to apply.
     */
    private void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏背景透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected boolean isManagerModel = false;

    /**
     * Adds or removes the manager_model_view overlay on top of the whole window. A call that asks
     * for the current state returns at once, so repeated calls never add the view twice or remove
     * it twice.
     */
    public void changeManagerModel(boolean isOpen) {
        if (isOpen == isManagerModel) {
            return;
        }
        isManagerModel = isOpen;
        if (!isManagerModel) {
            if (managerView != null && managerView.getParent() != null) {
                ViewGroup vgParent = (ViewGroup) managerView.getParent();
                if (vgParent != null) {
                    // The overlay is detached but kept in managerView for the next enable.
                    vgParent.removeView(managerView);
                }
            }
        } else {
            View decorView = getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup vgDecorView = (ViewGroup) decorView;
                if (managerView == null) {
                    // Inflated once with attachToRoot false, so the decor view supplies layout
                    // params without adding the view. The same instance is reused on every later
                    // enable.
                    managerView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.manager_model_view, vgDecorView, false);
                }
                vgDecorView.addView(managerView);
            }
        }
    }

    View managerView = null;

    @Override
    public void showEmptyPage(boolean show) {

    }

    @Override
    public void showErrorPage(boolean show) {

    }

    @Override
    public Resources getResources() {
        // 字体不随系统设置的字体变化而变化
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Resets fontScale to 1 on every lookup. For example, a system scale of 1.3 becomes 1, so
        // sp sizes render as at the default scale. The configuration is only rewritten when the
        // value differs.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before any hook runs so initView and initData can use context; before onCreate it is
        // null.
        context = this;
        // requestWindowFeature is only honoured before content is set, so these window flags come
        // before setContentView below. Subclasses must call the setters before super.onCreate for
        // them to count.
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (!isShowStatusBar) {
            // 设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fullScreen(this);

        super.onCreate(savedInstanceState);
        try {
            // The default true locks portrait and false locks landscape. Any throwable from the
            // request is swallowed so startup continues.
            if (!isAllowScreenRote) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Throwable t) {
        }
        // The subclass builds its own root view, and initView then initData run once per creation
        // after that view is attached.
        setContentView(bindingRoot());
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract View bindingRoot();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a HUD that is still showing so its dialog does not outlive the activity.
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    public void showHud(boolean show) {
        // Built on the first call, even if that call hides it, and reused afterwards.
        if (mHud == null) {
            mHud = ImageTextDrawable.createHud(BaseActivity.this);
        }

        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    // ==================================================================================
    // =================================== 消息处理 ======================================
    // ==================================================================================

    @SuppressLint("ShowToast")
    public void showToast(String message) {
        ImageTextDrawable.showMessage(context, message);
    }

    @Override
    public View getContentView() {
        return null;
    }

    public void setAllowScreenRote(boolean allowScreenRote) {
        isAllowScreenRote = allowScreenRote;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    /**
     * Drops clicks that come less than 1000 ms after the last accepted one. lastClickTime starts
     * at 0, so the first click always fires. Example: after an accepted click at 5000 ms, a tap at
     * 5600 is ignored and one at 6000 fires, since 6000 - 5000 >= 1000. Ignored taps do not move
     * the timer, and each listener instance keeps its own.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }
    }

    /**
     * Forwards every click with no throttling.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

        public abstract void onMultiClick(View v);
    }

    @Override
    public LifecycleOwner getLifeCycleOwner() {
        // Observers bound through BaseViewModel.ViewBinder follow this activity's lifecycle.
        return this;
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    /**
     * 获取上下文环境
     *
     * @return context
     */
    @Override
    public Context getContext() {
        return this.context;
    }
}
