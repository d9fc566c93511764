/*
 * Shows a paged, pull-to-refreshable list of health advice for a member, using member and doctor
 * ids from the intent. If the member id is missing, it logs both ids and finishes. Otherwise
 * requestData fetches page mPageNumber through DiabetesBusiness, and onSuccess either replaces the
 * adapter data (page 1) or appends to it before advancing the page. onRefresh resets to page 1,
 * while onLoadMore and the error view's retry button request the current page.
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
 * 健康关怀
 */
public class HealthAdviceActivity extends DdtBaseActivity
        implements IRemoteBusinessRequestListener,PullToRefreshBase.OnRefreshListener,TMListView.loadMoreListener{
	/**
	 * Server-reported total number of items; -1 until the first successful response, and
	 * overwritten by each later one.
	 */
	private int mTotalNum = -1;
	private String mDoctorId;
	private String mMemberUserId = "";
	private DiabetesBusiness mFamilyDoctorBusiness;
	private TMPullToRefreshListView mListView;
	private HealthAdviceAdapter mAdapter;
	/**
	 * Next page to fetch; onSuccess advances it only when a page arrives with items.
	 */
	private int mPageNumber = 1;
	private int mPageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fd_activity_diabetes_manage_health_advice);
		showActionBar(getString(R.string.fd_actionbar_title_health_advice));
		mFamilyDoctorBusiness = new DiabetesBusiness();
		mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
		if(getIntent() != null){
			mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
			mDoctorId = getIntent().getStringExtra("bundle_docId");
		}

		// Without a member id the activity closes before initView, so later code can rely on
		// mListView being set.
		if(TextUtils.isEmpty(mMemberUserId)){
			TaoLog.Loge(TAG, "doctorId=" + mDoctorId+" memberUserId="+mMemberUserId);
			finish();
		}else{
			initView();
			requestData();
		}
	}


	private void requestData(){
		if(mFamilyDoctorBusiness!=null) {
			// During pull-to-refresh the list's own animation shows progress, so the loading
			// overlay is skipped.
			if(!mListView.isRefreshing()){//下拉刷新，不显示loading，需要循环动画
				showLoading();
			}
			mFamilyDoctorBusiness.getHealthAdviceList(mMemberUserId, mPageNumber, mPageSize, mDoctorId);
		}
	}
	
	private void initView(){
		mAdapter = new HealthAdviceAdapter(HealthAdviceActivity.this);
		mListView = (TMPullToRefreshListView) findViewById(R.id.more_listView);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.getRefreshableView().disablePreLoadOnScroll(true);
		mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().enableAutoLoadMore(this,this);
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
		if(mFamilyDoctorBusiness != null) {
			// Clears the listener before destroying the business object so it no longer points at
			// this activity.
			mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
			mFamilyDoctorBusiness.destroy();
			mFamilyDoctorBusiness = null;
		}
	}

	@Override
	public void onError(RemoteBusiness remoteBusiness,Object context,int requestType,MtopResponse mtopResponse) {
		mListView.onRefreshComplete();
		dismissLoading();
		if(ErrorNetCheck(mtopResponse)) {
			showNetErrorView();
		} else if (!handleSidError(remoteBusiness, mtopResponse)) {
			// A non-network error that handleSidError does not handle marks load-more as failed
			// and shows the server message, keeping any items already listed.
			mListView.getRefreshableView().loadMoreOnFail();
			if(ErrorNetCheck(mtopResponse)){
				showNetErrorView();
			}else{
				showError(mtopResponse.getRetMsg());
			}
		}
	}

	@Override
	public void onSuccess(RemoteBusiness remoteBusiness,Object context, int requestType, Object data) {
		mListView.onRefreshComplete();
		dismissLoading();
		if (data != null && data instanceof HealthAdviceInfoOutData) {
			hideAllExceptionView();
			HealthAdviceInfoOutData responseOutData = (HealthAdviceInfoOutData) data;
			mTotalNum = responseOutData.getTotalNum();
			// A total of zero or less shows the empty view and leaves the adapter and page number
			// as they were.
			if(mTotalNum<=0){
                showEmptyView();
            }else {
				if (responseOutData.getData() != null && responseOutData.getData().size() > 0) {
					//判断是否加载第一页
					if (mPageNumber == 1) {
						mAdapter.clear();
						mAdapter.setDataList(responseOutData.getData());
					} else {
						mAdapter.addData(responseOutData.getData());
					}
					mPageNumber++;
				}

                // A page shorter than mPageSize ends load-more; otherwise more is offered while
                // the adapter holds fewer items than the total. With a total of 23, pages of 10
                // and 10 keep load-more active, and a final page of 3 ends it.
                if(responseOutData.getData() != null && responseOutData.getData().size() < mPageSize){
                    mListView.getRefreshableView().loadMoreOnFinish(true);
                }else {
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
		mPageNumber=1;
		requestData();
	}

}
