/*
 * Shows a paged, pull-to-refresh list of blood sugar management doctors, fetched in two steps: a
 * region-code lookup built from the device location, then a doctor query that carries that region
 * code. onCreate builds the shared request object and hands the location request to the business
 * object. onSuccess and onError branch on requestCode, chaining the region result, or a cleared
 * region on failure, into the doctor query. Each doctor reply writes its paging cursor back into
 * the shared request, so load-more continues where the last page ended, while pull-to-refresh and
 * the retry button reset the cursor.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.ProviderAdapter;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.DoctorInfoDTOProvider;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.in.BloodSugarDoctorInData;
import com.taobao.selvodor.business.in.FDSelecthospitalInData;
import com.taobao.selvodor.business.out.FdDoctorInfoDTOListOutData;
import com.taobao.selvodor.business.out.FdRegincodeoutData;
import com.taobao.selvodor.business.out.FddoctorinfoDTO;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.location.LocationManager;
import com.taobao.selvodor.model.DdtLocation;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Acts as its own listener for network replies, pull-to-refresh and auto load-more, so all three
 * paths read and update the same paging fields.
 */
public class BloodSugarDoctorListActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, PullToRefreshBase.OnRefreshListener, TMListView.loadMoreListener
{
    private TMPullToRefreshListView mDoctorList;
    private List<FddoctorinfoDTO> mFdDoctors = new ArrayList<FddoctorinfoDTO>();
    private ProviderAdapter mProviderAdapter;
    private BloodSugarDoctorInData mBloodSugarDoctorInData;
    /**
     * Paging cursor sent with each doctor query; 0 and 1 mark the first page, and onSuccess treats
     * mStart == 0 as a reload that replaces the list.
     */
    private int mStart = 0;
    private int mIndexSql = 1;
    private int mPageSize = 20;
    /**
     * Kept as strings and parsed with Double.valueOf later, so without a location fix the region
     * request is built with 0.0, 0.0.
     */
    private String mLongitude = "0";
    private String mLatitude = "0";
    private DiabetesBusiness mFamilyDoctorBusiness;
    /**
     * Mode passed in by the caller and forwarded to every row and to the next screen; "1" makes
     * the tip visible, and a missing extra falls back to "0".
     */
    private String mSignOrChange;
    private TextView mTipTv;
    private FDSelecthospitalInData mFDRegionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_bloodsugar_doctor_list);
        Intent intent = getIntent();
        if(intent == null)
        {
            finish();
            return;
        }
        // The default has to be set before initView, which calls equals on mSignOrChange and would
        // fail on null.
        if (intent.getStringExtra("type_sign_or_change_doctor") != null)
        {
            mSignOrChange = intent.getStringExtra("type_sign_or_change_doctor");
        } else
        {
            mSignOrChange = "0";
        }

        showActionBar("血糖管理医生");
        showLoading();
        initView();
        mBloodSugarDoctorInData = new BloodSugarDoctorInData();
        mBloodSugarDoctorInData.setStart(mStart);
        mBloodSugarDoctorInData.setIndexSql(mIndexSql);
        mBloodSugarDoctorInData.setPageSize(mPageSize);

        mFamilyDoctorBusiness = new DiabetesBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        // A null location leaves the "0" defaults in place instead of aborting the screen.
        DdtLocation mLocation = LocationManager.getInstance().getLbsLocation();
        if (mLocation != null)
        {
            mLongitude = String.valueOf(mLocation.getLongitude());
            mLatitude = String.valueOf(mLocation.getLatitude());
        }
        mFDRegionCode = new FDSelecthospitalInData();
        mFDRegionCode.setLongitude(Double.valueOf(mLongitude));
        mFDRegionCode.setLatitude(Double.valueOf(mLatitude));
        mFamilyDoctorBusiness.setRequestReginCode(mFDRegionCode);
    }

    private void initView()
    {
        mTipTv = (TextView) findViewById(R.id.tip);
        if (mSignOrChange.equals("1"))
        {
            mTipTv.setVisibility(View.VISIBLE);
        }
        mDoctorList = (TMPullToRefreshListView) findViewById(R.id.doctor_list);
        mDoctorList.setOnRefreshListener(this);
        mDoctorList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pages load only through the auto load-more callback, which calls onLoadMore on this
        // activity.
        mDoctorList.getRefreshableView().disablePreLoadOnScroll(true);
        mDoctorList.getRefreshableView().enableAutoLoadMore(this , this);

        List<Class<? extends IViewProvider>>  providers = new ArrayList<Class<? extends IViewProvider>>();
        providers.add(DoctorInfoDTOProvider.class);
        mProviderAdapter = new ProviderAdapter(this, providers, mFdDoctors);
        mDoctorList.setAdapter(mProviderAdapter);
        mDoctorList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Clicks whose position falls outside the current doctor list are ignored, so
                // get(position) cannot go out of bounds.
                if (position >= 0 && position < mFdDoctors.size())
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorId", mFdDoctors.get(position).getDoctorID());
                    bundle.putString("mProtocol",mFdDoctors.get(position).getProtocolUrl());
                    bundle.putString("type_sign_or_change_doctor",mSignOrChange);
                    bundle.putString("isTrialAndDoctorNotSupport",mFdDoctors.get(position).getDiabetesFreeFlag());
                    ActivityJumpUtil.getInstance().switchPanel(BloodSugarDoctorListActivity.this, "com.taobao.alijk.activity.ServiceProtocolActivity", bundle);
                }
            }
        });
        //设置异常类型页面
        setExcptionalViewContainer((ViewGroup) getTopView());
        setEmptyView(new JkExceptionView((ViewGroup) getTopView(), JkExceptionView.ExceptionViewType.EMPTY).setMessageText("暂无医生"));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mFamilyDoctorBusiness != null)
        {
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
    }

    /**
     * Retry from the error view starts over from the region-code step with the first-page cursor,
     * unlike pull-to-refresh, which reuses the region code already stored.
     */
    @Override
    public void onRefreshBtnClicked(View view)
    {
        showLoading();
        mStart = 0;
        mIndexSql = 1;
        mBloodSugarDoctorInData.setStart(mStart);
        mBloodSugarDoctorInData.setIndexSql(mIndexSql);
        mFamilyDoctorBusiness.setRequestReginCode(mFDRegionCode);
    }

    /**
     * Sends the request as it stands, which by now holds the next-page cursor copied in by
     * getNextInData.
     */
    public void onLoadMore()
    {
        mFamilyDoctorBusiness.queryDiabetesDoctor(mBloodSugarDoctorInData);
    }
    @Override
    public void onError(RemoteBusiness remoteBusiness, Object outParams, int requestCode, MtopResponse response)
    {
        mDoctorList.onRefreshComplete();
        // A failed region lookup is not fatal: the region code is cleared and the doctor query
        // still goes out.
        if(requestCode == DiabetesBusiness.TYPE_GET_REGINCODE){
            mBloodSugarDoctorInData.setRegionCode("");
            mFamilyDoctorBusiness.queryDiabetesDoctor(mBloodSugarDoctorInData);
        }else if (requestCode == DiabetesBusiness.TYPE_API_GET_QUERY_DIABETES_DOCTOR)
        {
            dismissLoading();
            // When rows are already on screen, a failure only shows a message and marks load-more
            // as failed, so the list stays visible; a full-page error or empty view appears only
            // when nothing has loaded yet.
            if (ErrorNetCheck(response))
            {
                if (mFdDoctors.size() > 0) {
                    showError(response.getRetMsg());
                    mDoctorList.getRefreshableView().loadMoreOnFail();
                }
                else {
                    showNetErrorView();
                }
            }else if(!handleSidError(response)){
                if (mFdDoctors.size() == 0)
                    showEmptyView();
                else {
                    showError(response.getRetMsg());
                    mDoctorList.getRefreshableView().loadMoreOnFail();
                }
            }else
                showErrorView();
        }
    }

    /**
     * Region replies feed straight into the doctor query; only doctor replies stop the loading
     * state and change the list.
     */
    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object inParams, int requestCode, Object outParams)
    {
        mDoctorList.onRefreshComplete();
        if (outParams != null)
        {
            if(requestCode == DiabetesBusiness.TYPE_GET_REGINCODE){
                FdRegincodeoutData mFdRegionCodeOutData = (FdRegincodeoutData)outParams;
                String regionCode = mFdRegionCodeOutData.getResult();
                mBloodSugarDoctorInData.setRegionCode(regionCode);
                mFamilyDoctorBusiness.queryDiabetesDoctor(mBloodSugarDoctorInData);
            }else if (requestCode == DiabetesBusiness.TYPE_API_GET_QUERY_DIABETES_DOCTOR)
            {

                dismissLoading();
                hideAllExceptionView();
                FdDoctorInfoDTOListOutData outData = (FdDoctorInfoDTOListOutData) outParams;
                // A first-page reply replaces the list reference itself, which is why the adapter
                // is handed the list again below instead of only being notified.
                if (mStart == 0)
                    mFdDoctors = outData.getData();
                else
                    mFdDoctors.addAll(outData.getData());
                // Every row, not just the new page, is tagged with the mode, because the whole
                // list may have just been replaced.
                for(FddoctorinfoDTO fddoctorinfoDTO : mFdDoctors){
                    fddoctorinfoDTO.setSignOrChange(mSignOrChange);
                }
                // totalNum is a string parsed as an int. With a total of 45, pages of 20 leave
                // more to load at 20 and 40 rows, and reaching 45 ends load-more.
                if(Integer.valueOf(outData.getTotalNum()) > mFdDoctors.size()){
                    mDoctorList.getRefreshableView().loadMoreOnSuccessWithMore();
                }else{
                    mDoctorList.getRefreshableView().loadMoreOnFinish(true);
                }
                getNextInData(outData.getDataObj());
                mProviderAdapter.setItemBeanList(mFdDoctors);
                mProviderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes the next start and indexSql from the server's reply rather than computing them here,
     * and keeps the fields and the request object in step.
     */
    private void getNextInData(BloodSugarDoctorInData fDBloodSugarDoctorInData)
    {
        mStart = fDBloodSugarDoctorInData.getStart();
        mIndexSql = fDBloodSugarDoctorInData.getIndexSql();
        mBloodSugarDoctorInData.setStart(mStart);
        mBloodSugarDoctorInData.setIndexSql(mIndexSql);

    }

    /**
     * Resets to the first page and queries doctors directly with the region code already stored in
     * the request.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView)
    {
        mStart = 0;
        mIndexSql = 1;
        mBloodSugarDoctorInData.setStart(mStart);
        mBloodSugarDoctorInData.setIndexSql(mIndexSql);
        mFamilyDoctorBusiness.queryDiabetesDoctor(mBloodSugarDoctorInData);
    }

}
