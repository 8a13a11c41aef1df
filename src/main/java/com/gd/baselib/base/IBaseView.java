package com.gd.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * ViewBinder observes through getLifeCycleOwner, so it must return a live owner when binding
 * starts. showHud and showToast are called on the main thread.
 */
public interface IBaseView {

    /**
     * @return 当前根视图 用于 mvvm begin loading
     */
    View getContentView();

    /**
     * show or hide a hud loading dlg
     *
     * @param show 显示还是隐藏
     */
    void showHud(boolean show);

    /**
     * show or hide a error page
     */
    void showErrorPage(boolean show);

    /**
     * show or hide an empty page
     *
     * @param show 显示还是隐藏
     */
    void showEmptyPage(boolean show);

    /**
     * @return activity
     */
    Activity getActivity();

    /**
     * 获取上下文环境
     *
     * @return context
     */
    Context getContext();

    /**
     * 显示 toast
     */
    void showToast(String msg);

    /**
     * @return 当前生命周期
     */
    LifecycleOwner getLifeCycleOwner();

}
