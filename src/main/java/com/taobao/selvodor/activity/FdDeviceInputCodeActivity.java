/*
 * Binds a device by a code the user types. onCreate builds the views, reads the device type,
 * supply, model and member id from the intent extras, and creates a DiabetesDeviceBindBusiness
 * with this activity as listener. A text watcher enables the submit button only while the trimmed
 * input is non-empty, and a click sends createDevice. When the reply holds a non-empty device id,
 * the activity posts a DeviceChangeEvent and opens the bound-device list with the new device's
 * detail screen on top.
 */
package com.taobao.selvodor.activity;

import com.taobao.selvodor.event.DeviceChangeEvent;
import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;
import com.taobao.selvodor.business.out.DiabetesDeviceOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

public class FdDeviceInputCodeActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener {

    private String mDeviceType;
    private String mDeviceSupply;
    private String mDeviceModel;

    private EditText mCodeEdit;
    private TextView mSubmitTv;

    private DiabetesDeviceBindBusiness mBusiness;
    /**
     * Member the device is bound to. initData replaces it with the bundle_memberUserId extra, and
     * it is passed on to both screens opened after binding.
     */
    private String mMemberUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_dm_device_input_code_layout);

        showActionBar(getResources().getString(R.string.dm_device_input_code_actionbar_title));
        initView();
        initData();
        initBusiness();
    }

    private void initBusiness() {
        mBusiness = new DiabetesDeviceBindBusiness(GlobalConfig.getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);
    }

    private void initData() {
        // Without extras there are no device details to bind with, so the screen closes.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {

            Bundle bundle = getIntent().getExtras();
            mDeviceType = bundle.getString("device_type");
            mDeviceSupply = bundle.getString("device_supply");
            mDeviceModel = bundle.getString("device_model");
            mMemberUserId = bundle.getString("bundle_memberUserId");
        }
    }

    private void initView() {
        mCodeEdit = (EditText) findViewById(R.id.fd_device_input_code_edittext);
        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(mCodeEdit.getText().toString().trim())) {
                    mSubmitTv.setEnabled(true);
                } else {
                    mSubmitTv.setEnabled(false);
                }
            }
        });

        // mSubmitTv is looked up after the watcher is added. The watcher only reads it once the
        // user edits, and by then it is set.
        mSubmitTv = (TextView) findViewById(R.id.fd_device_input_code_submit);
        mSubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fd_device_input_code_submit) {
            submit();
        }
    }

    private void submit() {
        showLoading();
        // The code is trimmed as in the watcher. Type and model come from the extras, followed by
        // the literal 1.
        mBusiness.createDevice(mMemberUserId, mCodeEdit.getText().toString().trim(), mDeviceType, mDeviceModel, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the cursor back in the code field each time the screen returns to the foreground.
        mCodeEdit.requestFocus();
    }

    @Override
    protected void onDestroy() {
        if(mBusiness != null){
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse mtopResponse) {
        dismissLoading();
        // A network failure gets a toast rather than an error view. Other errors show the server
        // message unless handleSidError has handled them.
        if (ErrorNetCheck(mtopResponse)) {
            MessageUtils.showToast(R.string.net_no_use);
        }else if (!handleSidError(remoteBusiness,mtopResponse)) {
            showError(mtopResponse.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object objResultData) {
        dismissLoading();
        // Any non-null result is cast to DiabetesDeviceOutData whatever the request type. The
        // success toast is shown before the device id is checked.
        if (objResultData != null) {
            DiabetesDeviceOutData outData = (DiabetesDeviceOutData) objResultData;
            MessageUtils.showToast(this, getResources().getString(R.string.dm_device_bind_success));
            String deviceId = outData.getResult();
            onSuccessJump(deviceId);
        } else {
            showError(getResources().getString(R.string.fd_network_error));
        }
    }

    /**
     * 根据返回的deviceId跳转
     * @param deviceId
     */
    private void onSuccessJump(String deviceId){
        // An empty id shows the generic error and opens no screen.
        if(TextUtils.isEmpty(deviceId)){//参数错误
            showError(getResources().getString(R.string.fd_network_error));
        } else {
            Intent[] intents = new Intent[2];

            intents[0] = new Intent();
            intents[0].setClass(this, FdBindedDeviceListActivity.class);
            // If the list is already in the task, CLEAR_TOP closes the activities above it, this
            // one included. The detail screen is then started on top of the list.
            intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intents[0].putExtra("bundle_memberUserId", mMemberUserId);
            // The bound event, carrying the literal "100", is posted before either screen starts.
            EventBus.getDefault().post(new DeviceChangeEvent("100", DeviceChangeEvent.STATUS_BOUND));

            intents[1] = new Intent();
            intents[1].putExtra(FdDeviceDetailActivity.DEVICE_ID, deviceId);
            intents[1].putExtra("bundle_memberUserId", mMemberUserId);
            intents[1].setClass(this, FdDeviceDetailActivity.class);
            // Started one after the other, so the detail screen ends up above the list.
            startActivity(intents[0]);
            startActivity(intents[1]);
        }
    }
}
