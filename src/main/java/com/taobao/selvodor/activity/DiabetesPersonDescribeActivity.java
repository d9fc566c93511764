/*
 * Loads, shows and edits one user's diabetes history record through DiabetesBusiness, displaying
 * coded fields by the names found in a shared dictionary map. onCreate reads the member ids from
 * the intent, registers this activity as the request listener and requests the record; onSuccess
 * hands the result to setUpDescribeInfo, which keeps a clone as a baseline and binds the live
 * object to the views. Taps open pickers preset to the current code, and onConfirm writes the
 * chosen code into mDescribeData and its name into the matching view. A positive mMemberTbUserId
 * makes the screen view-only, and Back compares baseline and live object to decide whether to ask
 * before leaving.
 */
package com.taobao.selvodor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.DescribeData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.ChildModel;
import com.taobao.selvodor.storage.DialogDataInstance;
import com.taobao.selvodor.storage.FDdictionaryStorage;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;
import com.taobao.selvodor.view.DictCommonPickerDialog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Acts as its own network callback, click handler and dictionary-picker confirm handler, so every
 * request result, tap and picker choice comes back to this one instance.
 */
public class DiabetesPersonDescribeActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, View.OnClickListener, DictCommonPickerDialog.Builder.IConfirmListener {

    private static final String TAG = "diabetes";

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent; used as
     * the id for both the load request and the save.
     */
    private String mMemberUserId = "";           // 会员id
    /**
     * A value above 0 puts the screen in view-only mode; 0, the default when the extra is missing,
     * means the record is editable.
     */
    private long mMemberTbUserId = 0;

    private ScrollView mInfoView;                // 健康档案

    private DiabetesBusiness mFDBusiness;       // 档案接口业务类

    private DialogDataInstance mDataInstance;    // 字段字典对象
    /**
     * Maps a dictionary key such as "treatment_manner" to its list of code/name options;
     * setTextData and onClick do nothing while this is null.
     */
    private Map<String, List<ChildModel>> mDictDataMap;     // 字段字典数据

    private TextView mSaveButton;              // 保存

    /**
     * The live record that pickers, the radio group and the date dialog write into, and that the
     * save button sends.
     */
    private DescribeData mDescribeData;
    /**
     * Snapshot of the record as loaded, compared with mDescribeData in onBackPressed to detect
     * unsaved edits.
     */
    private DescribeData mPreDescribeData;

    private TextView mClinicDateTv;
    private TextView mHypoglycemiaFrequencyTv;
    private TextView mSymptomTv;
    private TextView mTreatmentTv;
    private TextView mNoSymptomTv;
    private TextView mOtherDiseaseTv;
    private TextView mGestationTv;
    private RadioGroup mOperationFlag;
    private RadioButton mOperationYes;
    private RadioButton mOperationNo;

