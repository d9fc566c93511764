/*
 * Shows a read-only diabetes profile for the person whose id arrives in the "relatives_id" intent
 * extra. onCreate finds the text views, shows the loading state and asks DiabetesBusiness for that
 * person's detail record. The activity is its own request listener, so the reply comes back
 * through onSuccess or onError. onSuccess passes the record to setUpData, which turns coded fields
 * into display names through FDdictionaryStorage and falls back to the raw code when no name is
 * found. The refresh button repeats the same request, and onDestroy releases the business object.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.DiabetesInfoOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.storage.FDdictionaryStorage;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

public class DiabetesInfoActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener {
    public static final String DM_MALE = "0";
    public static final String DM_FEMALE = "1";

    private TextView mName;
    private TextView mUserBirthday;
    private TextView mUserGender;
    private TextView mUserArea;
    private TextView mUserHeight;
    private TextView mUserWeight;
    private TextView mUserLabor;
    private TextView mUserType;
    private TextView mUserSymptom;
    private TextView mUserTreatment;
    private TextView mUserNoSymptom;
    private TextView mUserConfirmDate;
    private TextView mUserHypoglycemiaFrequency;
    private TextView mUserOtherDisease;
    private TextView mUserPregnancy;
    private TextView mUserOperationHospital;
    private TextView mUserBreakfastTime;
    private TextView mUserLunchTime;
    private TextView mUserDinnerTime;
    /**
     * Id read once from the intent; the refresh button reuses it, so a retry always asks for the
     * same person.
     */
    private String mUserId;
    /**
     * Created only when an id is present, so it stays null on the early-finish path; onDestroy
     * checks for that.
     */
    private DiabetesBusiness mProfileBusiness;
    private DiabetesInfoOutData mInfoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_relatives_diabetes_person_info);
        mUserId = getIntent().getStringExtra("relatives_id");
        // Without an id there is nothing to request, so the activity closes before any view is
        // bound or request sent.
        if (TextUtils.isEmpty(mUserId)) {
            finish();
        } else {
            // Views are looked up before the request goes out, so the callback always has its
            // targets ready.
            initView();
            initActionBar();
            showLoading();
            mProfileBusiness = new DiabetesBusiness();
            // The listener is attached before getUserDetailInfo so that the reply reaches
            // onSuccess or onError here.
            mProfileBusiness.setRemoteBusinessRequestListener(this);
            mProfileBusiness.getUserDetailInfo(mUserId);
        }
    }

    public void initView() {
        mName = (TextView) findViewById(R.id.ddt_user_name);
        mUserBirthday = (TextView) findViewById(R.id.ddt_user_birthday);
        mUserGender = (TextView) findViewById(R.id.ddt_user_gender);
        mUserArea = (TextView) findViewById(R.id.ddt_user_area);
        mUserHeight = (TextView) findViewById(R.id.ddt_user_height);
        mUserWeight = (TextView) findViewById(R.id.ddt_user_weight);
        mUserLabor = (TextView) findViewById(R.id.ddt_user_labor);
        mUserType = (TextView) findViewById(R.id.ddt_user_type);
        mUserConfirmDate = (TextView) findViewById(R.id.ddt_user_confirm_date);
        mUserSymptom = (TextView) findViewById(R.id.ddt_user_symptom);
        mUserTreatment = (TextView) findViewById(R.id.ddt_user_treatment);
        mUserHypoglycemiaFrequency = (TextView) findViewById(R.id.ddt_user_hypoglycemia_frequency);
        mUserNoSymptom = (TextView) findViewById(R.id.ddt_user_no_symptom);
        mUserOtherDisease = (TextView) findViewById(R.id.ddt_user_other_disease);
        mUserPregnancy = (TextView) findViewById(R.id.ddt_user_pregnancy);
        mUserOperationHospital = (TextView) findViewById(R.id.ddt_user_operation_hospital);
        mUserBreakfastTime = (TextView) findViewById(R.id.ddt_user_breakfast_time);
        mUserLunchTime = (TextView) findViewById(R.id.ddt_user_lunch_time);
        mUserDinnerTime = (TextView) findViewById(R.id.ddt_user_dinner_time);
        // Registers the top-level view as the container that the base class uses for the error and
        // net-error views.
        setExcptionalViewContainer((ViewGroup) getTopView());
    }

    private void initActionBar() {
        showActionBar(getString(R.string.dm_title));
        ActionBar mActionBar = getSupportActionBar();
        // getSupportActionBar can return null, for example when the theme has no action bar, so
        // the settings are applied only when one exists.
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowCustomEnabled(false);
        }
    }

    @Override
    public void onRefreshBtnClicked(View v) {
        showLoading();
        mProfileBusiness.getUserDetailInfo(mUserId);
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object reqContext, int what, MtopResponse response) {
        dismissLoading();
        // Network failures are checked first and get the net-error view. Otherwise handleSidError
        // has a chance to handle the response, and the server's message is shown only when it
        // returns false.
        if (ErrorNetCheck(response)) {
            showNetErrorView();
        } else if (!handleSidError(response)) {
            showError(response.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object reqContext, int what, Object response) {
        // Loading and any exception view are cleared even when the response is null, in which case
        // nothing is filled in.
        dismissLoading();
        hideAllExceptionView();
        if (response != null) {
            // Only the detail-info request type is handled; any other request code is ignored.
            switch (what) {
                case DiabetesBusiness.s_RT_GET_USER_DETAIL_INFO:
                    setUpData(response);
                    break;
            }
        }
    }

    public void setUpData(Object data) {
        // The cast relies on the detail-info request always yielding a DiabetesInfoOutData; any
        // other type would throw ClassCastException.
        mInfoData = (DiabetesInfoOutData) data;
        // This text is replaced further down by the other_diseases lookup, which also falls back
        // to the raw code.
        String name = FDdictionaryStorage.getInstance().getName("other_diseases", mInfoData.getOtherDisease());
        mUserOtherDisease.setText(name);
        mName.setText(mInfoData.getUserName());
        mUserBirthday.setText(mInfoData.getBirthDate());
        // "1" shows gender_man and "0" shows gender_woman; any other value leaves the view's
        // current text unchanged.
        if ("1".equals(mInfoData.getGender())) {
            mUserGender.setText(R.string.gender_man);
        } else if ("0".equals(mInfoData.getGender())) {
            mUserGender.setText(R.string.gender_woman);
        }
        // A height of 0 or less is not shown. For example, 170 is displayed as "170" followed by
        // the dm_height_unit string.
        if (mInfoData.getHeight() > 0) {
            mUserHeight.setText(String.valueOf(mInfoData.getHeight()) + getResources().getString(R.string.dm_height_unit));
        }
        if (mInfoData.getWeight() > 0) {
            mUserWeight.setText(String.valueOf(mInfoData.getWeight()) + getResources().getString(R.string.dm_weight_unit));
        }
        // A null result (no code, or no semicolon) leaves the area view untouched.
        String area = parseArea(mInfoData.getRegionCode());
        if (area != null) {
            mUserArea.setText(area);
        }
        mUserConfirmDate.setText(mInfoData.getClinicDate());

        // Each coded field below follows the same pattern: look up the code in its dictionary
        // category, and if the name is empty show the raw code instead, so an unknown code still
        // appears.
        name = FDdictionaryStorage.getInstance().getName("work_strength", mInfoData.getWorkStrength());
        if (!TextUtils.isEmpty(name))
            mUserLabor.setText(name);
        else
            mUserLabor.setText(mInfoData.getWorkStrength());

        name = FDdictionaryStorage.getInstance().getName("diabetes_type", mInfoData.getDiabetesType());
        if (!TextUtils.isEmpty(name))
            mUserType.setText(name);
        else
            mUserType.setText(mInfoData.getDiabetesType());

        name = FDdictionaryStorage.getInstance().getName("diabetes_onset_symptom", mInfoData.getSymptom());
        if (!TextUtils.isEmpty(name))
            mUserSymptom.setText(name);
        else
            mUserSymptom.setText(mInfoData.getSymptom());

        name = FDdictionaryStorage.getInstance().getName("treatment_manner", mInfoData.getTreatMethod());
        if (!TextUtils.isEmpty(name))
            mUserTreatment.setText(name);
        else
            mUserTreatment.setText(mInfoData.getTreatMethod());

        name = FDdictionaryStorage.getInstance().getName("hypoglycemia_times", mInfoData.getHypoglyciRate());
        if (!TextUtils.isEmpty(name))
            mUserHypoglycemiaFrequency.setText(name);
        else
            mUserHypoglycemiaFrequency.setText(mInfoData.getHypoglyciRate());

        name = FDdictionaryStorage.getInstance().getName("asymptomatic_hypoglycemia", mInfoData.getHypoglyciTimes());
        if (!TextUtils.isEmpty(name))
            mUserNoSymptom.setText(name);
        else
            mUserNoSymptom.setText(mInfoData.getHypoglyciTimes());

        name = FDdictionaryStorage.getInstance().getName("other_diseases", mInfoData.getOtherDisease());
        if (!TextUtils.isEmpty(name))
            mUserOtherDisease.setText(name);
        else
            mUserOtherDisease.setText(mInfoData.getOtherDisease());

        name = FDdictionaryStorage.getInstance().getName("gestation_status", mInfoData.getGestationFlag());
        if (!TextUtils.isEmpty(name))
            mUserPregnancy.setText(name);
        else
            mUserPregnancy.setText(mInfoData.getGestationFlag());

        // The flag "0" shows 否 (no) and "1" shows 是 (yes); any other value leaves the view
        // unchanged.
        if ("0".equals(mInfoData.getOperationFlag())) {
            mUserOperationHospital.setText("否");
        } else if ("1".equals(mInfoData.getOperationFlag())) {
            mUserOperationHospital.setText("是");
        }

        // Meal times are shown exactly as received, with no formatting.
        mUserBreakfastTime.setText(mInfoData.getBreakfastTime());
        mUserLunchTime.setText(mInfoData.getLunchTime());
        mUserDinnerTime.setText(mInfoData.getDinnerTime());
    }

    /**
     * Returns the text after the first semicolon, or null when the input is null or has no
     * semicolon. For example, "a;b" gives "b", "a;b;c" gives "b;c", and "a;" gives "".
     */
    private String parseArea(String area) {
        String result = null;
        if (area == null) return result;
        int index = area.indexOf(";");
        if (index > -1) {
            result = area.substring(index + 1);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the path where onCreate finished early and no business object was
        // created. Clearing the field drops the reference after destroy.
        if (mProfileBusiness != null) {
            mProfileBusiness.destroy();
            mProfileBusiness = null;
        }
    }
}
