/*
 * View model that sends loading, toast, empty-page and error-page signals to a view through
 * SingleLiveEvent fields. The fields stay null until the matching ViewBinder method creates and
 * observes them, so toast and loading do nothing before binding. Callers chain startBind(view),
 * the binder methods they need, and bindFinish. Each observer forwards values to the IBaseView
 * methods under the view's lifecycle owner.
 */
package com.gd.baselib.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import com.gd.baselib.utils.SingleLiveEvent;

import common.CanvasTextKt;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Null until the ViewBinder binds it. Subclasses emitting on mShowEmptyView or mShowErrorView
     * must check for null first, as neither has a helper here.
     */
    protected SingleLiveEvent<Boolean> mShowLoading;
    protected SingleLiveEvent<Boolean> mShowEmptyView;
    protected SingleLiveEvent<Boolean> mShowErrorView;
    /**
     * Package-private so the nested ViewBinder can create it; values reach it through toast().
     */
    SingleLiveEvent<String> mShowToast;

    /**
     * 显示消息
     */
    public void toast(String msg) {
        // Messages sent before ViewBinder.toast() has created the event are dropped.
        if (mShowToast == null) {
            return;
        }
        // setValue delivers at once on the main thread, while other threads use postValue to hand
        // the value to the main thread.
        if (CanvasTextKt.isMainThread()) {
            mShowToast.setValue(msg);
        } else {
            mShowToast.postValue(msg);
        }
    }

    /**
     * Same thread rule as toast(); does nothing until hud() has created the event.
     */
    public void loading(boolean isShow) {
        if (mShowLoading == null) {
            return;
        }
        if (CanvasTextKt.isMainThread()) {
            mShowLoading.setValue(isShow);
        } else {
            mShowLoading.postValue(isShow);
        }
    }

    /**
     * Holds one view and one view model for a binding chain; each method returns this so calls can
     * be chained.
     */
    public static class ViewBinder<T extends BaseViewModel> {
        private IBaseView mView;
        private T mViewModel;

        public ViewBinder(IBaseView view, T viewModel) {
            mView = view;
            mViewModel = viewModel;
        }

        public ViewBinder<T> emptyPage() {
            if (mViewModel.mShowEmptyView == null) {
                mViewModel.mShowEmptyView = new SingleLiveEvent<>();
            }
            mViewModel.mShowEmptyView.observe(mView.getLifeCycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // Only TRUE or FALSE reach the view; a null value is ignored.
                    if (Boolean.TRUE.equals(aBoolean)) {
                        mView.showEmptyPage(true);
                    } else if (Boolean.FALSE.equals(aBoolean)) {
                        mView.showEmptyPage(false);
                    }
                }
            });
            return this;
        }

        public ViewBinder<T> errorPage() {
            if (mViewModel.mShowErrorView == null) {
                mViewModel.mShowErrorView = new SingleLiveEvent<>();
            }
            mViewModel.mShowErrorView.observe(mView.getLifeCycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    if (Boolean.TRUE.equals(aBoolean)) {
                        mView.showErrorPage(true);
                    } else if (Boolean.FALSE.equals(aBoolean)) {
                        mView.showErrorPage(false);
                    }
                }
            });
            return this;
        }

        //绑定显示进度加载
        public ViewBinder<T> hud() {
            if (mViewModel.mShowLoading == null) {
                mViewModel.mShowLoading = new SingleLiveEvent<>();
            }
            mViewModel.mShowLoading.observe(mView.getLifeCycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isShow) {
                    // A null is dropped so it is never unboxed into showHud's boolean parameter.
                    if (isShow == null) return;
                    if (mView != null) {
                        mView.showHud(isShow);
                    }
                }
            });

            return this;
        }

        //绑定显示消息
        public ViewBinder<T> toast() {
            if (mViewModel.mShowToast == null) {
                mViewModel.mShowToast = new SingleLiveEvent<>();
            }
            mViewModel.mShowToast.observe(mView.getLifeCycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(@Nullable String msg) {
                    // A null message is passed on to showToast as is.
                    if (mView != null) {
                        mView.showToast(msg);
                    }
                }
            });
            return this;
        }

        //结束绑定协议
        public T bindFinish() {
            return mViewModel;
        }
    }

    //开始绑定协议
    public <T extends BaseViewModel> ViewBinder<T> startBind(IBaseView view) {
        // T comes from the caller's target type, and the binder wraps this same instance, so T
        // should match this view model's class.
        return new ViewBinder(view, this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
