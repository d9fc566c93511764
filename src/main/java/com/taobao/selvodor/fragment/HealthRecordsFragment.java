/*
 * Shows and edits one family member's health archive. On first view creation it reads member ids
 * and a doctor flag from the host activity's intent, fetches the archive and fills the
 * initial-info view from the reply. Both network helpers report back to this fragment, so
 * onSuccess and onError branch on the request type to tell a fetch from a save. Saving checks
 * height and ID number locally, then sends the view's commit info. A successful save posts a
 * sticky event when the region code differs from the fetched one, then closes the activity.
 */
package com.taobao.selvodor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.activity.DiabetesPersonDescribeActivity;
import com.taobao.selvodor.activity.DiabetesPersonHabitsActivity;
import com.taobao.selvodor.activity.DiagnoseRecordsListActivity;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.DiabetesInitialBusiness;
import com.taobao.selvodor.business.out.DiabetesGetArchiveOutData;
import com.taobao.selvodor.eventBus.FamilyModifiedEventMessage;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DMInitialInfoModel;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.HealthRecordsInitialView;
import com.taobao.diandian.util.StringUtils;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class HealthRecordsFragment extends BaseFragment implements IRemoteBusinessRequestListener, View.OnClickListener, HealthRecordsInitialView.ItemSelectedListener {

    private View mContentView;
    private RelativeLayout mDescribeView, mHabitsView, mDiagnoseView;
    private TextView mSaveButton;
    private ScrollView mInfoView;
    private DiabetesBusiness mFamilyDoctorBusiness;
    private DiabetesInitialBusiness mBusiness;
    private HealthRecordsInitialView mInitialView;
    /**
     * Starts as an empty string, but becomes null after initData when the intent lacks the extra,
     * because getStringExtra returns null for a missing key.
     */
    private String mMemberUserId = "";
    /**
     * Any value above zero makes the whole form read-only and hides the save button; the default
     * of 0 keeps it editable.
     */
    private long mMemberTbUserId = 0;
    /**
     * Filled from the fetched archive; the diagnose row uses it only when mMemberUserId is empty.
     */
    private String mUserId = "";
    /**
     * Region code of the archive as fetched; launchCreateRequest compares against it to decide
     * whether a region change must be broadcast.
     */
    private String mInitRegionCode = "";
    private boolean mIsHaveDoctor;
    /**
     * Set by launchCreateRequest before the save request, then read and reset in onSuccess once
     * the save succeeds.
     */
    private boolean mIsChangeRegion = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so setup and the archive fetch run only once. A later call
        // detaches the cached view from its old parent, since a view attached to a parent cannot
        // be added to a new one.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.selvodor_health_records_info, container, false);
            // Order matters: initData sets mIsHaveDoctor and creates mBusiness, which initView and
            // the fetch below use. initView looks up the views that setAllViewClickable and
            // setUpListener touch.
            initData();
            initView();
            setAllViewClickable();
            setUpListener();
            showLoading(mContentView);
            mBusiness.getUserArchive(mMemberUserId);
        } else {
            ViewParent parent = mContentView.getParent();
            if(parent != null) {
                ((ViewGroup)parent).removeView(mContentView);
            }
        }
        return mContentView;
    }

    private void initData(){
        Intent intent = getActivity().getIntent();
        if(intent != null ){
            // Missing extras fall back to false and 0; the string extra falls back to null.
            mIsHaveDoctor = getActivity().getIntent().getBooleanExtra("bundle_is_have_doctor",false);
            mMemberUserId = getActivity().getIntent().getStringExtra("bundle_memberUserId");
            mMemberTbUserId = getActivity().getIntent().getLongExtra("bundle_memberTbUserId",0);
        }

        mFamilyDoctorBusiness = new DiabetesBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        mBusiness = new DiabetesInitialBusiness(GlobalConfig.getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);
    }

    private void setAllViewClickable(){
        boolean IsEditable = true;
        // For example, a tb user id of 12345 gives a read-only form with no save button, while 0
        // leaves it editable.
        if(mMemberTbUserId > 0){
            IsEditable = false;
        }
        if(IsEditable){
            mSaveButton.setVisibility(View.VISIBLE);
        }else{
            mSaveButton.setVisibility(View.GONE);
        }
        mInitialView.setAllViewClickable(IsEditable);
    }

    public String getPageName() {
        return "Page_Selvodor_HealthRecord";
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        TextView titleTV = (TextView) mContentView.findViewById(R.id.fd_title);
        titleTV.setText(R.string.selvodor_fd_relatives_member_detail);

        mSaveButton = (TextView)mContentView.findViewById(R.id.right_txt);
        mSaveButton.setText(R.string.dm_save);

        mInfoView = (ScrollView) mContentView.findViewById(R.id.scroll_view);
        mInitialView = (HealthRecordsInitialView) mContentView.findViewById(R.id.initial_view);

        // When the member already has a doctor, the name field cannot be tapped.
        if (mIsHaveDoctor) {
            mInitialView.SetNameTVClickable(false);
        } else {
            mInitialView.SetNameTVClickable(true);
        }

        mDescribeView = (RelativeLayout) mContentView.findViewById(R.id.diabetes_history_view);
        mHabitsView = (RelativeLayout) mContentView.findViewById(R.id.health_habits_view);
        mDiagnoseView = (RelativeLayout)mContentView.findViewById(R.id.diabetes_diagnose_view);

        // Hands the error container to the base fragment for the network and error views shown in
        // onError.
        this.setExcptionalViewContainer((ViewGroup) mContentView.findViewById(R.id.error_main_container));
    }

    private void setUpListener() {
        mContentView.findViewById(R.id.left_back).setOnClickListener(this);
        mDescribeView.setOnClickListener(this);
        mHabitsView.setOnClickListener(this);
        mDiagnoseView.setOnClickListener(this);
        mInitialView.setItemSelectedListener(this);
        mSaveButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper has its listener cleared before destroy and its field nulled; the null
        // checks make a second call do nothing.
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }

        if (mBusiness != null){
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness.destroy();
            mBusiness = null;
        }

    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse mtopResponse) {
        // If the base fragment consumes a session error, the method returns before dismissLoading
        // and the branches below.
        if (handleSidError(remoteBusiness, mtopResponse)) {
            return;
        }
        dismissLoading();

        if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_GET_USER_ARCHIVE) {//获取用户档案
            // A failed fetch shows the network-error view for connection problems and the server
            // message otherwise. A failed save only shows the message and leaves the form in
            // place.
            if(ErrorNetCheck(mtopResponse)){
                showNetErrorView();
            }else {
                showError(mtopResponse.getRetMsg());
            }
        } else if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_CREATE_USER_ARCHIVE) {//创建用户档案
            showError(mtopResponse.getRetMsg());
        }

    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object resultObject) {
        dismissLoading();
        hideAllExceptionView();
        // Loading and exception views are cleared first, so a null result just leaves the current
        // content.
        if (resultObject == null) {
            return;
        }
        if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_GET_USER_ARCHIVE) {//获取用户档案
            DiabetesGetArchiveOutData data = (DiabetesGetArchiveOutData)resultObject;
            if(data != null ){
                mUserId = data.getUserId();
            }
            // transformData also records mInitRegionCode as the baseline for detecting a region
            // change.
            DMInitialInfoModel mInitialInfo = transformData(data);
            if (mInitialInfo != null) {
                mInfoView.setVisibility(View.VISIBLE);
                mInitialView.setInfo(mInitialInfo);
            }
        } else if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_CREATE_USER_ARCHIVE) {//创建用户档案
            // The flag is cleared before posting so one change yields one event. The sticky post
            // lets subscribers that register later still receive it.
            if(mIsChangeRegion){
                //修改了region，发送eventbus通知
                mIsChangeRegion = false;
                EventBus.getDefault().postSticky(new FamilyModifiedEventMessage());
            }
            // A successful save always closes the hosting activity.
            getActivity().finish();
        }

    }


    private DMInitialInfoModel transformData(DiabetesGetArchiveOutData getArchiveOutData){
        DMInitialInfoModel dmInitialInfo = null;
        if(getArchiveOutData != null){
            dmInitialInfo = new DMInitialInfoModel();

            mInitRegionCode = getArchiveOutData.getRegionCode();

            dmInitialInfo.setSaveAreaCode(getArchiveOutData.getRegionCode());
            dmInitialInfo.setSaveArea(getArchiveOutData.getRegionName());
            dmInitialInfo.setSaveName(getArchiveOutData.getUserName());
            // An empty or null gender from the server is shown as "1".
            if(TextUtils.isEmpty(getArchiveOutData.getGender())){
                dmInitialInfo.setSaveGender("1");
            }else {
                dmInitialInfo.setSaveGender(getArchiveOutData.getGender());
            }

            dmInitialInfo.setSaveBirthday(getArchiveOutData.getBirthDate());
            dmInitialInfo.setSaveHeight(getArchiveOutData.getHeight());
            dmInitialInfo.setSaveWeight(getArchiveOutData.getWeight());
            dmInitialInfo.setSaveLabor(getArchiveOutData.getWorkStrength());
            dmInitialInfo.setSaveIllType(getArchiveOutData.getDiabetesType());
            dmInitialInfo.setSaveIdType(getArchiveOutData.getIdType());
            dmInitialInfo.setSaveIdNo(getArchiveOutData.getIdNo());
            // The member id comes from the intent, not from the archive, so it matches what the
            // save request is keyed by.
            dmInitialInfo.setSaveMemberUserId(mMemberUserId);
        }

        return dmInitialInfo;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        if (v.getId() == R.id.diabetes_history_view) {
            TBS.Page.ctrlClicked(CT.Button, "HealthRecord_MedicalHis_Button");
            bundle = new Bundle();
            bundle.putString("bundle_memberUserId",mMemberUserId);
            bundle.putLong("bundle_memberTbUserId",mMemberTbUserId);
            ActivityJumpUtil.getInstance().switchPanel(getContext(), DiabetesPersonDescribeActivity.class, bundle);

        }else if (v.getId() == R.id.health_habits_view) {
            TBS.Page.ctrlClicked(CT.Button, "HealthRecord_LifeHabits_Button");
            bundle = new Bundle();
            bundle.putString("bundle_memberUserId",mMemberUserId);
            bundle.putLong("bundle_memberTbUserId",mMemberTbUserId);
            ActivityJumpUtil.getInstance().switchPanel(getContext(), DiabetesPersonHabitsActivity.class,bundle);
        }else if (v.getId() == R.id.diabetes_diagnose_view) {
            // A null or empty member id falls back to the archive's own user id. For example, an
            // intent without the extra gives null, isEmpty is true, and mUserId is passed on.
            String userId;
            if(TextUtils.isEmpty(mMemberUserId)){
                userId = mUserId;
            }else {
                userId = mMemberUserId;
            }
            TBS.Page.ctrlClicked(CT.Button, "HealthRecord_DiagnoseRecord_Button");
            bundle = new Bundle();
            bundle.putString("bundle_memberUserId",userId);
            bundle.putLong("bundle_memberTbUserId",mMemberTbUserId);
            ActivityJumpUtil.getInstance().switchPanel(getContext(), DiagnoseRecordsListActivity.class,bundle);
        }else if (v.getId() == R.id.right_txt) {
            // The save button starts validation and the create request.
            launchCreateRequest();
        }else if (v.getId() == R.id.left_back){
            // Back is delegated to the activity rather than popping this fragment directly.
            getActivity().onBackPressed();
        }

    }

    @Override
    public void isAllSelected(boolean isAllSelected) {
        enableSaveButton(isAllSelected);
    }

    private void enableSaveButton(boolean isEnable) {
    }

    private void launchCreateRequest() {
        enableSaveButton(false);

        // The view's current entries are read at click time, so edits made after the fetch are
        // included.
        DMInitialInfoModel info = mInitialView.getCommitInfo();
        int height = info.getSaveHeight();
        String heightTxt = mInitialView.getHeightText();

        String idType = info.getSaveIdType();
        String idCode = info.getSaveIdNo();
        // An ID type of "0" is rewritten to "1" in both the local variable and the model. It is
        // then validated and sent as type "1".
        if (idType != null && idType.equals("0")) {
            idType = "1";
            info.setSaveIdType(idType);
        }

        //当填写数据为空时，不做违规判断
        if (!TextUtils.isEmpty(heightTxt)){
            if (height < 50 || height > 250){
                MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_height_range));
                return;
            }
        }

        // The ID number is checked only for type "1" and only when it is non-empty.
        if ("1".equals(idType) && !StringUtils.isEmpty(idCode) && !com.taobao.mobile.dipei.util.StringUtils.isIdCard(idCode)) {
            MessageUtils.showToast(getResources().getString(R.string.hint_id_code_error));
            return;
        }

        // A null baseline, for example before any fetch has succeeded, never counts as a change. A
        // fetched code "A" saved as "B" sets the flag, while a saved code equal to the baseline
        // leaves it as it is.
        if(mInitRegionCode != null && !mInitRegionCode.equals(info.getSaveAreaCode())){
            //地址变化，保存成功后发送eventbus通知
            mIsChangeRegion = true;
        }

        // The loading indicator stays up until onSuccess or onError dismisses it, apart from the
        // session-error path noted in onError.
        showLoading(mContentView);
        mBusiness.createUserArchive(info);

    }


}
