/*
 * Shows a doctor's advice for a member in a pull-to-refresh list, paged ten at a time through
 * DoctorAdviceBusiness, with this activity as the listener. The member and doctor ids come from
 * the launching intent; a new intent replaces them and reloads from page 1. mIsFresh decides
 * whether a reply replaces or extends the rows. mCurPage holds the next page to ask for and
 * advances only when a page brings rows. mMoreFlag runs parallel to mListData with one entry per
 * advice, marking whether its text runs past two lines, and the adapter is given both lists.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.DoctorAdviceAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DoctorAdviceBusiness;
import com.taobao.selvodor.business.out.DoctorAdviceOutData;
import com.taobao.selvodor.business.out.DoctorAdviceResponseOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.Constants;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class DoctorAdviceActivity extends DdtBaseActivity implements PullToRefreshBase.OnRefreshListener,
        TMListView.loadMoreListener, IRemoteBusinessRequestListener{
    private TMPullToRefreshListView mDoctorAdviceList;
    private DoctorAdviceAdapter mAdapter;
    /**
     * The adapter holds this same instance, so rows are cleared and appended in place and never
     * reassigned.
     */
    private List<DoctorAdviceOutData> mListData = new ArrayList<DoctorAdviceOutData>();
    private DoctorAdviceBusiness mBusiness;
    private String mDoctorId;
    /**
     * Holds the next page to request; onLoadMore sends it unchanged.
     */
    private int mCurPage;
    private int mPageSize;
    private int mTotalNum;
    /**
     * Set by the first load, a new intent and pull refresh. The next response then clears both
     * lists instead of appending, and this flag is reset on either outcome.
     */
    private boolean mIsFresh;
    /**
     * Entry i belongs to row i of mListData: 0 when the text wraps past two lines, -1 otherwise.
     */
    private List<Integer> mMoreFlag = new ArrayList<Integer>();
    private String mMemberUserId = "";
    /**
     * Shown when the reply carries no data list at all, while adviceEmptyView is for a list that
     * ends up empty.
     */
    private IExceptionalView noDocAdviceEmptyView;
    private IExceptionalView adviceEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_doctor_advice);
        showActionBar("医师建议");
        // Without an intent there are no ids to query, so the screen closes.
        if (getIntent() == null) {
            finish();
        } else {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
            mDoctorId = getIntent().getStringExtra("bundle_docId");
            // initData sets the page size and initBusiness creates the business before requestData
            // uses both.
            showLoading();
            initViews();
            initData();
            initBusiness();
            // The pull header shows progress for the first load, and mIsFresh makes its reply
            // replace the rows.
            mDoctorAdviceList.setRefreshing();
            mIsFresh = true;
            requestData(1);
        }
    }

    private void requestData(int page) {
        mBusiness.requestDoctorAdvice(mMemberUserId, mDoctorId, page, mPageSize);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mMemberUserId = intent.getStringExtra("bundle_memberUserId");
        mDoctorId = intent.getStringExtra("bundle_docId");
        mIsFresh = true;
        mDoctorAdviceList.setRefreshing();
        requestData(1);
    }

    /**
     * Creates the business only once, so later calls keep the same instance and listener.
     */
    private void initBusiness() {
        if (mBusiness == null) {
            mBusiness = new DoctorAdviceBusiness();
            mBusiness.setRemoteBusinessRequestListener(this);
        }
    }

    private void initData() {
        mCurPage = 1;
        mPageSize = 10;
        mTotalNum = 0;
    }

    private void initViews() {
        mDoctorAdviceList = (TMPullToRefreshListView) findViewById(R.id.fd_doctor_advice_list);
        mDoctorAdviceList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mDoctorAdviceList.getRefreshableView().disablePreLoadOnScroll(true);
        mDoctorAdviceList.setOnRefreshListener(this);
        mDoctorAdviceList.getRefreshableView().enableAutoLoadMore(this, this);
        mAdapter = new DoctorAdviceAdapter(this, mListData,mMoreFlag);
        mDoctorAdviceList.setAdapter(mAdapter);
        // General error views go in the top view, while the two empty views below are placed in
        // error_container.
        setExcptionalViewContainer((ViewGroup) getTopView());
        //无医师建议时使用
        noDocAdviceEmptyView = new JkExceptionView((ViewGroup)findViewById(R.id.error_container),JkExceptionView.ExceptionViewType.EMPTY).setMessageText(getString(R.string.fd_no_doctor_advice));
        //列表为空时使用
        adviceEmptyView = new JkExceptionView((ViewGroup)findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY).setMessageText(getResources().getString(R.string.fd_doctor_advice_empty));
    }

    @Override
    public void onLoadMore() {
        // mCurPage already points past the last page loaded, so it is sent as-is; no in-flight
        // check is made here.
        requestData(mCurPage);
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object objRequest, int requestType, MtopResponse response) {
        mDoctorAdviceList.onRefreshComplete();
        dismissLoading();
        if (requestType == DoctorAdviceBusiness.REQUEST_TYPE_QUERY_DOCTOR_ADVICE) {
            // A failed first load or refresh shows a full-screen error. A failed load-more keeps
            // the current rows and leaves mCurPage unchanged, so the retry asks for the same page.
            if (mIsFresh) {
                mIsFresh = false;
                if(ErrorNetCheck(response)){
                    showNetErrorView();
                } else {
                    handleSidError(remoteBusiness, response);
                    showErrorView();
                }
            } else {
                mDoctorAdviceList.getRefreshableView().loadMoreOnFail();
                // The footer is put into its failed state and the message is shown as a
                // toast-style error, leaving the rows in place.
                handleSidError(remoteBusiness, response);
                showError(response.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object objRequest, int requestType, Object outData) {
        mDoctorAdviceList.onRefreshComplete();
        dismissLoading();
        if (requestType == DoctorAdviceBusiness.REQUEST_TYPE_QUERY_DOCTOR_ADVICE) {
            hideAllExceptionView();
            // A detached item view is inflated once per reply and used only to measure text: each
            // new advice is set into its content TextView and measured at screen width.
            LayoutInflater flater = LayoutInflater.from(this);
            View convertView = flater.inflate(R.layout.fd_activity_doctor_advice_item, null);
            TextView content = (TextView)convertView.findViewById(R.id.fd_doctor_advice_content);
            int maxWidth = Constants.screen_width;
            DoctorAdviceResponseOutData mResponse = (DoctorAdviceResponseOutData) outData;
            // A fresh reply resets the footer, sets the page to 1 and clears both lists before the
            // new rows are added.
            if (mIsFresh) {
                mDoctorAdviceList.getRefreshableView().loadMoreOnFinish(true);
                mCurPage = 1;
                mListData.clear();
                mMoreFlag.clear();
                mIsFresh = false;
            }
            // A null list shows the no-advice empty view and leaves mTotalNum and mCurPage as they
            // were.
            if (mResponse.getData() == null) {
                setEmptyView(noDocAdviceEmptyView);
                showEmptyView();
                mAdapter.notifyDataSetChanged();
            } else {
                if (mResponse.getData().size() > 0) {
                    mListData.addAll(mResponse.getData());
                    // measure each new item to flag contents longer than two lines
                    for (int i = mMoreFlag.size(); i<mListData.size(); i++) {
                        content.setText(mListData.get(i).adviceContent);
                        // The width is exact and the height unspecified, so getLineCount reflects
                        // wrapping at the full screen width.
                        content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),View.MeasureSpec.UNSPECIFIED);
                        mMoreFlag.add(i, content.getLineCount()>2?0:-1);
                    }
                    // An empty page leaves mCurPage unchanged, so load-more would ask for the same
                    // page again.
                    mCurPage++;
                }
                mTotalNum = mResponse.getTotalNum();
                // For example, 10 rows held of a mTotalNum of 23 keeps load-more open, while 23 of
                // 23 closes it.
                if (mListData.size() < mTotalNum) {
                    mDoctorAdviceList.getRefreshableView().loadMoreOnSuccessWithMore();
                } else {
                    mDoctorAdviceList.getRefreshableView().loadMoreOnFinish(true);
                }
                if (mListData.size() == 0) {
                    setEmptyView(adviceEmptyView);
                    showEmptyView();
                } else {
                    hideAllExceptionView();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        // Resends the page in mCurPage and keeps mIsFresh as it is; after a failed first load this
        // is still page 1, and its rows are appended to the empty list.
        showLoading();
        mDoctorAdviceList.setRefreshing();
        requestData(mCurPage);
    }

    @Override
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.destroy();
            mBusiness = null;
        }
        // The adapter's list references are cleared before its own onDestroy runs.
        if (mAdapter != null) {
            mAdapter.setListData(null);
            mAdapter.setMoreFlag(null);
            mAdapter.onDestroy();
            mAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull refresh restarts at page 1, and its reply replaces the rows.
        mIsFresh = true;
        mDoctorAdviceList.setRefreshing();
        requestData(1);
    }

}
