/*
 * Records one blood sugar reading for a family member and sends it to the server. A ruler view
 * sets the value, which starts at 70. A radio grid sets the meal-time type, and two picker dialogs
 * set the measure date and time. These choices are kept in the fields, and the save tap reads them
 * back into a HealthRecordInData. DiabetesBusiness sends the record and reports back through
 * onSuccess or onError, which are registered in onCreate. The isSaving flag blocks a second
 * request while one is pending, and a separate tap leaves for a manual-entry screen.
 */
package com.taobao.selvodor.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.adapter.GridRadioAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.in.HealthRecordInData;
import com.taobao.selvodor.event.BloodSugarDataImportEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.RadioItemModel;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;
import com.taobao.selvodor.view.JKGridView;
import com.taobao.selvodor.view.ThreeWheelPickerDialog;
import com.taobao.selvodor.view.widget.RulerView;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class BloodSugarRecordActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener {

    private RulerView mRulerView;
    private TextView mValue, mTvMeasureDate, mTvMeasureTime;
    private Button mBtnAddValue, mBtnReduceValue;
    private RelativeLayout mSugarPlusEnter;
    private TextView mBtnSave;

    private GridRadioAdapter mAdapter;
    private JKGridView mGridLayout;

    private List<RadioItemModel> mItemList;

    /**
     * Parallel to TimeTypeValues: index i pairs a label with the type code sent to the server, so
     * both arrays must keep the same length and order; the last label maps to "0", not "7".
     */
    private String TimeValues[] = {"早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前"};
    private String TimeTypeValues[] = {"1", "2", "3", "4", "5", "6", "0"};

    private String mCurrentDate;
    private String mCurrentTime;

    /**
     * Wheel contents for the time picker, filled at the end of onCreate; they are only read when
     * the time dialog opens from a click, which comes after onCreate.
     */
    private String pmAM[] = new String[2];
    private String hoursData[] = new String[12];
    private String minuteData[] = new String[60];

    /**
     * getStringExtra returns null when the extra is absent, so this can become null even though it
     * starts as an empty string.
     */
    private String mMemberUserId = "";
    private DiabetesBusiness mFamilyDoctorBusiness;

    /**
     * Set just before the request is sent and cleared only in onError; on success the activity
     * finishes instead.
     */
    private boolean isSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_diabetes_manage_record);
        showActionBar(getString(R.string.fd_actionbar_title_record_bgv));
        if(getIntent()!=null){
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        }
        mFamilyDoctorBusiness = new DiabetesBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        // initData must run first, because initView hands mItemList to the adapter.
        initData();
        initView();

        pmAM[0] = "上午";
        pmAM[1] = "下午";

        // Builds two-digit labels from 1 to 12, e.g. i = 3 gives "03" and i = 12 gives "12"; there
        // is no "00" hour, matching a 12-hour clock.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                hoursData[i - 1] = "0" + String.valueOf(i);
            } else {
                hoursData[i - 1] = String.valueOf(i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteData[i] = "0" + String.valueOf(i);
            } else {
                minuteData[i] = String.valueOf(i);
            }
        }
    }

    private void initData() {
        mItemList = new ArrayList<>();

        for (int i = 0; i < TimeValues.length; i++) {
            mItemList.add(new RadioItemModel(TimeValues[i], TimeTypeValues[i]));
        }
    }

    private void initView() {
        mAdapter = new GridRadioAdapter(this, mItemList);
        mRulerView = (RulerView) findViewById(R.id.ruler_view);
        mGridLayout = (JKGridView) findViewById(R.id.layout_measure_time);
        mGridLayout.setAdapter(mAdapter);
        mValue = (TextView) findViewById(R.id.value);
        mTvMeasureDate = (TextView) findViewById(R.id.tv_measure_date);
        mTvMeasureTime = (TextView) findViewById(R.id.tv_measure_time);
        mBtnAddValue = (Button) findViewById(R.id.btn_value_add);
        mBtnReduceValue = (Button) findViewById(R.id.btn_value_reduce);
        mSugarPlusEnter = (RelativeLayout) findViewById(R.id.sugar_plus_enter_layout);
        mSugarPlusEnter.setOnClickListener(this);

        mBtnAddValue.setOnClickListener(this);
        mBtnReduceValue.setOnClickListener(this);
        findViewById(R.id.layout_measure_date_block).setOnClickListener(this);
        findViewById(R.id.layout_measure_time_block).setOnClickListener(this);
        // Posted so it runs after the ruler has been laid out; it jumps to 70 at once and then
        // copies the ruler's own value into the text, so the label shows whatever the ruler
        // accepted.
        mRulerView.post(new Runnable() {
            @Override
            public void run() {
                int initValue = 70;

                mRulerView.setCurrentValueImediately(initValue);

                mValue.setText("" + mRulerView.getCurrentValue());
            }
        });

        // Dragging the ruler away from either end re-enables the +/- buttons that onClick disables
        // when a limit is reached.
        mRulerView.setOnScaleListener(new RulerView.OnScaleListener() {
            @Override
            public void onScaleChanged(float scale) {
                mValue.setText("" + scale);

                if (!mBtnAddValue.isEnabled() && mRulerView.getCurrentValue() < mRulerView.getEndValue()) {
                    mBtnAddValue.setEnabled(true);
                }
                if (!mBtnReduceValue.isEnabled() && mRulerView.getCurrentValue() > mRulerView.getStartValue()) {
                    mBtnReduceValue.setEnabled(true);
                }
            }
        });
        // Defaults to the current date and time, so saving without opening a picker records "now".
        mCurrentDate = DateTimeUtil.getDateTime("yyyy-MM-dd");
        mCurrentTime = DateTimeUtil.getDateTime("HH:mm");
        mTvMeasureDate.setText(mCurrentDate);
        mTvMeasureTime.setText(mCurrentTime);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item shows a custom action view; its clicks go to onClick, which saves only when the
        // view's id matches R.id.save.
        MenuItem item = menu.add(Menu.NONE, R.id.menu_id_save, 0, R.string.dm_save);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mBtnSave = (TextView) getLayoutInflater().inflate(R.layout.menu_item_save, null);
        mBtnSave.setOnClickListener(this);
        item.setActionView(mBtnSave);
        enableSaveButton(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only changes the button's background and text color, not its enabled state; repeat taps are
     * stopped by isSaving instead. It does nothing before the menu has been created, while
     * mBtnSave is still null.
     */
    private void enableSaveButton(boolean enabled) {
        TaoLog.Logv(TAG, "enableSaveButton(), enabled = " + enabled);

        if (mBtnSave != null) {
            if (enabled) {
                mBtnSave.setBackgroundResource(R.drawable.bg_baby_info_save);
                mBtnSave.setTextColor(getResources().getColor(R.color.save_enabled));
            } else {
                mBtnSave.setBackgroundColor(Color.TRANSPARENT);
                mBtnSave.setTextColor(getResources().getColor(R.color.main_gray));
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_value_add) {

            // Below the end value the ruler moves one position up; at the end the button is greyed
            // out until the scale listener turns it back on.
            if (Float.compare(mRulerView.getCurrentValue(), mRulerView.getEndValue()) < 0) {
                mRulerView.setCurrentValue(mRulerView.getPosition() + 1);
            } else {
                mBtnAddValue.setEnabled(false);
            }
        } else if (id == R.id.btn_value_reduce) {

            // Holds only while the current value is above the start value; at the start the button
            // is disabled.
            if (Float.compare(mRulerView.getCurrentValue(), mRulerView.getStartValue()) >= 1) {
                mRulerView.setCurrentValue(mRulerView.getPosition() - 1);
            } else {
                mBtnReduceValue.setEnabled(false);
            }
        } else if (id == R.id.layout_measure_date_block) {
            showSelectDateDialog();

        } else if (id == R.id.layout_measure_time_block) {
            showSelectTimeDialog();
        } else if (id == R.id.save) {
            saveHealthRecord();
        } else if (id == R.id.sugar_plus_enter_layout) {
            //手动输入按钮的点击统计
            UTHelper.ctrlClicked(getPageName(),"SugarPanel_Manu_Mesu_input_Button");
            // Passes the member id on, then finishes this screen, so going back does not return to
            // the ruler.
            Bundle bundle = new Bundle();
            bundle.putString("bundle_memberUserId",mMemberUserId);
            ActivityJumpUtil.getInstance().switchPanel(this,"com.taobao.selvodor.activity.SugarPlusLoadControlActivity",bundle);
            finish();
        }
    }

    private void saveHealthRecord() {
        if (!isSaving) {
            // The record is filled before validation, but it is only sent if both checks pass; the
            // date check comes before the zero-value check.
            HealthRecordInData healthRecordInData = new HealthRecordInData();
            healthRecordInData.setMemberUserId(mMemberUserId);
            healthRecordInData.setMeasureDate(mCurrentDate);
            healthRecordInData.setMeasureTime(mCurrentTime);
            healthRecordInData.setBloodSugerType(mAdapter.getItemChecked().getTypeValue());
            healthRecordInData.setBloodSugerValue(mRulerView.getCurrentValue());


            boolean isBeforeCurrentDate = DateTimeUtil.compareBeforeCurrentDate(mCurrentDate, "yyyy-MM-dd");
            if (!isBeforeCurrentDate) {
                MessageUtils.showToast("测量日期不能晚于当前日期哦!");
            } else if (Float.compare(mRulerView.getCurrentValue(), 0f) == 0) {
                MessageUtils.showToast("血糖值不能为0!");
            } else {
                if (mFamilyDoctorBusiness != null) {
                    showLoading();
                    // Set together with the loading view before the request goes out, so a second
                    // tap during the round trip is ignored.
                    isSaving = true;
                    enableSaveButton(false);
                    mFamilyDoctorBusiness.saveHealthRecord(healthRecordInData);
                }
            }
        }
    }


    private void showSelectTimeDialog() {
        ThreeWheelPickerDialog.Builder builder = new ThreeWheelPickerDialog.Builder(this, pmAM,
                hoursData, minuteData, -1);

        // curtime is always null here, so it is always built from the clock without padding; 9:05
        // becomes "9:5".
        String curtime = null;
        if (TextUtils.isEmpty(curtime)) {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            curtime = hour + ":" + minute;
        }
        if (!TextUtils.isEmpty(curtime)) {
            String hour = null, minutes = null, amOrPm = null;
            try {
                // The 12-hour string must be "time marker": split on the space into exactly two
                // parts, then the time on ":" into two. Any other shape returns early and no
                // dialog is shown.
                curtime = DateTimeUtil.Time24To12(curtime);
                if (TextUtils.isEmpty(curtime)) {
                    return;
                }
                String tempTimeArray[] = curtime.split(" ");
                if (tempTimeArray == null || tempTimeArray.length != 2) {
                    return;
                }
                amOrPm = tempTimeArray[1];
                String splitTime[] = tempTimeArray[0].split(":");
                if (splitTime == null || splitTime.length != 2) {
                    return;
                }
                hour = splitTime[0];
                minutes = splitTime[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each wheel is preselected only if its part was parsed; otherwise the builder's
            // default position is kept.
            if (!TextUtils.isEmpty(amOrPm)) {
                builder.setTargetLeftName(amOrPm);
            }
            if (!TextUtils.isEmpty(hour)) {
                builder.setTargetCenterName(hour);
            }
            if (!TextUtils.isEmpty(minutes)) {
                builder.setTargetRightName(minutes);
            }

        }
        builder.setConfirmListener(new ThreeWheelPickerDialog.IDialogConfirmListener() {

            @Override
            public void onDialogConfirm(Dialog mDialog,
                                        ArrayList<String> listStr, int type) {
                mDialog.dismiss();
                // Expects exactly three wheel values, in the order marker, hour, minute; anything
                // else closes the dialog and leaves the time unchanged.
                if (listStr == null || listStr.size() != 3) {
                    return;
                }
                String amOrPm = listStr.get(0), hour = listStr.get(1), minutes = listStr.get(2);
                // Rebuilt as "hh:mm" with the marker appended and no space, then converted to 24
                // hours; an empty result keeps the previous time.
                String currentTime = DateTimeUtil.Time12To24(hour + ":" + minutes + amOrPm);
                if (!TextUtils.isEmpty(currentTime)) {
                    mCurrentTime = currentTime;
                    mTvMeasureTime.setText(mCurrentTime);
                }
            }
        });
        ThreeWheelPickerDialog dialog = builder.create();
        dialog.show();

    }

    private void showSelectDateDialog() {


        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        // The picker always opens on today's date; the picked date stays until another is
        // confirmed. A later day within this year can still be picked and is rejected at save.
        String today = DateTimeUtil.getDateTime("yyyy-MM-dd");


        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        if (!TextUtils.isEmpty(today)) {
            builder.setDate(today);
            builder.setMaxYear(currYear);//只能选择今年及以前的
            builder.setPositiveButton(new DateConfirmListener() {

                @Override
                public void onClick(DatePickerDialog dialog, int year, int month, int day) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Year, month and day are joined unpadded, so month 3 and day 5 give "-3-5"
                    // endings, unlike the "yyyy-MM-dd" default; this string is what
                    // saveHealthRecord validates and sends.
                    mCurrentDate = year + "-" + month + "-" + day;
                    mTvMeasureDate.setText(mCurrentDate);
                }
            });

            DatePickerDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int type, MtopResponse mtopResponse) {
        // The loading view is closed first in both paths. Only errors that handleSidError does not
        // take over show the server message and let the user save again.
        dismissLoading();
        if (!handleSidError(remoteBusiness, mtopResponse)) {
            showError(mtopResponse.getRetMsg());
            isSaving = false;
            enableSaveButton(true);
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int type, Object result) {
        dismissLoading();
        // Other request types only close the loading view. A save finishes the screen and then
        // posts an event carrying the member id, so other subscribers can react to the new
        // reading.
        if (type == DiabetesBusiness.TYPE_API_SAVE_HEALTH_RECORD) {
            MessageUtils.showToast("保存成功！");
            finish();

            EventBus.getDefault().post(new BloodSugarDataImportEvent(65329, mMemberUserId));
        }
    }

    @Override
    public void onDestroy() {
        // The listener is detached before destroy, so a late callback can no longer reach this
        // activity; the field is nulled, which makes a later save tap a no-op.
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }

        super.onDestroy();
    }

    /**
     * Used as the page name in the click statistic sent when the manual-entry layout is tapped.
     */
    public String getPageName() {
        return "Page_Selvodor_SugarPanel_Manu_Mesu";
    }


}
