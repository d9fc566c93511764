/*
 * Shows and edits a member's diabetes archive through a DiabetesInitialView. onCreate reads the
 * member id and doctor flag from the intent, wires both business objects to this listener and
 * requests the archive. onSuccess maps the DiabetesGetArchiveOutData payload into a
 * DMInitialInfoModel for the view. The view reports completeness through isAllSelected, which only
 * changes how the menu's save button looks. A save click runs the view's own check, then
 * launchCreateRequest validates name and birthday before sending the create request. On success
 * the activity posts a MemberDiabetesArchiveEvent, sets RESULT_OK and finishes.
 */
package com.taobao.selvodor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.DiabetesInitialBusiness;
import com.taobao.selvodor.business.out.DiabetesGetArchiveOutData;
import com.taobao.selvodor.event.MemberDiabetesArchiveEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DMInitialInfoModel;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DiabetesInitialView;
import com.taobao.diandian.util.StringUtils;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class DiabetesPersonInfoActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,
        View.OnClickListener, DiabetesInitialView.ItemSelectedListener {

    private static final String TAG = "diabetes";

    private TextView mSaveButton;

    private ScrollView mInfoView;

    private DiabetesInitialBusiness mBusiness;
    private DiabetesBusiness mFamilyDoctorBusiness;

    private DiabetesInitialView mInitialView;

    /**
     * Starts empty, but getStringExtra returns null when the extra is absent, so this can become
     * null.
     */
    private String mMemberUserId = "";

    private boolean mIsHaveDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(getString(R.string.fd_diabetes_disease_material));
        setContentView(R.layout.fd_activity_diabetes_person_info);

        mFamilyDoctorBusiness = new DiabetesBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);

        mBusiness = new DiabetesInitialBusiness(GlobalConfig.getApplication());
        // Both business objects report to the same onSuccess and onError, which tell requests
        // apart by requestType.
        mBusiness.setRemoteBusinessRequestListener(DiabetesPersonInfoActivity.this);

        if (getIntent() != null) {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
            mIsHaveDoctor = getIntent().getBooleanExtra("bundle_is_have_doctor", false);
        }

        initView();
        setUpListener();

        showLoading();
        mBusiness.getPersonalArchive(mMemberUserId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        showLoading();
        mBusiness.getPersonalArchive(mMemberUserId);
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when the initial view reports a change.
        if (mInitialView != null && mInitialView.isAnythingChanged()) {
            showBackConfirmDialog();
        } else {
            this.finish();
            super.onBackPressed();
        }
    }

    private void showBackConfirmDialog() {
        MessageUtils.showDialog(this, "", getResources().getString(R.string.dm_alert_msg),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DiabetesPersonInfoActivity.this.finish();
                    }
                }, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void initView() {
        mInfoView = (ScrollView) findViewById(R.id.scroll_view);
        mInitialView = (DiabetesInitialView) findViewById(R.id.initial_view);

        // The name field cannot be tapped on this page.
        mInitialView.SetNameTVClickable(false);

        // Gives mSaveButton a value before the options menu exists. onCreateOptionsMenu replaces
        // it with the view it actually installs.
        mSaveButton = (TextView) getLayoutInflater().inflate(R.layout.menu_item_save, null);

        // Exception and net-error views are shown over the whole top view.
        this.setExcptionalViewContainer((ViewGroup) getTopView());
    }

    private void setUpListener() {
        mInitialView.setItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item uses a custom action view, so taps reach onClick rather than
        // onOptionsItemSelected.
        MenuItem item = menu.add(Menu.NONE, R.id.menu_id_save, 0, R.string.dm_save);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSaveButton = (TextView) this.getLayoutInflater().inflate(R.layout.menu_item_save, null);
        mSaveButton.setOnClickListener(this);
        item.setActionView(mSaveButton);

        // Starts with the dimmed look until the view calls isAllSelected(true).
        enableSaveButton(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Changes only background and text color; clicks still reach onClick either way.
     */
    private void enableSaveButton(boolean enabled) {
        TaoLog.Logv(TAG, "enableSaveButton(), enabled = " + enabled);
        if (enabled) {
            mSaveButton.setBackgroundResource(R.drawable.bg_baby_info_save);
            mSaveButton.setTextColor(getResources().getColor(R.color.save_enabled));
        } else {
            mSaveButton.setBackgroundColor(Color.TRANSPARENT);
            mSaveButton.setTextColor(getResources().getColor(R.color.main_gray));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared before destroy, so neither business object keeps this activity as
        // its listener.
        super.onDestroy();
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }

        if (mBusiness != null) {
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness.destroy();
            mBusiness = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {

    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int requestType, MtopResponse mtopResponse) {
        if (!handleSidError(remoteBusiness, mtopResponse)) {
            dismissLoading();

            // A failed load may show the net-error view with refresh. A failed create only shows
            // the server message.
            if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_GET_ARCHIVE) {
                if (ErrorNetCheck(mtopResponse)) {
                    showNetErrorView();
                } else {
                    showError(mtopResponse.getRetMsg());
                }
            } else if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_CREATE_ARCHIVE) {
                showError(mtopResponse.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object object, int requestType, Object seller) {
        dismissLoading();
        hideAllExceptionView();
        if (seller != null) {
            if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_GET_ARCHIVE) {
                // Assumes the get-archive payload type. A different type would throw
                // ClassCastException.
                DiabetesGetArchiveOutData diabet = (DiabetesGetArchiveOutData) seller;
                DMInitialInfoModel model = transformData(diabet);
                // transformData returns null only for null input, so a non-null payload always
                // reaches the view.
                if (model != null) {
                    mInfoView.setVisibility(View.VISIBLE);
                    mInitialView.setInfo(model);
                }
            } else if (requestType == DiabetesInitialBusiness.REQUEST_TYPE_CREATE_ARCHIVE) {
                // Tells event subscribers that the archive changed. RESULT_OK lets the caller
                // react in onActivityResult.
                EventBus.getDefault().post(new MemberDiabetesArchiveEvent());

                setResult(RESULT_OK);
                this.finish();
            }
        }
    }

    private DMInitialInfoModel transformData(DiabetesGetArchiveOutData diabet) {
        DMInitialInfoModel model = null;
        if (diabet == null) {
            return model;
        }
        model = new DMInitialInfoModel();
        model.setSaveArea(diabet.getRegionCode());
        model.setSaveName(diabet.getUserName());

        // An empty gender from the server is shown as "1".
        if (TextUtils.isEmpty(diabet.getGender())) {
            model.setSaveGender("1");
        } else {
            model.setSaveGender(diabet.getGender());
        }

        model.setSaveBirthday(diabet.getBirthDate());
        model.setSaveHeight(diabet.getHeight());
        model.setSaveWeight(diabet.getWeight());
        model.setSaveLabor(diabet.getWorkStrength());
        model.setSaveIllType(diabet.getDiabetesType());

        return model;
    }

    public String getPageName() {
        return "Page_Selvodor_HomeDoc_DiabetesDetailActivity";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            // The view's own check runs first; nothing is sent when it returns false.
            boolean canSave = mInitialView.checkBeforSave();
            if (canSave) {
                launchCreateRequest();
            }
        }
    }

    @Override
    public void isAllSelected(boolean enabled) {
        enableSaveButton(enabled);
    }

    private void launchCreateRequest() {
        // Dims the button on every attempt. It gets the enabled look back only through
        // isAllSelected.
        enableSaveButton(false);

        DMInitialInfoModel model = mInitialView.getCommitInfo();
        // Name is checked before birthday, so only the first missing field is reported, and
        // nothing is sent.
        if (StringUtils.isEmpty(model.getSaveName())) {
            MessageUtils.showToast(getResources().getString(R.string.hint_input_name));
        } else if (StringUtils.isEmpty(model.getSaveBirthday())) {
            MessageUtils.showToast(getResources().getString(R.string.hint_birthday));
        } else {
            showLoading();
            mBusiness.createPersonalArchive(model, mMemberUserId);
        }
    }

}
