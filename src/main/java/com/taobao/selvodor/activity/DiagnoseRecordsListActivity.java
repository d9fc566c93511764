/*
 * Shows a member's diagnose records in a pull-to-refresh list, loaded ten per page through
 * DiabetesBusiness, with this activity as the listener for its replies. onCreate reads the member
 * id, builds the list and asks for page 1. After that, pull refresh, the refresh button and auto
 * load-more each send a request, and onSuccess or onError handles the reply. mCurPage and
 * mIsRequesting are shared by all these paths. A reply's rows are applied only when its pageNo
 * equals mCurPage. mIsRequesting holds back further requests through launchRequest and onLoadMore
 * until clearFrontView resets it.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.DiagnoseRecordsListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.DiagnoseInfoResponseOutData;
import com.taobao.selvodor.business.out.DiagnoseRecordsInfoOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class DiagnoseRecordsListActivity extends DdtBaseActivity implements PullToRefreshBase.OnRefreshListener,
        TMListView.loadMoreListener, IRemoteBusinessRequestListener {
    private TMPullToRefreshListView mListView;
    private DiagnoseRecordsListAdapter mAdapter;
    private DiabetesBusiness mBusiness;
    /**
     * Stays null until the first matching success creates it and hands it to the adapter, so the
     * adapter starts with no list.
     */
    private List<DiagnoseRecordsInfoOutData> mData;
    /**
     * Set before every request and cleared by clearFrontView on either outcome.
     */
    private boolean mIsRequesting = false;
    /**
     * Page numbers are 1-based, and page 1 means "replace all rows" in onSuccess.
     */
    private int mCurPage = 1;
    private int mPageSize = 10;
    private String mMemberUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_diagnose_records_list);
        if(getIntent() != null){
            // getStringExtra gives null when the extra is absent, which replaces the empty
            // default.
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        }
        initView();
        // Must follow initView, because launchRequest uses mListView and mBusiness.
        resetRequest();
    }

    private void initView() {
        setOptionMenuEnabled(null, false);
        showActionBar(R.string.fd_diabetes_diagnose, CustomActionBar.Style.GREEN);
        mListView = (TMPullToRefreshListView) findViewById(R.id.fd_diagnose_records_list);
        // Only the top edge pulls; later pages come from the auto load-more footer.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getRefreshableView().disablePreLoadOnScroll(true);
        mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().enableAutoLoadMore(this, this);
        // mData is still null here; onSuccess later passes the real list through setListData.
        mAdapter = new DiagnoseRecordsListAdapter(this, mData);
        mListView.setAdapter(mAdapter);
        mBusiness = new DiabetesBusiness();
        mBusiness.setRemoteBusinessRequestListener(this);
        setExcptionalViewContainer((ViewGroup) findViewById(R.id.unusual_main_container));
    }

    /**
     * Drops the call while another request is in flight. The loading dialog is shown only when the
     * pull header is not already showing progress.
     */
    private void launchRequest(int curPage, int pageSize) {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        if(!mListView.isRefreshing())
            showLoading();
        mBusiness.getDiagnoseData(mMemberUserId, curPage, pageSize);
    }
    
    private void resetRequest(){
        mCurPage = 1;
        launchRequest(mCurPage, mPageSize);
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        resetRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mBusiness != null) {
            mBusiness.destroy();
            // The listener is detached after destroy, so no callback reaches this activity once it
            // is gone.
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, unless a request is still running.
        // onError resets it to the last page shown when rows are already shown, so the next
        // load-more asks for the page after the rows on screen.
        if (mIsRequesting) {
            return;
        }
        mCurPage++;
        launchRequest(mCurPage, mPageSize);
    }
    
    /**
     * Runs first in both callbacks, so the in-flight flag and the indicators are reset even when
     * the reply is then ignored.
     */
    private void clearFrontView(){
        dismissLoading();
        mIsRequesting = false;
        hideAllExceptionView();
        mListView.onRefreshComplete();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object objRequest, int requestType, MtopResponse response) {
        clearFrontView();
        if (requestType == DiabetesBusiness.TYPE_GET_DIAGNOSE_RECORDS) {
            if (mData != null && mData.size() > 0) {
                showError(response.getRetMsg());
                // Rounds the row count up to whole pages, so the next load-more asks for the page
                // after the rows shown. For example, 20 rows with page size 10 gives (20+9)/10 =
                // 2, and the next load-more asks for page 3.
                mCurPage = (mData.size() + mPageSize - 1) / mPageSize;
                mListView.getRefreshableView().loadMoreOnFail();
            } else {
                // With no rows on screen, the whole view shows an error. A network failure shows
                // the network view. Otherwise, unless handleSidError takes the response, a toast
                // and the general error view are shown.
                if (ErrorNetCheck(response)) {
                    showNetErrorView();
                } else if(!handleSidError(remoteBusiness, response)){
                    MessageUtils.showToast(response.getRetMsg());
                    showErrorView();
                }
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object objRequest, int requestType, Object outData) {
        clearFrontView();
        if (outData != null) {
            DiagnoseInfoResponseOutData mRecordsListInfo = (DiagnoseInfoResponseOutData) outData;
            if (requestType == DiabetesBusiness.TYPE_GET_DIAGNOSE_RECORDS
                    && mCurPage == mRecordsListInfo.getPageNo()) {
                if (mData == null) {
                    mData = new ArrayList<DiagnoseRecordsInfoOutData>();
                    mAdapter.setListData(mData);
                }
                // Page 1 replaces the rows, so a refresh does not append duplicates.
                if(mCurPage == 1){
                    mData.clear();
                }
                if (mRecordsListInfo.getResult() != null) {
                    mData.addAll(mRecordsListInfo.getResult());
                    mAdapter.notifyDataSetChanged();
                }
                // For example, 10 rows loaded of a totalCount of 25 keeps load-more open, while 25
                // of 25 closes it.
                if (mCurPage == 1 && mData.size() == 0) {
                    showEmptyView();
                } else if (mData.size() < mRecordsListInfo.getTotalCount()) {
                    mListView.getRefreshableView().loadMoreOnSuccessWithMore();
                } else {
                    mListView.getRefreshableView().loadMoreOnFinish(true);
                }
            }
        } else {
            // A null reply shows the error view whatever the request type.
            showErrorView();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull refresh bypasses launchRequest: it sets the flag itself, shows no loading dialog
        // and sends even while a request is in flight.
        mCurPage = 1;
        mIsRequesting = true;
        mBusiness.getDiagnoseData(mMemberUserId, mCurPage, mPageSize);
    }
}
