/*
 * Shows a Taobao user's avatar and nickname from the parcelable passed under key_taobao_user_info,
 * plus an add button whose label and enabled state follow the user's apply flag. Without an intent
 * or that parcelable, the screen closes at once. Tapping add forwards the incoming extras to
 * FamilyApplySendActivity, and a RESULT_OK reply switches the button to the disabled adding state.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

public class FamilyTBDetailActivity extends DdtBaseActivity implements View.OnClickListener {
    private static final String TAG = "FamilyTBDetailActivity";

    /**
     * Apply-flag values from the user info; add, cancel and invalid all offer adding again, while
     * adding and added lock the button.
     */
    private static final int STATE_ADD = -1;
    private static final int STATE_ADDING = 0;
    private static final int STATE_ADDED = 1;
    private static final int STATE_INVALID = 2;
    private static final int STATE_CANCEL = 3;

    private static final int REQUEST_CODE = 1;

    private JKUrlImageView   mHeadIV;
    private TextView         mNameTV;
    private TextView         mAddTV;

    private TBUserInfoOutData mTBUserInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_relatives_act_familytb_detail);
        showActionBar(getString(R.string.selvodor_fd_relatives_detail));
        // Views are bound before the intent is read because setState and setViewData write into
        // them.
        initView();

        if (getIntent() == null) {
            finish();
        } else {
            mTBUserInfo = getIntent().getParcelableExtra("key_taobao_user_info");
            if (mTBUserInfo == null) {
                TaoLog.Loge(TAG, "mTBUserInfo is null");
                finish();
            } else {
                setState(mTBUserInfo.getApplyFlag());
                setViewData(mTBUserInfo);
            }
        }
    }

    private void initView() {
        mHeadIV = (JKUrlImageView) findViewById(R.id.relatives_head);
        mNameTV = (TextView) findViewById(R.id.relatives_name);
        mAddTV = (TextView) findViewById(R.id.relatives_add);

        mHeadIV.setFastCircleViewFeature();
        mAddTV.setOnClickListener(this);
    }

    private void setViewData(TBUserInfoOutData tbUserInfoOutData) {
        mNameTV.setText(tbUserInfoOutData.getNickName());
        mHeadIV.setImageUrl(tbUserInfoOutData.getTbHeadImgUrl());
    }

    /**
     * A flag outside -1 to 3 leaves the button's text and enabled state as the layout set them.
     */
    private void setState(int state) {
        switch (state) {
            case STATE_ADD:
            case STATE_CANCEL:
            case STATE_INVALID:
                mAddTV.setText(R.string.selvodor_fd_relatives_state_add);
                mAddTV.setEnabled(true);
                break;
            case STATE_ADDING:
                mAddTV.setText(R.string.selvodor_fd_relatives_state_adding);
                mAddTV.setEnabled(false);
                break;
            case STATE_ADDED:
                mAddTV.setText(R.string.selvodor_fd_relatives_state_added);
                mAddTV.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relatives_add) {
            // Passes the whole extras bundle on, so FamilyApplySendActivity receives the same user
            // info this screen was opened with.
            Bundle bundle = getIntent().getExtras();
            ActivityJumpUtil.getInstance().switchPanelForResult(this, FamilyApplySendActivity.class, bundle, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed send changes the state here; a cancelled or failed apply leaves the
        // button as it was, and the user info is not fetched again.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setState(STATE_ADDING);
        }
    }
}
