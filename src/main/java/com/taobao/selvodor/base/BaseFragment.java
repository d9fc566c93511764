package com.taobao.selvodor.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.login.LoginUtil;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.IExceptionalView;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The base of the program's pages that are fragments: the same loading, error, network-error,
 * empty and signed-out views and request-failure handling as DdtBaseActivity, over the container
 * set by setExcptionalViewContainer; the title and actions go to the host's title bar.
 */
public class BaseFragment extends Fragment {

    protected LoginUtil mLoginUtil;

    private final PageStateViews mStates = new PageStateViews(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefreshBtnClick();
        }
    }, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLoginUtil.reLogin();
        }
    });
    private boolean mSkipUT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUtil = new LoginUtil(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!isAdded()) {
                    return true;
                }
                if (msg.what == LoginUtil.LOGIN_SUCCESS) {
                    onLoginSuccess();
                } else if (msg.what == LoginUtil.LOGIN_FAILED || msg.what == LoginUtil.LOGIN_CANCEL) {
                    onLoginFailed();
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mSkipUT) {
            TaoLog.Logi("UT", "page " + getPageName());
        }
        if (isNotLoginViewEnabled() && !UserInfo.getInstance().isLogin()) {
            mStates.showNotLogin();
        }
    }

    /** The name the page is tracked under. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** A page nested in another that is tracked already turns its own tracking off. */
    public void skipUT(boolean skip) {
        mSkipUT = skip;
    }

    // ---- title bar of the host ----

    public void showActionBar(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DdtBaseActivity) {
            ((DdtBaseActivity) activity).showActionBar(title);
        } else if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
        }
    }

    /** Views as the actions of the host's title bar. */
    public void setOptionMenus(View[] menus) {
        if (getActivity() instanceof DdtBaseActivity) {
            ((DdtBaseActivity) getActivity()).setOptionMenus(menus);
        }
    }

    /**
     * Keeps the message-box entry out of the page's menu. This program has no message box (the
     * IM is the host's), so the menu never holds one.
     */
    public void disableMessageBoxEnter(Menu menu) {
    }

    // ---- page states ----

    public void setExcptionalViewContainer(ViewGroup container) {
        mStates.setContainer(container);
    }

    public void setEmptyView(IExceptionalView emptyView) {
        mStates.setEmptyView(emptyView);
    }

    /** The loading view, over the exceptional-view container, or over the given view when none is set. */
    public void showLoading(View parent) {
        mStates.showLoading(parent);
    }

    public void dismissLoading() {
        mStates.dismissLoading();
    }

    /** A message for the user, shown as a toast. */
    public void showError(String msg) {
        MessageUtils.showToast(getActivity(), msg);
    }

    public void showErrorView() {
        mStates.showError();
    }

    public void showNetErrorView() {
        mStates.showNetError();
    }

    public void showEmptyView() {
        mStates.showEmpty();
    }

    public void hideAllExceptionView() {
        mStates.hideAll();
    }

    /** The refresh button of the error views; the page repeats its request. */
    protected void onRefreshBtnClick() {
        hideAllExceptionView();
    }

    // ---- sign-in ----

    /** A page returning true shows the signed-out view while no one is signed in. */
    protected boolean isNotLoginViewEnabled() {
        return false;
    }

    /** Called after a sign-in this page started; the signed-out view goes and the request is repeated. */
    public void onLoginSuccess() {
        mStates.hideNotLogin();
        retryRequest();
    }

    public void onLoginFailed() {
    }

    /** Repeats the page's request after a sign-in. */
    public void retryRequest() {
    }

    // ---- failed requests ----

    /** True for a missing reply or a network failure. */
    public boolean ErrorNetCheck(MtopResponse response) {
        return response == null || response.isNetworkError();
    }

    /** True when the session expired; a sign-in is then started. */
    public boolean handleSidError(MtopResponse response) {
        if (response != null && response.isSessionInvalid()) {
            mLoginUtil.reLogin();
            return true;
        }
        return false;
    }

    public boolean handleSidError(RemoteBusiness business, MtopResponse response) {
        return handleSidError(response);
    }
}
