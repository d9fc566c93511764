package com.taobao.selvodor.mvpinterface.base;

import android.content.Context;

/**
 * What a presenter may ask of any page it drives.
 */
public interface ViewBase {
    Context getContextFromView();

    void showLoadingPageView();

    void dismissLoading();

    void showToastHint(String message);

    void hideAllExceptionView();

    void showContent(boolean show);

    void showErrorView();

    void showNetErrorView();

    void showEmptyView();

    void onSesstionFail();
}
