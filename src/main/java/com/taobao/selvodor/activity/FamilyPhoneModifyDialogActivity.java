/*
 * Shows a dialog-styled screen where the user enters an 11-digit mobile number, requests a
 * verification code for it and submits both through RelativesBusiness. The intent's phone number
 * and relation code choose the title, whether the number is pre-filled, and the mode flag sent on
 * submit. Both requests report back to this activity's onSuccess and onError, and a successful
 * submit returns the entered number to the caller with RESULT_OK. Requesting a code locks the
 * request button and starts a background countdown whose ticks are rendered in handleMessage,
 * which re-enables the button at zero. onDestroy stops the countdown, drops pending ticks and
 * releases the business object.
 */
package com.taobao.selvodor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FamilyMobilePhoneInfoInData;
import com.taobao.selvodor.business.in.FamilySecurityCodeInData;
import com.taobao.selvodor.business.out.FamilyMobilePhoneInfoOutData;
import com.taobao.selvodor.business.out.FamilySecurityCodeOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DelEditView;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.diandian.util.SafeHandler;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

public class FamilyPhoneModifyDialogActivity extends Activity implements View.OnClickListener, IRemoteBusinessRequestListener, Handler.Callback {
    private DelEditView                  mEvPhoneInput;
    private DelEditView                  mEvVerifyInput;
    private TextView                     mTvGetVerify;
    private IconFont mIfClose;
    private View mVSubmit;
    private RelativesBusiness            mRelativesBusiness;
    /**
     * Sent as the modify flag on submit: 0 when the relation code is "00", 1 for any other or
     * missing code.
     */
    private int                          mIsModify           = 0;
    /**
     * Number passed by the caller; an empty or null value selects the add title instead of the
     * edit title.
     */
    private String                       mPhoneNum           = "";
    private String                       mRelationCode     = "";
    private SafeHandler mHandler;
    private Thread                       mTimerThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_relatives_dialog_modify_phonenum);
        // Taps outside the dialog do not close it, so the close icon, a successful submit or the
        // system Back key are the ways out.
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        mHandler = new SafeHandler(this);
        mRelativesBusiness = new RelativesBusiness();
        // This activity receives both the code replies and the submit replies; onSuccess tells
        // them apart by requestType.
        mRelativesBusiness.setRemoteBusinessRequestListener(this);
        initView(intent);
    }

    private void initView(Intent intent) {
        if (intent != null) {
            mPhoneNum = intent.getStringExtra("bundle_memberPhoneNum");
            mRelationCode = intent.getStringExtra("relationCode");
        }

        TextView modify_title_tv = (TextView) findViewById(R.id.modify_title_tv);
        if (!TextUtils.isEmpty(mPhoneNum)) {
            modify_title_tv.setText(R.string.selvodor_fd_relatives_edit_phone_info);
        } else {
            modify_title_tv.setText(R.string.selvodor_fd_relatives_add_phone_info);
        }

        mIfClose = (IconFont) findViewById(R.id.modify_dismiss_btn);
        mEvPhoneInput = (DelEditView) findViewById(R.id.relatives_edit_phone);
        mEvVerifyInput = (DelEditView) findViewById(R.id.relatives_verification_code);
        mTvGetVerify = (TextView) findViewById(R.id.relatives_send_veriode);
        mVSubmit = findViewById(R.id.modify_sure_button);
        mEvPhoneInput.setHint("请输入手机号");
        mEvPhoneInput.setMaxLength(11);
        mEvPhoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEvVerifyInput.setHint("请输入验证码");

        // Only the "00" relation code pre-fills the input with the passed number; other codes
        // leave it blank even when a number was passed, while the title still follows mPhoneNum.
        if ("00".equals(mRelationCode)) {
            mEvPhoneInput.setText(mPhoneNum);
            mIsModify = 0;
        } else {
            mIsModify = 1;
        }
        mIfClose.setOnClickListener(this);
        mTvGetVerify.setOnClickListener(this);
        mVSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the countdown loop, and removing callbacks and messages afterwards
        // discards ticks already queued on the handler.
        if (mTimerThread != null) {
            mTimerThread.interrupt();
            mTimerThread = null;
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler.destroy();
        }
        if (mRelativesBusiness != null) {
            mRelativesBusiness.setRemoteBusinessRequestListener(null);
            mRelativesBusiness.destroy();
            mRelativesBusiness = null;
        }
    }

    /**
     * Sends the current text of the phone field as is, so the caller must validate it first;
     * onClick does this with phoneLimit.
     */
    private void getSecurityCode() {
        FamilySecurityCodeInData familySecurityCodeInData = new FamilySecurityCodeInData();
        familySecurityCodeInData.setPhoneNum(mEvPhoneInput.getText().toString());
        mRelativesBusiness.getSecuritycode(familySecurityCodeInData);
    }

    /**
     * Packs the phone field, the verification code and the mode flag chosen in initView into one
     * request; the reply arrives in onSuccess as TYPE_API_MODIFY_MEMBER_PHONE.
     */
    private void modifyPhoneNum() {
        FamilyMobilePhoneInfoInData familyMobilePhoneInfoInData = new FamilyMobilePhoneInfoInData();
        familyMobilePhoneInfoInData.setPhoneNum(mEvPhoneInput.getText().toString());
        familyMobilePhoneInfoInData.setSecurityCode(mEvVerifyInput.getText().toString());
        familyMobilePhoneInfoInData.setIsModify(mIsModify);
        mRelativesBusiness.modifyPhoneNum(familyMobilePhoneInfoInData);
    }

    /**
     * Treats a missing response like a network failure, so onError reads getRetMsg only from a
     * non-null response.
     */
    private boolean ErrorNetCheck(MtopResponse mtopResponseOutData) {
        return mtopResponseOutData == null || mtopResponseOutData.isNetworkError();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object arg1, int requestType,
                        MtopResponse mtopResponse) {
        if (ErrorNetCheck(mtopResponse)) {
            MessageUtils.showToast(R.string.jk_network_error);
        } else {
            MessageUtils.showToast(mtopResponse.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object arg1, int requestType,
                          Object outData) {
        // A non-null reply to the code request only shows a sent toast; nothing from it is kept or
        // read later by the submit flow.
        if (requestType == RelativesBusiness.TYPE_GET_SECURITY_CODE) {
            FamilySecurityCodeOutData familySecurityCodeOutData = (FamilySecurityCodeOutData) outData;
            if (familySecurityCodeOutData != null) {
                MessageUtils.showToast(getString(R.string.artc_seed_success));
            } else {
                MessageUtils.showToast(getString(R.string.verification_code_error));
            }
        } else if (requestType == RelativesBusiness.TYPE_API_MODIFY_MEMBER_PHONE) {
            FamilyMobilePhoneInfoOutData familyMobilePhoneInfoOutData = (FamilyMobilePhoneInfoOutData) outData;
            if (familyMobilePhoneInfoOutData != null) {
                // The entered number, not the one passed in, goes back to the caller under the
                // same extra key the caller used.
                Intent intent = new Intent();
                intent.putExtra("bundle_memberPhoneNum", mEvPhoneInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                MessageUtils.showToast(getString(R.string.modify_error));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The code button is disabled and greyed right after the request is sent, and stays that
        // way until the countdown posts 0 about 60 seconds later.
        if (id == mTvGetVerify.getId()) {
            if (phoneLimit()) {
                getSecurityCode();
                mTvGetVerify.setEnabled(false);
                mTvGetVerify.setTextColor(getResources().getColor(R.color.fd_lightc_gray));
                startTimer();
            }
        } else if (id == mVSubmit.getId()) {
            // 提交
            if (phoneLimit()) {
                // Submit needs a valid number and a non-empty code; the code's content is checked
                // only by the server.
                if (TextUtils.isEmpty(mEvVerifyInput.getText())) {
                    MessageUtils.showToast(getString(R.string.vi_code_error));
                } else {
                    modifyPhoneNum();
                }
            }
        } else if (id == mIfClose.getId()) {
            finish();
        }
    }

    /**
     * Checks in order and toasts only the first failure: empty, not exactly 11 characters, or not
     * starting with "1". For example, "12345" fails on length and "23456789012" fails on the first
     * digit.
     */
    private boolean phoneLimit() {
        boolean isCorrect = false;
        if (mEvPhoneInput.getText().length() == 0) {
            MessageUtils.showToast(getString(R.string.phone_empty));
        } else if (mEvPhoneInput.getText().length() != 11) {
            MessageUtils.showToast(getString(R.string.phone_error));
        } else if (!"1".equals(mEvPhoneInput.getText().substring(0, 1))) {
            MessageUtils.showToast(getString(R.string.phone_top_error));
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * A background thread posts 60, 59, … 1 at one-second steps and then 0. An interrupt is
     * logged and ends the countdown.
     */
    private void startTimer() {
        mTimerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 60; i > 0; i--) {
                    mHandler.sendEmptyMessage(i);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                mHandler.sendEmptyMessage(0);
            }
        });
        mTimerThread.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Count 0 restores the enabled, green send label; any other count fills the format string
        // with the remaining seconds, so a tick of 42 shows 42.
        if (msg.what == 0) {
            mTvGetVerify.setEnabled(true);
            mTvGetVerify.setText(getString(R.string.fd_send_dentifying_code));
            mTvGetVerify.setTextColor(getResources().getColor(R.color.fd_green2));
        } else {
            mTvGetVerify.setText(getString(R.string.doctor_get_code_after_time, msg.what));
            mTvGetVerify.setTextColor(getResources().getColor(
                    R.color.fd_bbbbbb));
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids turn off the closing transition on every finish path, including the
        // close icon and a successful submit.
        overridePendingTransition(0, 0);
    }
}
