/*
 * The view is built once, in onCreateView: the subclass's title and bar handlers are wired, and
 * then either a sign-in is requested or a state view is shown and the content attached. When the
 * content was held back for a sign-in, onLoginSuccess attaches it later. The ViewBase calls a
 * presenter makes act on the one content container, which also holds the state views that
 * BaseFragment draws.
 */
package com.taobao.selvodor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.diandian.util.NetWork;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.mvpinterface.base.ViewBase;
import com.taobao.selvodor.utils.MessageUtils;

/**
 * The base of a page driven by a presenter that draws its own title bar: the subclass gives the
 * title, the bar's type and actions, and its content; the base lays the content below the bar,
 * shows the page states over it, and asks for a sign-in or the network first when the page
 * requires them.
 */
public abstract class SelvodorMvpBaseFragment extends BaseFragment implements ViewBase {

    /**
     * WHITE is the only value, so initActionBar recolors the bar only when the subclass returns
     * it; any other return, such as null, keeps the layout's own color.
     */
    public enum ACTION_BAR_TYPE {
        WHITE
    }

    /**
     * Set at the start of onCreateView, so it is null before the first view is created.
     */
    protected LayoutInflater mInflater;

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same widgets and whatever
     * they show.
     */
    private View mRootView;
    /**
     * Holds the subclass content at index 0, where showContent looks for it.
     */
    private ViewGroup mContentContainer;

    protected abstract void ActionBarRightAction();

    protected abstract void ActionBarLeftAction();

    protected abstract String setActionBarTitle();

    protected abstract boolean requireLogin();

    protected abstract boolean requireNetWorkAtLoaing();

    protected abstract ACTION_BAR_TYPE setActionBarType();

    protected abstract View getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // The host's action bar is hidden because this page draws its own bar.
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        // On later calls the cached root is detached from its old parent, since Android refuses to
        // add a view that still has a parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.common_mvp_fragment, container, false);
            mContentContainer = (ViewGroup) mRootView.findViewById(R.id.common_mvp_content);
            setExcptionalViewContainer(mContentContainer);
            initActionBar();
            // No content is attached on this path; onLoginSuccess attaches it once the sign-in
            // succeeds.
            if (requireLogin() && !UserInfo.getInstance().isLogin()) {
                mLoginUtil.reLogin();
            } else {
                // The state view is chosen first, but the content is attached either way, so the
                // network error view is shown over content that is already in place.
                if (requireNetWorkAtLoaing() && !NetWork.isNetworkAvailable(getActivity())) {
                    showNetErrorView();
                } else {
                    showLoadingPageView();
                }
                attachContent();
            }
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    private void initActionBar() {
        View bar = mRootView.findViewById(R.id.common_mvp_title_bar);
        if (setActionBarType() == ACTION_BAR_TYPE.WHITE) {
            bar.setBackgroundColor(getResources().getColor(R.color.common_title_bar_white));
        }
        ((TextView) mRootView.findViewById(R.id.common_mvp_title)).setText(setActionBarTitle());
        mRootView.findViewById(R.id.common_mvp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBarLeftAction();
            }
        });
        mRootView.findViewById(R.id.common_mvp_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBarRightAction();
            }
        });
    }

    private void attachContent() {
        View content = getContentView();
        // A null content leaves the container empty, and a content that already has a parent is
        // not added a second time.
        if (content != null && content.getParent() == null) {
            mContentContainer.addView(content, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** After a sign-in the page that required it loads its content. */
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // A null container means no view was built yet; an empty one means the content was held
        // back for the sign-in, so it is attached only once.
        if (mContentContainer != null && mContentContainer.getChildCount() == 0) {
            showLoadingPageView();
            attachContent();
        }
    }

    @Override
    public Context getContextFromView() {
        return getActivity();
    }

    @Override
    public void showLoadingPageView() {
        showLoading(mContentContainer);
    }

    @Override
    public void showToastHint(String message) {
        MessageUtils.showToast(getActivity(), message);
    }

    @Override
    public void showContent(boolean show) {
        // INVISIBLE keeps the content's space in the layout while it is hidden.
        if (mContentContainer != null && mContentContainer.getChildCount() > 0) {
            mContentContainer.getChildAt(0).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onSesstionFail() {
        // A failed session goes through the same sign-in as requireLogin, so onLoginSuccess can
        // attach content that is still missing.
        mLoginUtil.reLogin();
    }
}
