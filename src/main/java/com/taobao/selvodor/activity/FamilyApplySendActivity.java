/*
 * Sends a request to add a user as a relative. The target's user info comes from the intent, the
 * sender's name is prefilled and editable, and the relation is picked from a dialog. The send
 * button is enabled only when both a name and a relation are set; this is rechecked after every
 * name edit and every pick. sendRequest maps the relation name to its code, prefixes the name and
 * calls AddRelativesBusiness, which is created on first send. onSuccess reads the reply's login
 * flag: for "1" or "0" it picks the toast and closes with RESULT_OK, and for any other flag it
 * stays open.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.AddRelativesBusiness;
import com.taobao.selvodor.business.out.ResultApplySendOutData;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DiabetesCommonPickerDialog;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

public class FamilyApplySendActivity extends DdtBaseActivity implements View.OnClickListener,
        DiabetesCommonPickerDialog.Builder.IConfirmListener, IRemoteBusinessRequestListener {

    public static final String FLAG_APPLY_FAIL = "-1";
    /**
     * "1" and "0" are the two values onSuccess treats as sent; they choose between the two success
     * toasts.
     */
    public static final String FLAG_APPLY_LOGGED = "1";
    public static final String FLAG_APPLY_NOT_LOGGED = "0";

    private EditText mNameET;
    private TextView mRelativesSelectTV;
    private View mRelativesSelectLy;
    private TextView mSendIV;

    /**
     * Stays null until the picker confirms, which keeps the send button disabled.
     */
    private String mRelativesSelectedStr;
    private TBUserInfoOutData mTBUserInfo;

    private AddRelativesBusiness mBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_relatives_act_family_apply_send);
        showActionBar(this.getString(R.string.selvodor_fd_relatives_add_apply));

        // Views are bound before the intent is read, so setName can write into mNameET.
        initView();
        mTBUserInfo = (TBUserInfoOutData) getIntent().getParcelableExtra("key_taobao_user_info");

        // Without user info there is no target id to send to, so the screen logs and closes.
        if (mTBUserInfo == null) {
            TaoLog.Loge(TAG, "mTBUserInfo is null");
            finish();
        } else
            setName();
    }

    private void initView() {
        mNameET = (EditText) findViewById(R.id.relatives_edit);
        mRelativesSelectTV = (TextView) findViewById(R.id.relatives_relatives);
        mRelativesSelectLy = findViewById(R.id.relatives_select);
        mSendIV = (TextView) findViewById(R.id.relatives_send);

        mSendIV.setOnClickListener(this);
        mRelativesSelectLy.setOnClickListener(this);

        mNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only afterTextChanged acts, re-evaluating the button after each edit.
            @Override
            public void afterTextChanged(Editable s) {
                setSendBtnState();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mBusiness != null) {
            mBusiness.destroy();
            mBusiness = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfirm(String selectStr, int selectIndex) {
        mRelativesSelectedStr = selectStr;
        // The picked text replaces the placeholder in the label and is shown in the normal text
        // color.
        mRelativesSelectTV.setText(selectStr);
        mRelativesSelectTV.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_333333));
        setSendBtnState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relatives_select) {
            showRelativesSelectDialog();
        } else if (id == R.id.relatives_send) {
            sendRequest();
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object objReq, int requestType, MtopResponse response) {
        dismissLoading();
        if (handleSidError(remoteBusiness, response)) {
            showError(response.getRetMsg());
        } else {
            showError(response.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object objReq, int requestType, Object response) {
        dismissLoading();
        // A null reply only dismisses the loading dialog and leaves the screen open.
        if (response != null) {
            ResultApplySendOutData resultApplySendOutData = (ResultApplySendOutData) response;
            String logined = resultApplySendOutData.getLoginFlag();
            // Both known flags set RESULT_OK, show their own success toast and finish; any other
            // value shows a failure toast and keeps the screen open for another try.
            if (FLAG_APPLY_LOGGED.equals(logined)) {
                setResult(RESULT_OK);
                MessageUtils.showToast(FamilyApplySendActivity.this,
                        getString(R.string.selvodor_fd_relatives_send_success));
                finish();
            } else if (FLAG_APPLY_NOT_LOGGED.equals(logined)) {
                setResult(RESULT_OK);
                MessageUtils.showToast(FamilyApplySendActivity.this,
                        getString(R.string.selvodor_fd_relatives_send_success_ex));
                finish();
            } else {
                MessageUtils.showToast(getString(R.string.selvodor_fd_relatives_send_failure));
            }
        }
    }

    private void sendRequest() {
        // The business and its listener are set up on the first send and reused afterwards.
        if (mBusiness == null) {
            mBusiness = new AddRelativesBusiness();
            mBusiness.setRemoteBusinessRequestListener(this);
        }
        // Looks up the code for the picked relation name; a name missing from the map gives null,
        // and the send is then skipped.
        String relationId = (String) FamilyHealthManageConst.RELATIONNAME2CODE.get(mRelativesSelectedStr);
        String userId = mTBUserInfo.getTbUserId();
        String name = mNameET.getText().toString().trim();
        // Checked before showLoading, so an early return leaves no dialog on screen and shows no
        // message.
        if (TextUtils.isEmpty(relationId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(name)) {
            return;
        }
        // The prefix string resource is put before the trimmed name, so the request carries the
        // prefixed text rather than the bare name.
        name = this.getString(R.string.selvodor_fd_relatives_send_Iam) + name;
        showLoading();
        mBusiness.sendAddApply(userId, relationId, name);
    }

    private void setName() {
        // Falls back to the signed-in user's name when the user info carries no apply name.
        String name = mTBUserInfo.getApplyName();
        if (TextUtils.isEmpty(name))
            name = UserInfo.getInstance().getUserName();
        mNameET.setText(name);
    }

    private void setSendBtnState() {

        // The name is trimmed, so a name of only spaces keeps the button disabled.
        String name = mNameET.getText().toString().trim();
        if (TextUtils.isEmpty(mRelativesSelectedStr) || name.length() == 0) {
            mSendIV.setEnabled(false);
        } else {
            mSendIV.setEnabled(true);
        }
    }

    private void showRelativesSelectDialog() {
        ArrayList<String> relativesList = FamilyHealthManageConst.RELATIONNAMELIST;
        int relativesSize = relativesList.size();
        String[] relativesText = relativesList.toArray(new String[relativesSize]);
        // The picker is rebuilt from RELATIONNAMELIST on every open and always starts at index 0,
        // not at the previous pick.
        DiabetesCommonPickerDialog.Builder builder = new DiabetesCommonPickerDialog.Builder(this, relativesText, 0);
        builder.setCurrentIndex(0);
        builder.setIConfirmListener(this);
        DiabetesCommonPickerDialog dialog = builder.create();
        dialog.show();
    }

}
