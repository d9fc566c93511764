/*
 * Shows a paged, pull-to-refresh list of child growth knowledge articles for the month age passed
 * in the "serverAge" extra, and opens an article's link when it is tapped. Pull-to-refresh, auto
 * load-more and the retry button all go through requestData, which asks BabyBusiness for page
 * mPageNumber. The results come back in onSuccess or onError. mPageNumber is the state they share:
 * refresh sets it to 1, and onSuccess moves it forward only when a non-empty page arrives, so a
 * failed or empty load asks for the same page again next time.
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
import com.taobao.selvodor.adapter.ChildGrowKnowledgeAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.FdChildKnowledgeOutData;
import com.taobao.selvodor.business.out.FdChildKnowledgeResponseOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.ui.widget.TMListView;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 成长知识更多界面
 */
public class ChildGrowKnowledgeActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, TMListView.loadMoreListener {

    /**
     * Created in onCreate with this activity as its listener; onDestroy detaches the listener,
     * destroys it and nulls it.
     */
    private BabyBusiness mFamilyDoctorBusiness;

    private ChildGrowKnowledgeAdapter mChildGrowKnowledgeAdapter;

    /**
     * Total item count reported by the server; -1 until the first successful response.
     */
    private int mTotalNum = -1;

    /**
     * One-based number of the next page to request; a value of 1 also tells onSuccess to clear the
     * adapter first.
     */
    private int mPageNumber = 1;

    /**
     * Items asked for per page; a response shorter than this ends load-more.
     */
    private int mPageSize = 20;

    /**
     * Month age sent with every request; stays 0 when the intent has no extras.
     */
    private int mMonthAge = 0;

    private TMPullToRefreshListView mKnowledgeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showActionBar(getString(R.string.ddt_fd_child_knowledge));
        this.setContentView(R.layout.fd_activity_childcare_knowledge);
        // getExtras can be null, so the age is read only when both the intent and its extras
        // exist.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            mMonthAge = this.getIntent().getExtras().getInt("serverAge", 0);
        }

        initView();
        // The loading indicator shown here is dismissed at the start of both onSuccess and
        // onError.
        showLoading();

        mFamilyDoctorBusiness = new BabyBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        requestData();
    }

    @Override
    public String getPageName() {
        return "Page_Selvodor_HomeDoc_GrowUpKnowledge";
    }

    private void initView() {
        mChildGrowKnowledgeAdapter = new ChildGrowKnowledgeAdapter(this);
        TMPullToRefreshListView knowledgeAdapter = (TMPullToRefreshListView) findViewById(R.id.more_konwledge_list);
        mKnowledgeList = knowledgeAdapter;
        mKnowledgeList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mKnowledgeList.onRefreshComplete();
        mKnowledgeList.setOnRefreshListener(this);
        mKnowledgeList.getRefreshableView().enableAutoLoadMore(this,this);
        mKnowledgeList.setAdapter(mChildGrowKnowledgeAdapter);
        mKnowledgeList.setOnItemClickListener(this);
        // Error, empty and network views are shown inside the activity's top view.
        this.setExcptionalViewContainer((ViewGroup) this.getTopView());
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        // Retry asks for the current mPageNumber again, which did not advance after the failed
        // load.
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
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object context, int requestType, MtopResponse mtopResponse) {
        // A network failure marks load-more as failed, ends any refresh and shows the network
        // error view. Any other error does the same and shows the server's message, unless
        // handleSidError takes over, in which case the list state is left unchanged.
        dismissLoading();
        if(ErrorNetCheck(mtopResponse)){
            mKnowledgeList.getRefreshableView().loadMoreOnFail();
            mKnowledgeList.onRefreshComplete();
            showNetErrorView();
        }else if(!handleSidError(remoteBusiness,mtopResponse)){
            mKnowledgeList.getRefreshableView().loadMoreOnFail();
            mKnowledgeList.onRefreshComplete();
            if(ErrorNetCheck(mtopResponse)){
                showNetErrorView();
            }else{
                showError(mtopResponse.getRetMsg());
            }
        }
        
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object context, int requestType, Object data) {
        dismissLoading();
        // Responses of any other type are ignored, and the loading indicator is still dismissed.
        if (data != null && data instanceof FdChildKnowledgeResponseOutData) {
            // Page 1 means the first load or a pull-to-refresh, so the old rows are cleared before
            // the new ones are added.
            if( mPageNumber == 1 ){
                mKnowledgeList.onRefreshComplete();
                mChildGrowKnowledgeAdapter.clear();
            }
            hideAllExceptionView();
            FdChildKnowledgeResponseOutData mVaccOutData = (FdChildKnowledgeResponseOutData) data;
            mTotalNum = mVaccOutData.getTotalNum();
            if(mVaccOutData.getData() != null && mVaccOutData.getData().size() >0){
                mChildGrowKnowledgeAdapter.addData(mVaccOutData.getData());
                mPageNumber++;
            }
            
            // Load-more state, with a page size of 20 and a total of 45: pages of 20 and 20 leave
            // the count at 40, which is below 45, so more can load; a third page of 5 is shorter
            // than 20 and finishes. If a full page brings the count up to the total, the last
            // branch finishes instead.
            if (mVaccOutData.getData() != null
            		 && mVaccOutData.getData().size()<mPageSize ) {
            	mKnowledgeList.getRefreshableView().loadMoreOnFinish(true);
            } else if (mChildGrowKnowledgeAdapter.getCount() < mTotalNum) {
            	mKnowledgeList.getRefreshableView().loadMoreOnSuccessWithMore();
            } else {
            	mKnowledgeList.getRefreshableView().loadMoreOnFinish(true);
            }
            mChildGrowKnowledgeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions include the pull-to-refresh header rows, so those are subtracted first;
		// with one header, position 1 maps to adapter item 0.
		FdChildKnowledgeOutData knowledge = mChildGrowKnowledgeAdapter.getItem(position - mKnowledgeList.getRefreshableView().getHeaderViewsCount());
		// Items without a link URL do nothing when tapped.
		if (knowledge!=null&&!TextUtils.isEmpty(knowledge.getLinkUrl())){
			Util.openSelvodor(this, knowledge.getLinkUrl(), false);
		}
    }

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes onSuccess replace the list instead of appending to it.
        mPageNumber = 1;
        requestData();
	}

	@Override
	public void onLoadMore() {
        // Loads mPageNumber, which the previous successful page has already advanced.
        requestData();
        
	}
    /**
     * 调用sdk请求数据
     */
    private void requestData() {
        mFamilyDoctorBusiness.getChildKnowLedgeList(mMonthAge, mPageNumber,mPageSize);
    }
}
