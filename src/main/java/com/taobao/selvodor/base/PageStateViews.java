/*
 * Keeps one page's state views over a container: a loading view plus error, network-error, empty
 * and signed-out views, each built the first time it is shown. The owner passes two click
 * handlers, one for the error views' refresh button and one for the sign-in button. Changing the
 * container drops every built view except the empty view.
 */
package com.taobao.selvodor.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.JkExceptionView;

/**
 * The loading, error, network-error, empty and signed-out views of one page over its container,
 * kept by DdtBaseActivity and BaseFragment alike. With no container nothing is shown.
 */
class PageStateViews {

    private final View.OnClickListener mOnRefresh;
    private final View.OnClickListener mOnLogin;

    /**
     * While null, no state view is built, and showLoading falls back to its parent argument.
     */
    private ViewGroup mContainer;
    private View mLoadingView;
    private JkExceptionView mErrorView;
    private JkExceptionView mNetErrorView;
    private JkExceptionView mNotLoginView;
    private IExceptionalView mEmptyView;

    PageStateViews(View.OnClickListener onRefresh, View.OnClickListener onLogin) {
        mOnRefresh = onRefresh;
        mOnLogin = onLogin;
    }

    ViewGroup getContainer() {
        return mContainer;
    }

    /**
     * Passing the same container returns early, so built views survive. Otherwise the old views
     * are hidden while still attached to the old container, then dropped so the next show builds
     * them over the new one. mEmptyView is not reset.
     */
    void setContainer(ViewGroup container) {
        if (container == mContainer) {
            return;
        }
        hideAll();
        dismissLoading();
        mContainer = container;
        mLoadingView = null;
        mErrorView = null;
        mNetErrorView = null;
        mNotLoginView = null;
    }

    /**
     * The replaced empty view is hidden so it does not stay visible once its reference is gone.
     */
    void setEmptyView(IExceptionalView emptyView) {
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        mEmptyView = emptyView;
    }

    /** The loading view, over the container, or over the given view when none is set. */
    void showLoading(View parent) {
        // With no container set and a FrameLayout as parent, the loading view goes into that
        // FrameLayout. With a parent that is not a ViewGroup, nothing is shown.
        ViewGroup container = mContainer != null ? mContainer
                : parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (container == null) {
            return;
        }
        // The view is rebuilt when missing or attached to another parent. For example, if it was
        // shown over A and is now asked for over B, the copy in A is set GONE and a new one is
        // inflated for B.
        if (mLoadingView == null || mLoadingView.getParent() != null && mLoadingView.getParent() != container) {
            dismissLoading();
            mLoadingView = LayoutInflater.from(container.getContext()).inflate(R.layout.common_loading_view, container, false);
        }
        // It is added only when detached, because adding a view that already has a parent throws.
        if (mLoadingView.getParent() == null) {
            container.addView(mLoadingView);
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // Puts it above the content already in the container.
        mLoadingView.bringToFront();
    }

    /**
     * Only hides the view; it stays attached for reuse.
     */
    void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * hideAll runs first, so no other state view stays visible under this one.
     */
    void showError() {
        hideAll();
        if (mErrorView == null && mContainer != null) {
            mErrorView = newView(JkExceptionView.ExceptionViewType.ERROR, mOnRefresh);
        }
        show(mErrorView);
    }

    void showNetError() {
        hideAll();
        if (mNetErrorView == null && mContainer != null) {
            mNetErrorView = newView(JkExceptionView.ExceptionViewType.NET_ERROR, mOnRefresh);
        }
        show(mNetErrorView);
    }

    void showEmpty() {
        hideAll();
        // Without an empty view set from outside, a default one with no button listener is built.
        if (mEmptyView == null && mContainer != null) {
            mEmptyView = new JkExceptionView(mContainer, JkExceptionView.ExceptionViewType.EMPTY);
        }
        show(mEmptyView);
    }

    /**
     * Unlike the other show methods, this one does not hide the other state views first.
     */
    void showNotLogin() {
        if (mNotLoginView == null && mContainer != null) {
            mNotLoginView = newView(JkExceptionView.ExceptionViewType.NOT_LOGIN, mOnLogin);
        }
        show(mNotLoginView);
    }

    void hideNotLogin() {
        if (mNotLoginView != null) {
            mNotLoginView.hide();
        }
    }

    /**
     * The loading view is not touched; dismissLoading handles it.
     */
    void hideAll() {
        if (mErrorView != null) {
            mErrorView.hide();
        }
        if (mNetErrorView != null) {
            mNetErrorView.hide();
        }
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        hideNotLogin();
    }

    private JkExceptionView newView(JkExceptionView.ExceptionViewType type, View.OnClickListener onButton) {
        return new JkExceptionView(mContainer, type).setOnButtonClickListener(onButton);
    }

    /**
     * Null means the view could not be built because there is no container, so nothing happens.
     */
    private static void show(IExceptionalView view) {
        if (view != null) {
            view.show();
        }
    }
}
