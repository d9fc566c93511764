package com.taobao.selvodor.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.login.LoginUtil;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.MenuItem;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The base of the program's screens: the title bar with its actions, the loading, error,
 * network-error, empty and signed-out views over the container set by setExcptionalViewContainer,
 * and the handling of failed requests (network errors, expired sessions, which sign in again).
 * It does not register with EventBus: screens that subscribe register themselves.
 */
public class DdtBaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected LoginUtil mLoginUtil;

    private final PageStateViews mStates = new PageStateViews(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefreshBtnClicked(v);
        }
    }, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLoginUtil.reLogin();
        }
    });
    private CustomActionBar mCustomActionBar;
    private ProgressDialog mProgressDialog;
    private boolean mNotLoginShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUtil = new LoginUtil(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (isFinishing()) {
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
    protected void onResume() {
        super.onResume();
        if (isNotLoginViewEnabled() && !UserInfo.getInstance().isLogin()) {
            states().showNotLogin();
            mNotLoginShown = true;
        } else if (mNotLoginShown && UserInfo.getInstance().isLogin()) {
            mNotLoginShown = false;
            mStates.hideNotLogin();
            retryRequest();
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /** The root of the screen's content, below the title bar. */
    public View getTopView() {
        return findViewById(android.R.id.content);
    }

    /** The name the screen is tracked under. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    // ---- title bar ----

    public void showActionBar(int titleRes) {
        showActionBar(getString(titleRes), CustomActionBar.Style.DEFAULT);
    }

    public void showActionBar(int titleRes, CustomActionBar.Style style) {
        showActionBar(getString(titleRes), style);
    }

    public void showActionBar(String title) {
        showActionBar(title, CustomActionBar.Style.DEFAULT);
    }

    public void showActionBar(String title, CustomActionBar.Style style) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setTitle(title);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(style.colorRes)));
        actionBar.setCustomView(customActionBar(), new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /** Text actions at the right of the title bar; a tap calls onOptionItemSelected with the item's id. */
    public void setOptionMenus(MenuItem[] menus) {
        customActionBar().setMenus(menus);
    }

    /** Views as the title bar's actions (for a fragment's page). */
    void setOptionMenus(View[] menus) {
        customActionBar().setMenus(menus);
    }

    /** Shows or hides one title-bar action, or with null all of them. */
    public void setOptionMenuEnabled(MenuItem menu, boolean enabled) {
        CustomActionBar bar = customActionBar();
        View target = menu == null ? bar : bar.findViewById(menu.getId());
        if (target != null) {
            target.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void onOptionItemSelected(int menuItemId) {
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private CustomActionBar customActionBar() {
        if (mCustomActionBar == null) {
            mCustomActionBar = new CustomActionBar(this);
            mCustomActionBar.setOnMenuItemClickListener(new CustomActionBar.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int menuItemId) {
                    onOptionItemSelected(menuItemId);
                }
            });
        }
        return mCustomActionBar;
    }

    // ---- page states ----

    public void setExcptionalViewContainer(ViewGroup container) {
        mStates.setContainer(container);
    }

    /** The page states over the container set, or over the screen's content when none is set. */
    private PageStateViews states() {
        if (mStates.getContainer() == null) {
            mStates.setContainer((ViewGroup) getTopView());
        }
        return mStates;
    }

    public void setEmptyView(IExceptionalView emptyView) {
        mStates.setEmptyView(emptyView);
    }

    public void showLoading() {
        states().showLoading(null);
    }

    public void dismissLoading() {
        mStates.dismissLoading();
    }

    public void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.common_loading));
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** A message for the user, shown as a toast. */
    public void showError(String msg) {
        MessageUtils.showToast(this, msg);
    }

    public void showErrorView() {
        states().showError();
    }

    public void showNetErrorView() {
        states().showNetError();
    }

    public void showEmptyView() {
        states().showEmpty();
    }

    public void hideAllExceptionView() {
        mStates.hideAll();
    }

    /** The refresh button of the error views; the views are hidden, the screen repeats its request. */
    public void onRefreshBtnClicked(View v) {
        hideAllExceptionView();
    }

    // ---- sign-in ----

    /** A screen returning true shows the signed-out view while no one is signed in. */
    protected boolean isNotLoginViewEnabled() {
        return false;
    }

    /** Called after a sign-in this screen started; the signed-out view goes and the request is repeated. */
    public void onLoginSuccess() {
        mNotLoginShown = false;
        mStates.hideNotLogin();
        retryRequest();
    }

    public void onLoginFailed() {
    }

    /** Repeats the screen's request after a sign-in. */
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

    public void hideIMM() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