    private TextView mTypeTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fd_activity_diabetes_person_describe);

        // Both ids are read only here, so a later intent delivered through onNewIntent does not
        // change which record is shown.
        if (getIntent() != null) {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
            mMemberTbUserId = getIntent().getLongExtra("bundle_memberTbUserId", 0);
        }

        mFDBusiness = new DiabetesBusiness();
        // The listener is set before the first request so that its onSuccess or onError reaches
        // this activity.
        mFDBusiness.setRemoteBusinessRequestListener(this);

        // initView must run first because initClickEvent uses the views it looks up, and
        // mMemberTbUserId must already be read to pick the mode.
        initView();   // 初始化view
        initClickEvent(); // 初始化事件

        showLoading();
        // Empty placeholders keep onBackPressed, onClick and the radio listener working on
        // non-null objects until setUpDescribeInfo replaces both.
        mPreDescribeData = new DescribeData();
        mDescribeData = new DescribeData();
        mFDBusiness.getUserDiabetesDescribe(mMemberUserId);

        mDataInstance = DialogDataInstance.getInstance(getApplicationContext());
        mDictDataMap = mDataInstance.getDictDataMap();

    }

    /**
     * 创建后退确认对话框
     */
    private void showBackConfirmDialog() {
        // Confirming finishes the activity and drops the edits; cancelling only closes the dialog
        // and stays on the page.
        MessageUtils.showDialog(DiabetesPersonDescribeActivity.this, "", getResources().getString(R.string.dm_alert_msg),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DiabetesPersonDescribeActivity.this.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    // 处理网络加载错误之后重试的事件
    @Override
    public void onRefreshBtnClicked(View view) {
        // Retries the same load request with the same member id after the error view was shown by
        // onError.
        showLoading();
        if (mFDBusiness != null) {
            mFDBusiness.getUserDiabetesDescribe(mMemberUserId);
        }
    }

    @Override
    public void onBackPressed() {
        // 会员只支持查看，不可编辑
        if (mMemberTbUserId <= 0 && !mPreDescribeData.equals(mDescribeData)) {
            showBackConfirmDialog();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        setOptionMenuEnabled(null, false);
        showActionBar(R.string.fd_diabetes_history, CustomActionBar.Style.GREEN);
        mInfoView = (ScrollView) findViewById(R.id.scroll_view);
        mSaveButton = (TextView) findViewById(R.id.right_txt);
        mSaveButton.setText(R.string.dm_save);
        mClinicDateTv = (TextView) findViewById(R.id.dm_clinic_date_tv);
        mHypoglycemiaFrequencyTv = (TextView) findViewById(R.id.dm_hypoglycemia_frequency_tv);
        mSymptomTv = (TextView) findViewById(R.id.dm_symptom_tv);
        mTreatmentTv = (TextView) findViewById(R.id.dm_treatment_tv);
        mNoSymptomTv = (TextView) findViewById(R.id.dm_no_symptom_tv);
        mOtherDiseaseTv = (TextView) findViewById(R.id.dm_other_disease_tv);
        mGestationTv = (TextView) findViewById(R.id.dm_gestation_tv);
        mOperationFlag = (RadioGroup) findViewById(R.id.dm_operation_flag);
        mOperationYes = (RadioButton) findViewById(R.id.dm_operation_yes);
        mOperationNo = (RadioButton) findViewById(R.id.dm_operation_no);
        mTypeTV = (TextView)findViewById(R.id.dm_type_text);
        setExcptionalViewContainer((ViewGroup) findViewById(R.id.error_main_container));
    }

    /**
     * Called only for the editable mode, so in view-only mode no field opens a picker and the save
     * button has no handler.
     */
    private void setUpListener() {
        mTypeTV.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        mClinicDateTv.setOnClickListener(this);
        mSymptomTv.setOnClickListener(this);
        mTreatmentTv.setOnClickListener(this);
        mNoSymptomTv.setOnClickListener(this);
        mOtherDiseaseTv.setOnClickListener(this);
        mGestationTv.setOnClickListener(this);
        mHypoglycemiaFrequencyTv.setOnClickListener(this);

        mOperationFlag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores "0" or "1", the same two codes setUpDescribeInfo reads back to check a
                // radio button.
                if (checkedId == R.id.dm_operation_no) {
                    mDescribeData.setOperationFlag("0");
                } else if (checkedId == R.id.dm_operation_yes) {
                    mDescribeData.setOperationFlag("1");
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initClickEvent() {
        // 会员只支持查看，不可编辑
        if (mMemberTbUserId > 0) {
            // In view-only mode the save button is hidden and the radio buttons stop responding to
            // taps.
            mSaveButton.setVisibility(View.GONE);
            mOperationFlag.setClickable(false);
            mOperationYes.setClickable(false);
            mOperationNo.setClickable(false);
        } else {
            mSaveButton.setVisibility(View.VISIBLE);
            setUpListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity as listener before destroying the business object, and the nulled
        // field makes the null check in onRefreshBtnClicked skip the request.
        if (mFDBusiness != null) {
            mFDBusiness.setRemoteBusinessRequestListener(null);
            mFDBusiness.destroy();
            mFDBusiness = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onError(RemoteBusiness business, Object reqContext,
                        int requestType, MtopResponse response) {

        // When handleSidError reports it dealt with the response, this method does nothing more,
        // not even dismissing the loading indicator.
        if (!handleSidError(business, response)) {
            dismissLoading();
            switch (requestType) {

                case DiabetesBusiness.TYPE_API_SAVE_USER_DESCRIBE_INFO: // 保存糖尿病描述
                    showError(response.getRetMsg());
                    break;
                case DiabetesBusiness.TYPE_API_GET_USER_DESCRIBE_INFO: // 获取糖尿病描述
                    // A network-type failure on load shows the retry view handled by
                    // onRefreshBtnClicked; any other failure only shows the server message.
                    boolean result = ErrorNetCheck(response);
                    if (result) {
                        showNetErrorView();
                    } else {
                        showError(response.getRetMsg());
                    }
                    break;
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object reqContext,
                          int requestType, Object data) {
        dismissLoading();
        hideAllExceptionView();
        // A null result only hides the loading and exception views and leaves the record unbound.
        if (data != null) {
            switch (requestType) {

                case DiabetesBusiness.TYPE_API_SAVE_USER_DESCRIBE_INFO: // 保存糖尿病描述

                    MessageUtils.showToast(this, getResources().getString(R.string.dm_create_success_tip));
                    // After a successful save the screen closes at once, so the unsaved-changes
                    // check is never reached.
                    finish();

                    break;
                case DiabetesBusiness.TYPE_API_GET_USER_DESCRIBE_INFO: // 获取糖尿病描述

                    mInfoView.setVisibility(View.VISIBLE);
                    setUpDescribeInfo(data);

                    break;

            }

        }
    }

    public void setUpDescribeInfo(Object data) {

        try {
            // The clone is taken before the live object is touched; if cloning throws, the
            // baseline stays whatever it was before, at first the empty object from onCreate.
            mPreDescribeData = (DescribeData)((DescribeData)data).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        mDescribeData = (DescribeData)data;
        mDescribeData.setMemberUserId(mMemberUserId);

        // An empty flag or any value other than "0" or "1" leaves both radio buttons unchecked.
        if (!TextUtils.isEmpty(mDescribeData.getOperationFlag()) && mDescribeData.getOperationFlag().equals("0")) {
            mOperationNo.setChecked(true);
        } else if (!TextUtils.isEmpty(mDescribeData.getOperationFlag()) && mDescribeData.getOperationFlag().equals("1")){
            mOperationYes.setChecked(true);
        }

        if (!TextUtils.isEmpty(mDescribeData.getClinicDate())) {
            mClinicDateTv.setText(mDescribeData.getClinicDate());
        }

        // Each key selects one field and its view inside setTextData.
        setTextData("diabetes_onset_symptom");
        setTextData("treatment_manner");
        setTextData("asymptomatic_hypoglycemia");
        setTextData("other_diseases");
        setTextData("gestation_status");
        setTextData("hypoglycemia_times");
        setTextData("hypoglycemia_times");
        setTextData("diabetes_type");
    }

    /**
     * Turns the stored code of one field into its display name by scanning that key's dictionary
     * list; for example, a treatment code "2" shows the name of the list entry whose code is "2".
     * Nothing happens when the map or the key's list is missing, when the code is empty, or when
     * no entry matches, so the view keeps its layout text.
     */
    public void setTextData(String type) {
        if (mDictDataMap != null) {
            List<ChildModel> childModelList = mDictDataMap.get(type);
            if (childModelList != null) {
                String code = null;
                TextView textView = null;

                if (type.equals("treatment_manner")) {
                    code = mDescribeData.getTreatMethod();
                    textView = mTreatmentTv;
                } else if (type.equals("asymptomatic_hypoglycemia")) {
                    code = mDescribeData.getHypoglyciTimes();
                    textView = mNoSymptomTv;
                } else if (type.equals("other_diseases")) {
                    code = mDescribeData.getOtherDisease();
                    textView = mOtherDiseaseTv;
                } else if (type.equals("gestation_status")) {
                    code = mDescribeData.getGestationFlag();
                    textView = mGestationTv;
                } else if (type.equals("hypoglycemia_times")) {
                    code = mDescribeData.getHypoglyciRate();
                    textView = mHypoglycemiaFrequencyTv;
                } else if (type.equals("diabetes_onset_symptom")) {
                    code = mDescribeData.getSymptom();
                    textView = mSymptomTv;
                } else if (type.equals("diabetes_type")) {
                    // The diabetes type is named through FDdictionaryStorage rather than the list,
                    // and textView stays null so the scan below is skipped; this branch still runs
                    // only when the map holds a "diabetes_type" list.
                    String typeName = FDdictionaryStorage.getInstance().queryValue("diabetes_type", mDescribeData.getDiabetesType());
                    mTypeTV.setText(typeName);
                }

                if (textView != null && !TextUtils.isEmpty(code)) {
                    String value = null;
                    for (ChildModel childModel : childModelList) {
                        if (childModel != null && code.equals(childModel.getCode())) {
                            value = childModel.getName();
                            break;
                        }
                    }
                    if (value != null) {
                        textView.setText(value);
                    }
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "Page_Selvodor_DiabetesPersonDescribeActivity";
    }

    /**
     * Opens a picker over one dictionary list; an empty or null list shows nothing. The start
     * position is the index of the entry whose code equals code, e.g. codes [a, b, c] with code
     * "c" gives index 2, and 0 when code is empty or unmatched. type carries the tapped view id
     * back through onConfirm.
     */
    private void showDialog(List<ChildModel> data, String code, int type) {
        if (data == null || data.size() == 0) {
            return;
        }

        DictCommonPickerDialog.Builder builder = new DictCommonPickerDialog.Builder(this, data, type);

        int currentIndex = 0;
        if (!TextUtils.isEmpty(code)) {
            for (int i = 0; i < data.size(); i++) {
                ChildModel temp = data.get(i);
                if (temp != null && code.equals(temp.getCode())) {
                    currentIndex = i;
                    break;
                }
            }
        }
        builder.setCurrentIndex(currentIndex);
        DictCommonPickerDialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // onConfirm on this activity receives the chosen entry together with the type passed in
        // above.
        builder.setIConfirmListener(this);

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // While the dictionary map is null every tap is ignored, including the date field and the
        // save button.
        if (mDictDataMap != null) {
            if (v.getId() == R.id.dm_clinic_date_tv) {
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);

                // With no saved date the picker opens on the current day, formatted as yyyy-MM-dd.
                if (TextUtils.isEmpty(mDescribeData.getClinicDate())) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String curDateStr = formatter.format(curDate);
                    builder.setDate(curDateStr);
                } else {
                    builder.setDate(mDescribeData.getClinicDate());
                }

                builder.setPositiveButton(new DateConfirmListener() {
                    @Override
                    public void onClick(DatePickerDialog dialog, int which, int which2, int which3) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The picker's year, month and day integers are joined with dashes and
                        // normalised by DateTimeUtil.strToDate; an empty result leaves both the
                        // view and the record unchanged.
                        String newDateStr = DateTimeUtil.strToDate(which + "-" + which2 + "-" + which3, "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(newDateStr)) {
                            mClinicDateTv.setText(newDateStr);
                            mDescribeData.setClinicDate(newDateStr);
                        }
                    }
                });
                DatePickerDialog dialog = builder.create();

                dialog.show();
            } else if (v.getId() == R.id.dm_symptom_tv) {
                showDialog(mDictDataMap.get("diabetes_onset_symptom"), mDescribeData.getSymptom(), v.getId());
            } else if (v.getId() == R.id.dm_treatment_tv) {
                showDialog(mDictDataMap.get("treatment_manner"), mDescribeData.getTreatMethod(), v.getId());
            } else if (v.getId() == R.id.dm_no_symptom_tv) {
                showDialog(mDictDataMap.get("asymptomatic_hypoglycemia"), mDescribeData.getHypoglyciTimes(), v.getId());
            } else if (v.getId() == R.id.dm_other_disease_tv) {
                showDialog(mDictDataMap.get("other_diseases"), mDescribeData.getOtherDisease(), v.getId());
            } else if (v.getId() == R.id.dm_gestation_tv) {
                showDialog(mDictDataMap.get("gestation_status"), mDescribeData.getGestationFlag(), v.getId());
            } else if (v.getId() == R.id.dm_hypoglycemia_frequency_tv) {
                showDialog(mDictDataMap.get("hypoglycemia_times"), mDescribeData.getHypoglyciRate(), v.getId());
            } else if (v.getId() == R.id.right_txt) {
                // The loading indicator stays until onSuccess or onError answers the save request.
                showLoading();
                // Sends the live object, stamped with mMemberUserId before sending.
                mDescribeData.setMemberUserId(mMemberUserId);
                mFDBusiness.saveUserDiabetesDescribe(mDescribeData);
            } else if(v.getId() == R.id.dm_type_text){
                showDialog(mDictDataMap.get("diabetes_type"), mDescribeData.getDiabetesType(), v.getId());
            }
        }
    }

    @Override
    public void onConfirm(ChildModel childModel, int type) {
        if (childModel != null) {
            if (type == R.id.dm_symptom_tv) {
                mDescribeData.setSymptom(childModel.getCode());
                mSymptomTv.setText(childModel.getName());
            } else if (type == R.id.dm_treatment_tv) {
                mDescribeData.setTreatMethod(childModel.getCode());
                mTreatmentTv.setText(childModel.getName());
            } else if (type == R.id.dm_no_symptom_tv) {
                mDescribeData.setHypoglyciTimes(childModel.getCode());
                mNoSymptomTv.setText(childModel.getName());
            } else if (type == R.id.dm_other_disease_tv) {
                mDescribeData.setOtherDisease(childModel.getCode());
                mOtherDiseaseTv.setText(childModel.getName());
            } else if (type == R.id.dm_gestation_tv) {
                mDescribeData.setGestationFlag(childModel.getCode());
                mGestationTv.setText(childModel.getName());
            } else if (type == R.id.dm_hypoglycemia_frequency_tv) {
                mDescribeData.setHypoglyciRate(childModel.getCode());
                mHypoglycemiaFrequencyTv.setText(childModel.getName());
            } else if(type == R.id.dm_type_text){
                mDescribeData.setDiabetesType(childModel.getCode());
                mTypeTV.setText(childModel.getName());
            }
        }
    }
}
