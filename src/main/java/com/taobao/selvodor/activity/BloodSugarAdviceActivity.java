/*
 * Shows a paged list of health advice for one member, fetched through
 * DiabetesBusiness.getHealthAdviceList with the member id, page number, page size and doctor id.
 * Pull-to-refresh resets to page 1, and reaching the list end loads the next page; both go through
 * requestData. onSuccess replaces or appends adapter data, advances mPageNumber and tells the list
 * whether more pages remain. Without a member id in the intent, the screen finishes immediately.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.HealthAdviceAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.HealthAdviceInfoOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.ui.widget.TMListView;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 血糖建议列表
 */

public class BloodSugarAdviceActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,
        PullToRefreshBase.OnRefreshListener, TMListView.loadMoreListener {
    private DiabetesBusiness mFamilyDoctorBusiness;
    /**
     * Set to -1 until the first response; afterwards it holds the server's totalNum, which is
     * compared with the adapter count to decide whether paging continues.
     */
    private int mTotalNum = -1;
    /**
     * Next page to request, starting at 1; it advances only when a page actually returns rows.
     */
    private int mPageNumber = 1;
    private int mPageSize = 10;
    private String mMemberUserId = "";
    private String mDoctorId;

    /**
     * 下拉刷新和加载更多
     */
    private TMPullToRefreshListView mListView;
    /** 血糖建议的adapter **/
    private HealthAdviceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_diabetes_manage_health_advice);
        showActionBar(getString(R.string.fd_actionbar_title_health_advice));
        mFamilyDoctorBusiness = new DiabetesBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        if (getIntent() != null) {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
            mDoctorId = getIntent().getStringExtra("bundle_docId");
        }
        // The member id is required; the doctor id may be null and is only logged here.
        if (TextUtils.isEmpty(mMemberUserId)) {
            TaoLog.Loge(TAG, "doctorId=" + mDoctorId + " memberUserId=" + mMemberUserId);
            finish();
        } else {
            initView();
            requestData();
        }
    }

    private void requestData() {
        if (mFamilyDoctorBusiness != null) {
            // During pull-to-refresh the list header already shows progress, so the separate
            // loading indicator is skipped.
            if (!mListView.isRefreshing()) {
                showLoading();
            }
            mFamilyDoctorBusiness.getHealthAdviceList(mMemberUserId, mPageNumber, mPageSize,mDoctorId);
        }
    }

    private void initView() {
        mAdapter = new HealthAdviceAdapter(this);
        mListView = (TMPullToRefreshListView)findViewById(R.id.more_listView);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getRefreshableView().disablePreLoadOnScroll(true);
        mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().enableAutoLoadMore(this, this);
        mListView.setAdapter(mAdapter);
        setExcptionalViewContainer((ViewGroup)getTopView());
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        showLoading();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
    }

    @Override
    public void onError(RemoteBusiness business, Object reqContext, int errCode, MtopResponse response) {
        // The refresh state is ended first in both callbacks, so the header does not keep spinning
        // after a failure.
        mListView.onRefreshComplete();
        dismissLoading();
        // A network error shows the network error view. Otherwise, unless handleSidError takes the
        // error, load-more is marked failed and the server message is shown.
        if (ErrorNetCheck(response)) {
            showNetErrorView();
        } else if (!handleSidError(business, response)) {
            mListView.getRefreshableView().loadMoreOnFail();
            if (ErrorNetCheck(response)) {
                showNetErrorView();
            } else {
                showError(response.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object reqContext, int sucCode, Object outData) {
        mListView.onRefreshComplete();
        dismissLoading();
        if (outData != null && outData instanceof HealthAdviceInfoOutData) {
            hideAllExceptionView();
            HealthAdviceInfoOutData responseOutData = (HealthAdviceInfoOutData)outData;
            mTotalNum = responseOutData.getTotalNum();
            // A total of zero or less means there is no advice at all, so the empty view is shown
            // instead of the list.
            if (mTotalNum <= 0) {
                showEmptyView();
            } else {
                if (responseOutData.getData() != null && responseOutData.getData().size() > 0) {
                    // Page 1 replaces the adapter contents, so a refresh drops earlier pages;
                    // later pages append.
                    if (mPageNumber == 1) {
                        mAdapter.clear();
                        mAdapter.setDataList(responseOutData.getData());
                    } else {
                        mAdapter.addData(responseOutData.getData());
                    }
                    mPageNumber++;
                }
                // A page shorter than mPageSize ends paging; otherwise paging continues only while
                // the adapter holds fewer rows than mTotalNum. Example: with a total of 23 and a
                // page size of 10, pages of 10 and 10 keep load-more on, and the third page of 3
                // finishes it.
                if (responseOutData.getData() != null && responseOutData.getData().size() < mPageSize) {
                    mListView.getRefreshableView().loadMoreOnFinish(true);
                } else {
                    if (mAdapter.getCount() < mTotalNum) {
                        mListView.getRefreshableView().loadMoreOnSuccessWithMore();
                    } else {
                        mListView.getRefreshableView().loadMoreOnFinish(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes the next onSuccess clear the adapter before filling it.
        mPageNumber = 1;
        requestData();
    }
}
