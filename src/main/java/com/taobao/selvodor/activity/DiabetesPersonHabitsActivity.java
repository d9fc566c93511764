/*
 * Lets a user view and edit one member's meal times and work strength, loading the record when the
 * screen opens and saving it from the action-bar text button. onCreate reads the member ids from
 * the intent and builds the views. It turns on editing only when the numeric member id is zero or
 * negative, fills the picker arrays, then sends the load request. onSuccess routes by request
 * type: a load fills the screen through setUpHabitsData, which also keeps a clone as the unedited
 * baseline, and a save closes the page. Meal-time taps open a three-wheel picker that converts
 * between 24-hour and 12-hour strings with DateTimeUtil. The labor tap opens a list picker fed
 * from the "work_strength" dictionary, and onConfirm stores the chosen key. onBackPressed compares
 * the baseline with the edited copy to decide whether to ask before leaving.
 */
package com.taobao.selvodor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.HabitsData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.storage.FDdictionaryStorage;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.selvodor.view.DiabetesCommonPickerDialog;
import com.taobao.selvodor.view.ThreeWheelPickerDialog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.util.ArrayList;
import java.util.Calendar;

import mtopsdk.mtop.domain.MtopResponse;

public class DiabetesPersonHabitsActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,
        View.OnClickListener, DiabetesCommonPickerDialog.Builder.IConfirmListener {

    private static final String TAG = "diabetes";

    /**
     * Action-bar text view (right_txt) that sends mHabitsData to the server. It is hidden in
     * read-only mode.
     */
    private TextView mSaveButton;

    private TextView mBreakfastTimeTv;

    private TextView mLunchTimeTv;

    private TextView mDinnerTimeTv;

    private TextView mSportsHabitTv;

    private TextView mSmokeHabitTv;

    private TextView mWineHabitTv;

    private TextView mLaborTV;

    private ScrollView mInfoView;

    private DiabetesBusiness mFDBusiness;

    /**
     * Snapshot of the record as loaded. onBackPressed compares it with mHabitsData to detect
     * edits.
     */
    private HabitsData mPreHabitsData;

    /**
     * Record being edited. Pickers write into it and the save button sends it as is.
     */
    private HabitsData mHabitsData;

    private String mMemberUserId;
    /**
     * Read from the intent. A value above zero makes the page read-only: the save button is hidden
     * and no click listeners are set.
     */
    private long mMemberTbUserId;

    /**
     * Labels for the work-strength picker, filled lazily by getLaborData.
     */
    private String[] mLabor;

    /**
     * Contents of the three time wheels: two day-period labels, hours "01" to "12", and minutes
     * "00" to "59".
     */
    private String[] pmAM = new String[2];
    private String[] hoursData = new String[12];
    private String[] minuteData = new String[60];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_diabetes_person_habits);

        if (getIntent() != null) {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
            // Defaults to 0 when the extra is absent, which leaves the page editable.
            mMemberTbUserId = getIntent().getLongExtra("bundle_memberTbUserId", 0);
        }

        mFDBusiness = new DiabetesBusiness();
        mFDBusiness.setRemoteBusinessRequestListener(this);

        initView();
        initClickEvent();
        // initData creates empty HabitsData objects, so both fields are non-null even if back is
        // pressed before the load returns.
        initData();

        showLoading();
        // The result arrives in onSuccess or onError with TYPE_API_GET_USER_HABITS_INFO. The
        // loading indicator is dismissed there.
        mFDBusiness.getUserDiabetesHabits(mMemberUserId);
    }

    /**
     * The positive button finishes the activity and discards edits. The negative button only
     * closes the dialog.
     */
    private void showBackConfirmDialog() {
        MessageUtils.showDialog(this, "", getResources().getString(R.string.dm_alert_msg),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DiabetesPersonHabitsActivity.this.finish();
                    }
                }, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        showLoading();
        // mFDBusiness is nulled in onDestroy, so a refresh after that is skipped.
        if (mFDBusiness != null) {
            mFDBusiness.getUserDiabetesHabits(mMemberUserId);
        }
    }

    @Override
    public void onBackPressed() {
        // Read-only viewers leave at once. Editors see the confirmation only when the edited
        // record no longer equals the loaded snapshot.
        if (mMemberTbUserId <= 0) {
            if (!mPreHabitsData.equals(mHabitsData)) {
                showBackConfirmDialog();
            } else {
                this.finish();
                super.onBackPressed();
            }
        } else {
            this.finish();
            super.onBackPressed();
        }
    }

    private void initView() {
        setOptionMenuEnabled(null, false);
        showActionBar(R.string.fd_diabetes_habits, CustomActionBar.Style.GREEN);

        mInfoView = (ScrollView) findViewById(R.id.scroll_view);

        mSaveButton = (TextView) findViewById(R.id.right_txt);
        mSaveButton.setVisibility(View.VISIBLE);
        mSaveButton.setText(R.string.dm_save);

        mBreakfastTimeTv = (TextView) findViewById(R.id.dm_breakfast_time_tv);
        mLunchTimeTv = (TextView) findViewById(R.id.dm_lunch_time_tv);
        mDinnerTimeTv = (TextView) findViewById(R.id.dm_dinner_time_tv);
        mSportsHabitTv = (TextView) findViewById(R.id.dm_sports_habit_tv);
        mSmokeHabitTv = (TextView) findViewById(R.id.dm_smoke_habit_tv);
        mWineHabitTv = (TextView) findViewById(R.id.dm_wine_habit_tv);

        mLaborTV = (TextView) findViewById(R.id.dm_labor_text);

        // Container in which the base class shows the network-error and other exception views.
        this.setExcptionalViewContainer((ViewGroup) findViewById(R.id.error_main_container));
    }

    private void setUpListener() {
        mBreakfastTimeTv.setOnClickListener(this);
        mLunchTimeTv.setOnClickListener(this);
        mDinnerTimeTv.setOnClickListener(this);
        mSportsHabitTv.setOnClickListener(this);
        mSmokeHabitTv.setOnClickListener(this);
        mWineHabitTv.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);

        mLaborTV.setOnClickListener(this);
    }

    /**
     * Listeners are attached only in editable mode, so in read-only mode neither the time fields
     * nor the labor field respond to taps.
     */
    private void initClickEvent() {
        if (mMemberTbUserId > 0) {
            mSaveButton.setVisibility(View.GONE);
        } else {
            mSaveButton.setVisibility(View.VISIBLE);
            setUpListener();
        }
    }

    private void initData() {
        mHabitsData = new HabitsData();
        mPreHabitsData = new HabitsData();

        pmAM[0] = "上午";
        pmAM[1] = "下午";

        // Hours run 1 to 12 and are stored at index i-1, zero-padded below 10: i=1 gives "01" at
        // index 0, and i=12 gives "12" at index 11.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                hoursData[i - 1] = "0" + i;
            } else {
                hoursData[i - 1] = String.valueOf(i);
            }
        }

        // Minutes run 0 to 59 at their own index, with the same padding: 5 gives "05".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteData[i] = "0" + i;
            } else {
                minuteData[i] = String.valueOf(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFDBusiness != null) {
            mFDBusiness.destroy();
            mFDBusiness = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {

    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int requestType, MtopResponse mtopResponse) {
        // When handleSidError returns true, the response is handled by the base class and nothing
        // else happens here.
        if (!handleSidError(remoteBusiness, mtopResponse)) {
            dismissLoading();
            switch (requestType) {
                case DiabetesBusiness.TYPE_API_SAVE_USER_HABITS_INFO:
                    showError(mtopResponse.getRetMsg());
                    break;

                case DiabetesBusiness.TYPE_API_GET_USER_HABITS_INFO:
                    // Only a failed load can offer the net-error view, whose refresh button leads
                    // to onRefreshBtnClicked. A failed save only shows the server message.
                    if (ErrorNetCheck(mtopResponse)) {
                        showNetErrorView();
                    } else {
                        showError(mtopResponse.getRetMsg());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object object, int requestType, Object seller) {
        dismissLoading();
        hideAllExceptionView();
        // A null payload only dismisses the loading indicator and the exception views.
        if (seller != null) {
            switch (requestType) {
                case DiabetesBusiness.TYPE_API_GET_USER_HABITS_INFO:
                    mInfoView.setVisibility(View.VISIBLE);
                    setUpHabitsData(seller);
                    break;

                case DiabetesBusiness.TYPE_API_SAVE_USER_HABITS_INFO:
                    MessageUtils.showToast(DiabetesPersonHabitsActivity.this,
                            getResources().getString(R.string.dm_create_success_tip));
                    // Closes the page after a successful save, so the user never sees the saved
                    // state here.
                    this.finish();
                    break;

                default:
                    break;
            }
        }
    }

    public void setUpHabitsData(Object seller) {
        try {
            // The clone is taken before memberUserId is set on the live object. If cloning throws,
            // the previous baseline stays in place.
            mPreHabitsData = (HabitsData) ((HabitsData) seller).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // The payload itself becomes the editable record, so later picker changes modify this
        // object directly.
        mHabitsData = (HabitsData) seller;
        mHabitsData.setMemberUserId(mMemberUserId);
        mBreakfastTimeTv.setText(mHabitsData.getBreakfastTime());
        mLunchTimeTv.setText(mHabitsData.getLunchTime());
        mDinnerTimeTv.setText(mHabitsData.getDinnerTime());

        String mLabor = null;
        // The server keeps work strength as a dictionary key. The shown label is looked up under
        // "work_strength". An empty key leaves the label text unchanged.
        if (!TextUtils.isEmpty(mHabitsData.getWorkStrength())) {
            mLabor = FDdictionaryStorage.getInstance().queryValue("work_strength",
                    mHabitsData.getWorkStrength());
            mLaborTV.setText(mLabor);
        }
    }

    public String getPageName() {
        return "Page_Selvodor_DiabetesPersonHabitsActivity";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dm_breakfast_time_tv) {
            showSelectTimeDialog(R.id.dm_breakfast_time_tv);
        } else if (v.getId() == R.id.dm_lunch_time_tv) {
            showSelectTimeDialog(R.id.dm_lunch_time_tv);
        } else if (v.getId() == R.id.dm_dinner_time_tv) {
            showSelectTimeDialog(R.id.dm_dinner_time_tv);
        } else if (v.getId() == R.id.right_txt) {
            showLoading();
            // Sends the whole edited record. Success toasts and finishes in onSuccess, and failure
            // shows the message in onError.
            mFDBusiness.saveUserDiabetesHabits(mHabitsData);
        } else if (v.getId() == R.id.dm_labor_text) {
            String[] labor = getLaborData();
            // Type 0 is the only picker type that showDialog preselects for and onConfirm acts on.
            showDialog(labor, 0);
        }
    }

    /**
     * Preselects the row matching the current work-strength label, falling back to row 0 when
     * there is no label or it is not in datas.
     */
    private void showDialog(String[] datas, int type) {
        DiabetesCommonPickerDialog.Builder b = new DiabetesCommonPickerDialog.Builder(this, datas, type);
        int current = 0;
        if (type == 0) {
            String currentItem = FDdictionaryStorage.getInstance().queryValue("work_strength", mHabitsData.getWorkStrength());
            if (!TextUtils.isEmpty(currentItem)) {
                int index = getCurrentIndex(currentItem, datas);
                if (index > -1) {
                    current = index;
                }
            }
        }
        b.setCurrentIndex(current);
        DiabetesCommonPickerDialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        b.setIConfirmListener(this);
        dialog.show();
    }

    /**
     * Returns the index of the first exact match or -1. For example, an item equal to datas[2]
     * gives 2, and a null item or null datas gives -1.
     */
    private int getCurrentIndex(String item, String[] datas) {
        int index = -1;
        if (datas == null || item == null) {
            return index;
        }
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(item)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Caches the dictionary array only when it is non-empty, so a null or empty result is fetched
     * again on the next tap and may be returned as null.
     */
    private String[] getLaborData() {
        if (mLabor != null) {
            return mLabor;
        }
        String[] result = FDdictionaryStorage.getInstance().getData("work_strength");
        if (result != null && result.length > 0) {
            mLabor = result;
        }
        return mLabor;
    }

    /**
     * resId selects which meal time to read and update, and it is also passed to the builder as
     * the dialog type.
     */
    private void showSelectTimeDialog(final int resId) {

        ThreeWheelPickerDialog.Builder mBuilder = new ThreeWheelPickerDialog.Builder(this, pmAM, hoursData, minuteData,
                resId);

        String time = null;
        if (resId == R.id.dm_breakfast_time_tv) {
            time = mHabitsData.getBreakfastTime();
        } else if (resId == R.id.dm_lunch_time_tv) {
            time = mHabitsData.getLunchTime();
        } else if (resId == R.id.dm_dinner_time_tv) {
            time = mHabitsData.getDinnerTime();
        }

        // With no stored time, the current clock time is built without padding: 7:05 becomes
        // "7:5".
        if (TextUtils.isEmpty(time)) {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            time = hour + ":" + minute;
        }

        if (!TextUtils.isEmpty(time)) {
            String h = null, m = null, t = null;
            try {
                // The converted time must split on a space into exactly two parts, and the first
                // part on ":" into exactly two. Any other shape returns without showing the
                // dialog.
                String curtime = DateTimeUtil.Time24To12(time);
                if (TextUtils.isEmpty(curtime)) {
                    return;
                }

                String[] curtimeArray1 = curtime.split(" ");

                if (curtimeArray1 == null || curtimeArray1.length != 2) {
                    return;
                } else {
                    t = curtimeArray1[1];
                    String[] curtimeArray2 = curtimeArray1[0].split(":");
                    if (curtimeArray2 == null || curtimeArray2.length != 2) {
                        return;
                    } else {
                        h = curtimeArray2[0];
                        m = curtimeArray2[1];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each wheel is preselected only when its part was parsed.
            if (!TextUtils.isEmpty(t)) {
                mBuilder.setTargetLeftName(t);
            }

            if (!TextUtils.isEmpty(h)) {
                mBuilder.setTargetCenterName(h);
            }

            if (!TextUtils.isEmpty(m)) {
                mBuilder.setTargetRightName(m);
            }

            mBuilder.setConfirmListener(new ThreeWheelPickerDialog.IDialogConfirmListener() {
                public void onDialogConfirm(Dialog dialog, ArrayList<String> listStr, int type) {
                    dialog.dismiss();
                    // Expects exactly three values: period, hour and minute. They are joined as
                    // "hour:minute" followed directly by the period, then converted back to
                    // 24-hour form. An empty result changes nothing.
                    if (listStr != null && listStr.size() == 3) {
                        String amOrPm = listStr.get(0);
                        String hour = listStr.get(1);
                        String minute = listStr.get(2);

                        String mCurrentTime = DateTimeUtil.Time12To24(hour + ":" + minute + amOrPm);
                        if (TextUtils.isEmpty(mCurrentTime)) {
                            return;
                        }

                        // Updates both the model and its TextView, so the next save and the next
                        // back-press comparison see the new time.
                        if (resId == R.id.dm_breakfast_time_tv) {
                            mHabitsData.setBreakfastTime(mCurrentTime);
                            mBreakfastTimeTv.setText(mCurrentTime);
                        } else if (resId == R.id.dm_lunch_time_tv) {
                            mHabitsData.setLunchTime(mCurrentTime);
                            mLunchTimeTv.setText(mCurrentTime);
                        } else if (resId == R.id.dm_dinner_time_tv) {
                            mHabitsData.setDinnerTime(mCurrentTime);
                            mDinnerTimeTv.setText(mCurrentTime);
                        }
                    }
                }
            });

            final ThreeWheelPickerDialog mDialog = mBuilder.create();
            mDialog.show();
        }
    }

    @Override
    public void onConfirm(String data, int type) {
        // A null selection is ignored. For type 0, the label is shown on screen and its dictionary
        // key is stored in the model, the reverse of the lookup in setUpHabitsData.
        if (data != null) {
            switch (type) {
                case 0:
                    mLaborTV.setText(data);
                    String laborStdCode = FDdictionaryStorage.getInstance().queryKey("work_strength",
                            data);
                    mHabitsData.setWorkStrength(laborStdCode);
                    break;
                default:
                    break;
            }
        }
    }

}
