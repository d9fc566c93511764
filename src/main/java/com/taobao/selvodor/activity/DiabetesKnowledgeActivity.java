/*
 * Shows a paged, pull-to-refresh list of diabetes knowledge articles for the member id taken from
 * the "bundle_memberUserId" extra, and opens a tapped article's link in BrowserActivity.
 * requestData asks DiabetesBusiness for page mPageNumber with mPageSize rows. Pull-to-refresh
 * resets the page to 1, while the list's auto load-more and the refresh button reuse the current
 * page. onSuccess clears the adapter on page 1, appends rows, advances the page only when rows
 * arrived, and tells the list whether more can load. onError ends both refresh and load-more
 * before showing a network or server error.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.DiabetesKnowledgeAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.DiabetesKnowledgeOutData;
import com.taobao.selvodor.business.out.DiabetesKnowledgeResponseOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.webview.BrowserActivity;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.tmall.wireless.ui.widget.TMListView;

import mtopsdk.mtop.domain.MtopResponse;

public class DiabetesKnowledgeActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,

        PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, TMListView.loadMoreListener {

    private TMPullToRefreshListView mKnowledgeList;
    private DiabetesKnowledgeAdapter mKnowledgeAdapter;
    private DiabetesBusiness mFDBusiness;
    /**
     * Total row count reported by the server, -1 until the first successful response.
     */
    private int mTotalNum = -1;
    /**
     * One-based number of the next page to fetch; onSuccess increments it and onRefresh resets it.
     */
    private int mPageNumber = 1;
    /**
     * Rows per request; a page shorter than this is treated as the last page.
     */
    private int mPageSize = 20;
    private String mMemberUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(getString(R.string.fd_diabetes_knowledge));
        setContentView(R.layout.fd_activity_diabetes_knowledge);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        }
        initView();
        showLoading();
        mFDBusiness = new DiabetesBusiness();
        mFDBusiness.setRemoteBusinessRequestListener(this);
        requestData();
    }

    public String getPageName() {
        return "Page_Selvodor_HomeDoc_GrowUpKnowledge";
    }

    private void initView() {

        mKnowledgeAdapter = new DiabetesKnowledgeAdapter(this);
        mKnowledgeList = (TMPullToRefreshListView) findViewById(R.id.more_knowledge_list);
        mKnowledgeList.setAdapter(mKnowledgeAdapter);
        mKnowledgeList.setOnRefreshListener(this);
        mKnowledgeList.setOnItemClickListener(this);

        // Only pull-down refresh is enabled; paging is driven by the list's auto load-more, which
        // calls onLoadMore.
        mKnowledgeList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mKnowledgeList.getRefreshableView().disablePreLoadOnScroll(true);
        mKnowledgeList.getRefreshableView().enableAutoLoadMore(this, this);
        setExcptionalViewContainer((ViewGroup) getTopView());
    }

    @Override
    public void onRefreshBtnClicked(View v) {
        // A retry re-requests the current mPageNumber instead of resetting to page 1.
        showLoading();
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFDBusiness != null) {
            mFDBusiness.setRemoteBusinessRequestListener(null);
            mFDBusiness.destroy();
            mFDBusiness = null;
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object reqContext, int what, MtopResponse response) {

        // The net-error branch dismisses loading and resets the refresh and load-more state
        // before showing the net-error view.
        if (ErrorNetCheck(response)) {
            dismissLoading();
            mKnowledgeList.getRefreshableView().loadMoreOnFail();
            mKnowledgeList.onRefreshComplete();
            showNetErrorView();
        } else if (!handleSidError(remoteBusiness, response)) {
            dismissLoading();
            mKnowledgeList.getRefreshableView().loadMoreOnFail();
            mKnowledgeList.onRefreshComplete();
            if (ErrorNetCheck(response)) {
                showNetErrorView();
            } else {
                showError(response.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object reqContext, int what, Object response) {
        if (null != response) {
            // Page 1 means a first load or a pull-to-refresh, so the pull indicator is closed and
            // old rows are cleared before the new ones are added.
            if (mPageNumber == 1) {
                mKnowledgeList.onRefreshComplete();
                mKnowledgeAdapter.clear();
            }
            dismissLoading();
            hideAllExceptionView();
            DiabetesKnowledgeResponseOutData returnData = (DiabetesKnowledgeResponseOutData) response;
            mTotalNum = returnData.getTotalNum();
            // The page only advances when rows arrived, so after an empty page the next load-more
            // asks for the same page again.
            if (null != returnData.getData() && returnData.getData().size() > 0) {
                mKnowledgeAdapter.addData(returnData.getData());
                mPageNumber++;
            }
            // Paging state example with a total of 45: pages of 20 and 20 leave the count at 40,
            // which is below 45, so more can load. A third page of 5 rows is shorter than 20, so
            // loading finishes. Null data skips the first test and falls through to the count
            // comparison.
            if (null != returnData.getData() && returnData.getData().size() < mPageSize) {
                mKnowledgeList.getRefreshableView().loadMoreOnFinish();
            } else if (mKnowledgeAdapter.getCount() < mTotalNum) {
                mKnowledgeList.getRefreshableView().loadMoreOnSuccessWithMore();
            } else {
                mKnowledgeList.getRefreshableView().loadMoreOnFinish();
            }

            mKnowledgeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the list's header views, so the header count is subtracted first.
        // With one header, position 1 maps to item 0.
        DiabetesKnowledgeOutData data = mKnowledgeAdapter.getItem(position - mKnowledgeList.getRefreshableView().getHeaderViewsCount());
        // Items without a link do nothing when tapped.
        if (null != data && !TextUtils.isEmpty(data.linkUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.browser_init_url), data.linkUrl);
            bundle.putString(getString(R.string.recommend_extra_title), data.title);
            bundle.putBoolean("fouceWebView", true);
            ActivityJumpUtil.getInstance().switchPanel(this, BrowserActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void requestData() {
        mFDBusiness.getDiabetesKnowLedgeList(mMemberUserId, mPageNumber, mPageSize);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        mPageNumber = 1;
        requestData();
    }
}
