/*
 * Lets the user enter a mobile phone number, request an SMS verification code for it and submit
 * the number with that code to be saved. Text watchers on the two input fields decide when the
 * get-code link and the action-bar save button are active. A tap on the link sends the SMS request
 * through a shared business object, and a successful reply starts a background countdown that
 * posts the seconds remaining to handleMessage, which keeps the link disabled until the countdown
 * ends. Saving validates the fields, shows a loading indicator and sends the save request, and
 * onSuccess or onError closes the indicator and reports the result. The class also serves as the
 * view for an address edit presenter.
 */
package com.taobao.selvodor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.selvodor.address.AddressInitializer;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FdMobilePhoneInfoInData;
import com.taobao.selvodor.business.in.FdPersonInformationInData;
import com.taobao.selvodor.business.in.Fd_smsInData;
import com.taobao.selvodor.business.out.FdMemberAcceptOutData;
import com.taobao.selvodor.business.out.FdPerInfoData;
import com.taobao.selvodor.business.out.Fd_smsOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.diandian.util.SafeHandler;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.StringUtils;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.core.AddressEditPresenter;
import com.tmall.wireless.address.core.AddressEditView;

import mtopsdk.mtop.domain.MtopResponse;

public class VerifyMobilePhoneActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener, AddressEditView,
        Handler.Callback {
    private EditText mEdtPhone;
    private EditText mEdtVerifyCode;
    private View mVerifyClear;
    private View mWriteVerifyClear;

    /**
     * Start of the resend countdown: the timer posts 59, 58, … 1 one second apart and then 0, so
     * the link stays disabled for about a minute.
     */
    private int mRecLen = 59;
    private TextView mVerifyCode;
    private RelativeLayout mRyVerifyCode;
    private TextView mSaveButton;

    private String mCardStrTitle;
    private String mPhoneNum;
    private String mUserId;

    /**
     * Compared with FdMemberAcceptOutData.getResult() to decide whether the save-success toast is
     * shown.
     */
    private static final String RESULT = "success";

    private FdPersonInformationInData mFdPersonInfoInData;
    private RelativesBusiness mFamilyDoctorBusiness;
    private Fd_smsInData mFd_smsInData;
    private SafeHandler mHandler;
    private Dialog mProgress;
    /**
     * Set by startTimer and cleared when handleMessage gets 0; the phone watcher reads it so that
     * editing the number during a countdown does not re-enable the get-code link.
     */
    private boolean mCountingDown;
    /**
     * Kept so onDestroy can interrupt the countdown.
     */
    private Thread mTimerThread;

    private AddressEditPresenter mPresenter;
    /**
     * Handed to the address presenter through editingAddress().
     */
    private AddressInfo mAddressInfo = new AddressInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent the activity finishes at once, and none of the views, the handler or
        // the presenter are created.
        if (getIntent() == null) {
            finish();
        } else {
            setContentView(R.layout.fd_verifymobilephone);
            // The activity implements Handler.Callback, so the countdown messages posted by the
            // timer thread reach handleMessage.
            mHandler = new SafeHandler(this);
            mFdPersonInfoInData = new FdPersonInformationInData();
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            initView();
            AddressInitializer.ensureInit();
            mPresenter = new AddressEditPresenter(this, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated save TextView becomes the action view, so its taps go to onClick through
        // the listener set in initView; it starts disabled until both fields are filled.
        MenuItem item = menu.add(0, R.id.menu_id_save, 0, R.string.ddt_save);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        item.setActionView(mSaveButton);
        enableSaveButton(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Switches the look and the clickability together: enabled uses the save background and color,
     * disabled uses a fully transparent background and the disabled color.
     */
    private void enableSaveButton(boolean enabled) {
        TaoLog.Logv(TAG, "enableSaveButton(), enabled = " + enabled);
        if (enabled) {
            mSaveButton.setBackgroundResource(R.drawable.bg_baby_info_save);
            mSaveButton.setTextColor(getResources().getColor(R.color.save_enabled));
        } else {
            mSaveButton.setBackgroundColor(0x00000000);
            mSaveButton.setTextColor(getResources().getColor(R.color.save_disabled));
        }
        mSaveButton.setEnabled(enabled);
        mSaveButton.setClickable(enabled);
    }

    /**
     * Must run before the options menu is built, because onCreateOptionsMenu uses mSaveButton,
     * which is inflated here without a parent.
     */
    private void initView() {
        setExcptionalViewContainer((ViewGroup) getTopView());
        mLoginUtil.getUserId();
        mEdtPhone = (EditText) findViewById(R.id.edtmobilephone);
        mVerifyClear = (TextView) findViewById(R.id.fd_verif_text_clear);
        mVerifyClear.setOnClickListener(this);
        mWriteVerifyClear = (TextView) findViewById(R.id.fd_writeveficode_text_clear);
        mWriteVerifyClear.setOnClickListener(this);
        mEdtVerifyCode = (EditText) findViewById(R.id.edtverifidecode);
        mVerifyCode = (TextView) findViewById(R.id.txtgetmobilevericode);
        mVerifyCode.setOnClickListener(this);
        // The get-code link stays off until the phone watcher sees a number that passes
        // StringUtils.isMobile.
        mVerifyCode.setEnabled(false);
        mRyVerifyCode = (RelativeLayout) findViewById(R.id.ryverifycodeall);
        View view = this.getLayoutInflater().inflate(R.layout.menu_item_babyinfo_save, null);
        mSaveButton = (TextView) view;
        mSaveButton.setOnClickListener(this);

        initViewStatus();
        // With a preset number the link is active right away, while save waits for a code to be
        // typed.
        if (!TextUtils.isEmpty(mPhoneNum)) {
            mEdtPhone.setText(mPhoneNum);
            mVerifyCode.setEnabled(true);
            mVerifyCode.setTextColor(getResources().getColor(R.color.fd_green));
            enableSaveButton(false);
        }
        initListener();
        // The code watcher shows the clear button for any text and enables save only at exactly 6
        // code characters with an 11-character phone field; typing "12345" keeps it off, and a
        // sixth digit turns it on.
        mEdtVerifyCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mWriteVerifyClear.setVisibility(View.VISIBLE);
                } else {
                    mWriteVerifyClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && mEdtPhone.getText().length() == 11) {
                    enableSaveButton(true);
                } else {
                    enableSaveButton(false);
                }
            }
        });
    }

    private void initViewStatus() {
        showActionBar(getString(R.string.fd_mobile_phone));
    }

    /**
     * Every phone edit first disables the link in beforeTextChanged; afterTextChanged turns it
     * back on only for a valid mobile number and only when no countdown is running.
     */
    private void initListener() {
        mEdtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mVerifyCode.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mVerifyClear.setVisibility(View.VISIBLE);
                } else {
                    mVerifyClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isMobile(getPhone())) {
                    mVerifyCode.setTextColor(getResources().getColor(R.color.fd_green));
                    mVerifyCode.setEnabled(!mCountingDown);
                    if (mEdtVerifyCode.getText().length() == 6) {
                        enableSaveButton(true);
                    } else {
                        enableSaveButton(false);
                    }
                } else {
                    mVerifyCode.setEnabled(false);
                    enableSaveButton(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Dispatches by view id to save, code request or one of the two clear buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            submitData();
        } else if (v.getId() == R.id.txtgetmobilevericode) {
            // Shows the code row, sends the SMS request, then recomputes the save state from the
            // code field.
            mRyVerifyCode.setVisibility(View.VISIBLE);
            gitVerifyCode();
            if (!TextUtils.isEmpty(getPhone())) {
                updateSaveButtonStatus();
            }
        } else if (v.getId() == R.id.fd_verif_text_clear) {
            // Clearing also fires the phone watcher; the explicit calls below leave the link
            // disabled and gray.
            mEdtPhone.setText("");
            mVerifyCode.setEnabled(false);
            enableSaveButton(false);
            mVerifyCode.setTextColor(getResources().getColor(R.color.fd_lightc_gray));
        } else if (v.getId() == R.id.fd_writeveficode_text_clear) {
            mEdtVerifyCode.setText("");
            enableSaveButton(false);
        }
    }

    /**
     * msg.what holds the seconds remaining: 42 shows the wait text formatted with 42 and keeps the
     * link off, while 0 ends the countdown, enables the link with the reacquire text and clears
     * mCountingDown.
     */
    @Override
    public boolean handleMessage(Message msg) {
        mCountingDown = msg.what != 0;
        if (msg.what == 0) {
            mVerifyCode.setEnabled(true);
            mVerifyCode.setText(getResources().getString(R.string.fd_reacquire_code));
        } else {
            mVerifyCode.setText(getResources().getString(R.string.fd_get_code_after_time, msg.what));
            mVerifyCode.setEnabled(false);
        }
        return true;
    }

    /**
     * Each request is built fresh from the current phone text; the reply arrives in onSuccess
     * under TYPE_GET_GETSMSINFO.
     */
    public void gitVerifyCode() {
        // Requests share one business object with this activity as its listener.
        if (mFamilyDoctorBusiness == null) {
            mFamilyDoctorBusiness = new RelativesBusiness();
        }
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        mFd_smsInData = new Fd_smsInData();
        mFd_smsInData.setPhoneNum(getPhone());
        mFamilyDoctorBusiness.getSmsInfo(mFd_smsInData);
    }

    private void updateSaveButtonStatus() {
        boolean enabled = isSaveBtnEnabled();
        enableSaveButton(enabled);
    }

    /**
     * Trimming is used only for the emptiness test, and the length test counts the untrimmed text:
     * "   " fails, and " 12345" counts as six characters.
     */
    private boolean isSaveBtnEnabled() {
        TaoLog.Logv(TAG, "isSaveBtnEnabled");
        String verifyCode = getVerifyCode();
        if (!TextUtils.isEmpty(verifyCode)) {
            verifyCode = verifyCode.trim();
        }
        return !TextUtils.isEmpty(verifyCode) && getVerifyCode().length() == 6;
    }

    /**
     * Returns true whether or not validation passes; a failure is shown to the user as a dialog.
     */
    public boolean submitData() {
        if (validate()) {
            saveMobilePhoneInfo();
        }
        return true;
    }

    private void saveMobilePhoneInfo() {
        if (mFamilyDoctorBusiness == null) {
            mFamilyDoctorBusiness = new RelativesBusiness();
        }
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        // The loading indicator stays up until onSuccess or onError handles
        // TYPE_API_GET_MEMBER_SAVE_PHONE.
        showLoading();
        instanceFunction();
    }

    private void instanceFunction() {
        FdMobilePhoneInfoInData fdBody = new FdMobilePhoneInfoInData();
        fdBody.setSecurityCode(getVerifyCode());
        fdBody.setPhoneNum(getPhone());
        mFamilyDoctorBusiness.getSaveMobilePhone(fdBody);
    }

    /**
     * The phone is checked first and the code second; the first failure shows a dialog titled
     * mCardStrTitle and moves focus to that field. Only emptiness is checked for the code, not its
     * length.
     */
    private boolean validate() {
        boolean sucess = false;
        if (TextUtils.isEmpty(getPhone()) || !StringUtils.isMobile(getPhone())) {
            String phoneStr = getResources().getString(R.string.fd_phonetip);
            DiaLogFunctionTip(mCardStrTitle, phoneStr);
            mEdtPhone.requestFocus();
        } else if (TextUtils.isEmpty(getVerifyCode())) {
            String verificationCode = getResources().getString(R.string.verification_code_empty);
            DiaLogFunctionTip(mCardStrTitle, verificationCode);
            mEdtVerifyCode.requestFocus();
        } else {
            sucess = true;
        }
        return sucess;
    }

    /**
     * Shows a dialog whose single button, labeled with locate_iknow_hint, only dismisses it.
     */
    private void DiaLogFunctionTip(String name, String str) {
        MessageUtils.showDialog(this, name, str, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, R.string.locate_iknow_hint, false);
    }

    private String getPhone() {
        return mEdtPhone.getText().toString();
    }

    private String getVerifyCode() {
        return mEdtVerifyCode.getText().toString();
    }

    /**
     * Only save failures are handled: a network error shows the error view, otherwise
     * handleSidError gets the first try and the server's message is toasted if it declines. Failed
     * SMS requests leave the link as it was.
     */
    @Override
    public void onError(RemoteBusiness remoteBusiness, Object inPara, int requestType, MtopResponse mtopResponse) {
        switch (requestType) {
        case RelativesBusiness.TYPE_API_GET_MEMBER_SAVE_PHONE:
            dismissLoading();
            try {
                if (ErrorNetCheck(mtopResponse)) {
                    showNetErrorView();
                } else if (!handleSidError(remoteBusiness, mtopResponse)) {
                    Toast.makeText(this, mtopResponse.getRetMsg(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }

    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object inPara, int requestType, Object outPara) {
        switch (requestType) {
        // A non-null reply locks the link and starts the countdown; a null reply changes nothing.
        case RelativesBusiness.TYPE_GET_GETSMSINFO:
            Fd_smsOutData fdOutData = (Fd_smsOutData) outPara;
            if (fdOutData != null) {
                mVerifyCode.setEnabled(false);
                startTimer();
            }
            break;
        case RelativesBusiness.TYPE_API_GET_MEMBER_SAVE_PHONE:
            try {
                dismissLoading();
                FdMemberAcceptOutData tags = (FdMemberAcceptOutData) outPara;
                if (tags != null) {
                    String result = tags.getResult();
                    // Any result other than "success" closes the loading indicator without a
                    // message.
                    if (RESULT.equals(result)) {
                        Toast.makeText(this, "" + getResources().getString(R.string.fd_save_phone), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }

    /**
     * The flag is set on the calling thread before the thread starts, so the phone watcher sees it
     * at once. An interrupt ends the loop without sending 0, so the link is not re-enabled.
     */
    private void startTimer() {
        mCountingDown = true;
        mTimerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                for (int i = mRecLen; i > 0; i--) {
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

    /**
     * Setting the phone text also fires the phone watcher, which updates the link and save state
     * for the loaded number.
     */
    private void getPersonInformation(FdPerInfoData tags) {
        mUserId = tags.getUserId().toString();
        mRyVerifyCode.setVisibility(View.VISIBLE);
        mEdtPhone.setText(tags.getPhoneNum().toString());
    }

    /**
     * The listener is cleared before the business object is destroyed so that late replies do not
     * reach the finished activity; the timer is interrupted so it stops posting to the handler,
     * which is destroyed next.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
        }
        if (mTimerThread != null) {
            mTimerThread.interrupt();
        }
        mHandler.destroy();
        mFamilyDoctorBusiness = null;
    }

    @Override
    public boolean alive() {
        return false;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public AddressInfo editingAddress() {
        return mAddressInfo;
    }

    /**
     * These presenter callbacks are empty, so events, toasts, loading requests and finished edits
     * from the address presenter are ignored.
     */
    @Override
    public void notifyEvent(int event, Object param, Object result) {

    }

    @Override
    public void toast(String toast) {

    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void finishEdit(AddressInfo address) {

    }
}
