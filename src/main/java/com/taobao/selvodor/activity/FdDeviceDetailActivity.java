/*
 * Shows one bound device's details and lets the user unbind it. onCreate reads the device id and
 * member id from the intent, creates a DiabetesDeviceBindBusiness with this activity as listener
 * and sends the detail query. onSuccess copies the result into fields, and updateView writes them
 * to the screen. The unbind link opens a DeviceDetachDialog; its onConfirm sends the remove
 * request. A successful removal posts two EventBus events and closes the screen. Both request
 * types share one business object, and onError and onSuccess tell them apart by the type they
 * receive.
 */
package com.taobao.selvodor.activity;

import com.taobao.selvodor.event.DeviceChangeEvent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;
import com.taobao.selvodor.business.out.DiabetesFlagOutData;
import com.taobao.selvodor.business.out.DiabetesQueryDeviceDetailOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DiabetesBindDeviceEvent;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DeviceDetachDialog;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class FdDeviceDetailActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, View.OnClickListener,
        DeviceDetachDialog.IDetachDialogListener {

    /**
     * Intent extra key for the device id. FdDeviceInputCodeActivity uses it when it opens this
     * screen after a bind.
     */
    public static final String DEVICE_ID = "deviceId";
    private TextView mDeviceCodeTv;
    private TextView mDeviceNameTv;
    private TextView mDeviceTypeTv;
    private JKUrlImageView mDeviceLogoIv;
    private TextView mBindDateTv;
    private TextView mUnbindTv;

    private DiabetesDeviceBindBusiness mBusiness;

    //接口请求需要的参数
    private String mDeviceId;
    /**
     * Copied from the detail response in onSuccess and read by updateView. mDeviceCode also goes
     * into the DiabetesBindDeviceEvent posted after an unbind.
     */
    private String mDeviceCode;
    private String mDeviceName;
    private String mDeviceType;
    private String mBindDate;
    private String mDeviceLogo;
    private String mDeviceTypeName;
    /**
     * Member whose device is shown, sent with both requests. initData replaces the empty default
     * with the bundle_memberUserId extra, which getStringExtra returns as null when the extra is
     * absent.
     */
    private String mMemberUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fd_dm_device_detail_layout);
        showActionBar(getResources().getString(R.string.dm_device_detail_actionbar_title));

        // The views and mBusiness must exist before launchQueryDeviceDetailRequest, which shows
        // loading and calls mBusiness.
        initView();
        initData();
        initBusiness();
        launchQueryDeviceDetailRequest();
    }

    private void initData(){
        Intent intent = getIntent();
        if (null == intent) {
            finish();
        } else {
            mMemberUserId = intent.getStringExtra("bundle_memberUserId");
            mDeviceId = intent.getStringExtra(DEVICE_ID);//获取传递来的设备ID来绑定设备
            if (null == mDeviceId) {
                MessageUtils.showToast(this, "deviceId为空");
                finish();
            }
        }
    }

    /**
     * 更新设备详情UI
      */
    private void updateView(){
        mDeviceCodeTv.setText(mDeviceCode);
        mDeviceNameTv.setText(mDeviceName);
        mDeviceTypeTv.setText(mDeviceTypeName);
        // The label resource is put in front of the raw bind date string from the server.
        mBindDateTv.setText(getResources().getString(R.string.dm_device_detail_bind_date) + mBindDate);
        // Without a logo URL the default drawable is set directly. It is the same drawable
        // initView uses as placeholder and error image.
        if(!TextUtils.isEmpty(mDeviceLogo)) {
            mDeviceLogoIv.setImageUrl(mDeviceLogo);
        } else {
            mDeviceLogoIv.setImageResource(R.drawable.selvodor_default_no_bg);
        }
    }

    private void initView(){
        mDeviceCodeTv = (TextView) findViewById(R.id.dm_device_code);
        mDeviceNameTv = (TextView) findViewById(R.id.dm_device_name);
        mDeviceTypeTv = (TextView) findViewById(R.id.dm_device_type);
        mBindDateTv = (TextView) findViewById(R.id.dm_device_bind_date);
        mDeviceLogoIv = (JKUrlImageView) findViewById(R.id.dm_device_logo);
        mDeviceLogoIv.setPlaceHoldDrawable(getResources().getDrawable(R.drawable.selvodor_default_no_bg));
        mDeviceLogoIv.setErrorImageResId(R.drawable.selvodor_default_no_bg);
        mUnbindTv = (TextView) findViewById(R.id.device_unbind);
        mUnbindTv.setOnClickListener(this);

        setExcptionalViewContainer((ViewGroup)getTopView());
    }

    private void initBusiness(){
        mBusiness = new DiabetesDeviceBindBusiness(GlobalConfig.getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);
    }

    /**
     * 发起查询设备详情请求
     */
    private void launchQueryDeviceDetailRequest(){
        showLoading();
        mBusiness.queryDeviceDetail(mMemberUserId, mDeviceId);
    }

    /**
     * 调用解绑设备接口
     */
    private void launchRemoveBindRequest(){
        // hideDialog later ends this progress state: onSuccess always calls it, and so does the
        // remove branch of onError.
        showDialog();
        mBusiness.removeDevice(mMemberUserId, mDeviceId);
    }

    private void showUnbindDialog(){
        DeviceDetachDialog detachDialog = new DeviceDetachDialog(this);
        detachDialog.setCanceledOnTouchOutside(true);
        detachDialog.setDetachDialogListener(this);
        detachDialog.show();
    }

    /**
     * Resends the detail query with the same member and device ids.
     */
    @Override
    public void onRefreshBtnClicked(View v) {
        launchQueryDeviceDetailRequest();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse mtopResponse) {
        dismissLoading();
        hideAllExceptionView();
        // For a detail query, a network failure gets the net error view. Otherwise handleSidError
        // decides: only when it returns false are the error view and the server message shown.
        if (requestType == DiabetesDeviceBindBusiness.REQUEST_TYPE_QUERY_DEVICE_DETAIL) {
            if(ErrorNetCheck(mtopResponse)){
                showNetErrorView();
            } else if (!handleSidError(remoteBusiness,mtopResponse)) {
                showErrorView();
                showError(mtopResponse.getRetMsg());
            }
        } else if(requestType == DiabetesDeviceBindBusiness.REQUEST_TYPE_REMOVE_DEVICE){
            hideDialog();
            showError(mtopResponse.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int type, Object objResultData) {
        dismissLoading();
        hideDialog();
        hideAllExceptionView();
        if(type == DiabetesDeviceBindBusiness.REQUEST_TYPE_QUERY_DEVICE_DETAIL){
            if(objResultData != null){
                DiabetesQueryDeviceDetailOutData outData = ((DiabetesQueryDeviceDetailOutData)objResultData);
                // mDeviceId is overwritten with the server's id, so a later unbind sends that
                // value.
                mDeviceId = outData.getDeviceId();
                mDeviceName = outData.getDeviceName();
                mDeviceCode = outData.getDeviceCode();
                mDeviceLogo = outData.getDeviceLogo();
                mDeviceType = outData.getDeviceType();
                mBindDate = outData.getBindDate();
                mDeviceTypeName = outData.getDeviceTypeName();
                updateView();
            } else {
                showErrorView();
            }
        } else if(type == DiabetesDeviceBindBusiness.REQUEST_TYPE_REMOVE_DEVICE){
            if(objResultData != null){
                DiabetesFlagOutData outData = (DiabetesFlagOutData)objResultData;
                // The removal counts as done only when the flag is true. A false flag and a null
                // result both show the generic network error string.
                boolean isSuccess = outData.isResult();
                if(isSuccess){//解绑成功，发送解绑消息，返回到设备管理列表页
                    MessageUtils.showToast(this, getResources().getString(R.string.dm_device_detail_unbind_success));
                    // Two events go out before finish: one carrying the device code and id, and a
                    // DeviceChangeEvent with the literal "100" and STATUS_REMOVED.
                    DiabetesBindDeviceEvent event = new DiabetesBindDeviceEvent(mDeviceCode, mDeviceId);
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new DeviceChangeEvent("100", DeviceChangeEvent.STATUS_REMOVED));
                    finish();
                } else {//解绑失败，报错
                    showError(getResources().getString(R.string.fd_network_error));
                }
            } else {
                showError(getResources().getString(R.string.fd_network_error));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.device_unbind) {
            showUnbindDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the business and clears its listener, so no callback reaches this finished
        // activity.
        if(mBusiness != null){
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }

    /**
     * Called by DeviceDetachDialog when the user confirms. It is the only place in this class that
     * sends the remove request.
     */
    @Override
    public void onConfirm(View v) {
        //launch business
        launchRemoveBindRequest();

    }

    /**
     * Cancelling sends nothing, and the device stays bound.
     */
    @Override
    public void onCancel(View v) {

    }
}
