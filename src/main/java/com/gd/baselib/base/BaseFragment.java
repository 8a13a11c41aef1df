/*
 * Base fragment whose onCreateView hands view building to the subclass: bindingRoot returns the
 * root, initView and initData run against it, then the root goes back to the framework. The
 * context stored in onAttach is what initData and showToast use, and onAttach precedes
 * onCreateView. The fragment also supplies a HUD built on first use, a reused toast and throttled
 * click listeners. It serves as the lifecycle owner for view-model bindings.
 */
package com.gd.baselib.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.kaopiz.kprogresshud.KProgressHUD;

import common.ImageTextDrawable;

public abstract class BaseFragment extends Fragment implements IBaseView {

    protected final String TAG = this.getClass().getSimpleName();
    public Context context;
    protected KProgressHUD mHud;

    @Override
    public void showEmptyPage(boolean show) {

    }

    @Override
    public void showErrorPage(boolean show) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container go unused. The framework attaches the returned root itself,
        // so bindingRoot must return a view with no parent.
        View root = bindingRoot();
        initView(root);
        initData(context);
        return root;
    }

    public abstract void initView(View view);

    public abstract void initData(Context mContext);

    public abstract View bindingRoot();

    // ==================================================================================
    // =================================== 点击 ======================================
    // ==================================================================================

    public abstract class OnSingleClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starts at 0, so the first click always passes. Ignored taps leave it unchanged, so a tap
         * counts only when 1000 ms have passed since the last accepted one.
         */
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

    public abstract class OnMultiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

        public abstract void onMultiClick(View v);
    }

    @Override
    public void showHud(boolean show) {
        FragmentActivity ac = getActivity();
        // Does nothing when there is no host activity or the fragment is detached, because the HUD
        // is built from the activity.
        if (ac == null || isDetached()) return;

        // Created once per fragment and reused by later calls.
        if (mHud == null) {
            mHud = ImageTextDrawable.createHud(ac);
        }

        // Exceptions from showing or dismissing are printed rather than passed to the caller.
        try {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Toast toast;

    @Override
    @SuppressLint("ShowToast")
    public void showToast(String msg) {
        try {
            // One Toast is reused: later calls replace its text and show it again instead of
            // creating a new toast each time.
            if (toast == null) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
            // If making or showing the toast throws, for example on a thread without a Looper, a
            // fresh toast is posted to the main thread instead.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public LifecycleOwner getLifeCycleOwner() {
        // Bindings follow the fragment's own lifecycle, not its view lifecycle.
        return this;
    }
}
