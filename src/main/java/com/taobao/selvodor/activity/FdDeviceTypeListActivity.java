/*
 * Shows a paged, pull-to-refresh list of device types for the member id taken from the intent.
 * onCreate builds the list and requests page 1. Pull-to-refresh and the retry button restart from
 * page 1, and scrolling to the end asks for mCurPage + 1. Only one query runs at a time:
 * mIsRequesting is set in launchRequest and cleared by clearFrontView when either callback
 * arrives. onSuccess appends each page to mData, clearing it first for page 1, and tells the list
 * whether more pages remain by comparing the item count with the server's total.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.DeviceTypeListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;
import com.taobao.selvodor.business.out.DiabetesDeviceTypeListOutData;
import com.taobao.selvodor.business.out.DiabetesDeviceTypeOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class FdDeviceTypeListActivity extends DdtBaseActivity implements PullToRefreshBase.OnRefreshListener, TMListView.loadMoreListener,
        IRemoteBusinessRequestListener {
    /**
     * Set by launchRequest and reset by clearFrontView at the start of both callbacks, so no
     * second query can start while one is pending.
     */
    private boolean mIsRequesting = false;
    /**
     * Page of the latest accepted request; onSuccess compares it with the page in the response,
     * and onError steps it back after a failed load-more.
     */
    private int mCurPage = 1;

    private TMPullToRefreshListView mListView;
    private DeviceTypeListAdapter mAdapter;
    /**
     * Stays null until the first matching successful response creates it and hands it to the
     * adapter.
     */
    private List<DiabetesDeviceTypeOutData> mData;
    private int mPageSize = 10;
    private String mCategory = "100";
    private String mMemberUserId = "";
    private DiabetesDeviceBindBusiness mBusiness;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_device_type_list);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so the member id can become
            // null here.
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        }
        initView();
        resetRequest();
    }

    private void initView() {
        mListView = (TMPullToRefreshListView) findViewById(R.id.fd_device_type_list);
        // Pulling works only from the top; further pages arrive through the auto-load-more
        // listener registered below.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getRefreshableView().disablePreLoadOnScroll(true);
        mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().enableAutoLoadMore(this, this);
        // mData is still null at this point; onSuccess later gives the adapter the real list
        // through setListData.
        mAdapter = new DeviceTypeListAdapter(this, mData, mMemberUserId);
        mListView.setAdapter(mAdapter);
        mBusiness = new DiabetesDeviceBindBusiness(this.getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);
        showActionBar(getString(R.string.dm_device_type_title));
        setExcptionalViewContainer((ViewGroup) getTopView());
    }

    private void launchRequest(String category, int curPage, int pageSize) {
        // A call made while a request is running is dropped, and mCurPage keeps the page of the
        // running request.
        if (!mIsRequesting) {
            mIsRequesting = true;
            mCurPage = curPage;
            // When the pull-to-refresh indicator is already spinning, the extra loading view is
            // skipped.
            if (!mListView.isRefreshing()) {
                showLoading();
            }
            mBusiness.queryDeviceTypeList(mMemberUserId, category, curPage, pageSize);
        }
    }

    private void resetRequest() {
        // Always page 1, so onSuccess clears the old items before adding the new ones.
        launchRequest(mCategory, 1, mPageSize);
    }

    @Override
    public void onRefreshBtnClicked(View v) {
        resetRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mBusiness != null) {
            // The listener is detached and the field cleared so that nothing is delivered to this
            // activity after it is destroyed.
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }
    @Override
    public void onLoadMore() {
        // For example, after page 2 has loaded this asks for page 3; the call is dropped if a
        // query is still running.
        launchRequest(mCategory, mCurPage + 1, mPageSize);
    }

    private void clearFrontView() {
        dismissLoading();
        mIsRequesting=false;
        hideAllExceptionView();
        mListView.onRefreshComplete();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse mtopResponse) {
        clearFrontView();
        switch (requestType) {
            case DiabetesDeviceBindBusiness.REQUEST_TYPE_DEVICE_TYPE_LIST:
                // With items already shown, the failure counts as a failed load-more: mCurPage 3
                // falls back to 2, so the next onLoadMore asks for page 3 again.
                if(mData != null && mData.size()>0){
                    showError(mtopResponse.getRetMsg());
                    mCurPage--;
                    mListView.getRefreshableView().loadMoreOnFail();
                }else if (ErrorNetCheck(mtopResponse)) {
                    showNetErrorView();
                } else {
                    if (!handleSidError(remoteBusiness, mtopResponse)) {
                        showErrorView();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object outData) {
        clearFrontView();
        // A null result shows the error view even when earlier pages are on screen.
        if (outData == null) {
            showErrorView();
            return;
        }
        DiabetesDeviceTypeListOutData data = (DiabetesDeviceTypeListOutData) outData;
        switch (requestType) {
            case DiabetesDeviceBindBusiness.REQUEST_TYPE_DEVICE_TYPE_LIST: {
                // Ignore responses for a page other than the one last requested
                if (mCurPage == data.getCurPage() ) {
                    if (mData == null) {
                        mData = new ArrayList<DiabetesDeviceTypeOutData>();
                        mAdapter.setListData(mData);
                    }
                    // Page 1 comes from a reset or a refresh, so it replaces the previous
                    // contents.
                    if (mCurPage == 1) {
                        mData.clear();
                    }
                    if (data.getData() != null) {
                        mData.addAll(data.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                    // With totalNum 25 and page size 10, page 2 leaves 20 items and more are
                    // offered; page 3 brings 25 and loading stops.
                    if (mData.size() < data.getTotalNum()) {
                        mListView.getRefreshableView().loadMoreOnSuccessWithMore();
                    } else {
                        mListView.getRefreshableView().loadMoreOnFinish(true);
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        resetRequest();
    }
}
