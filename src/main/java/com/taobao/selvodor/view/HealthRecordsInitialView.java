/*
 * Shows and edits a health-record form (name, birthday, gender, region, height, weight, ID type
 * and number) bound to a DMInitialInfoModel. setInfo fills the widgets from a model and keeps a
 * clone as the baseline for isAnythingChanged. Clicks open a date picker, a region selector
 * fragment or a list picker. Picker results come back through onConfirm, which writes into the
 * same model and reports completeness to the ItemSelectedListener. Callers then use checkBeforSave
 * and getCommitInfo, and getCommitInfo is the only place the typed name and ID number reach the
 * model.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taobao.selvodor.address.AddressInitializer;
import com.taobao.selvodor.address.TMAreaSelectorFragment;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DMInitialInfoModel;
import com.taobao.selvodor.storage.FDdictionaryStorage;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.mobile.dipei.util.StringParseUtil;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.core.AddressEditPresenter;
import com.tmall.wireless.address.core.AddressEditView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的健康档案初期信息View
 * 
 */
public class HealthRecordsInitialView extends LinearLayout implements
        View.OnClickListener, DiabetesCommonPickerDialog.Builder.IConfirmListener, AddressEditView {
    /**
     * Gender codes stored in the model by the radio listeners and matched in setInfo and
     * showDialog.
     */
    public static final String DM_MALE = "1";
    public static final String DM_FEMALE = "0";
    /**
     * ID type codes. They share the string values of the gender codes but are stored in a separate
     * model field, so the two sets never mix.
     */
    public static final String DM_ID = "1";
    public static final String DM_PASSPORT = "2";
    private Context mContext;

    /**
     * Default positions in the weight list, which starts at MIN_WEIGHT, so index 67 selects "70"
     * and index 47 selects "50".
     */
    private static final int MALE_DEFAULT_WEIGHT_INDEX = 67;
    private static final int FEMALE_DEFAULT_WEIGHT_INDEX = 47;

    /**
     * These are positions in the height list, which starts at MIN_HEIGHT, so index 120 selects
     * "170" and index 110 selects "160".
     */
    private static final int MALE_DEFAULT_HEIGHT_INDEX = 120;
    private static final int FEMALE_DEFAULT_HEIGHT_INDEX = 110;

    /**
     * Inclusive bounds of the height picker list: 50 through 250 gives 201 entries.
     */
    private static final int MAX_HEIGHT = 250;
    private static final int MIN_HEIGHT = 50;

    /**
     * Inclusive bounds of the weight picker list: 3 through 300 gives 298 entries.
     */
    private static final int MAX_WEIGHT = 300;
    private static final int MIN_WEIGHT = 3;

    private DelEditView mNameTV;
    private TextView mNameTip;
    private TextView mBirthdayTV;
    private TextView mAreaTV;
    private RadioButton mFemaleRB;
    private RadioButton mMaleRB;
    private TextView mHeightTV;
    private TextView mWeightTV;
    private TextView mLaborTV;
    private TextView mTypeTV;

    private DelEditView mDevIdCard;
    private RadioButton mIdCardRB;
    private RadioButton mPassCardRB;

    /**
     * The model being edited; after setInfo it is the caller's own object, so every edit lands
     * directly in it.
     */
    private DMInitialInfoModel mInfo;
    /**
     * Snapshot taken in setInfo and compared by isAnythingChanged; it keeps its previous value if
     * clone throws.
     */
    private DMInitialInfoModel mPreInfo;
    private ItemSelectedListener mItemSelectedListener;

    /**
     * Lazily built picker lists; each is filled on first use and reused for every later dialog.
     */
    private String[] mLabor;
    private String[] mHeights;
    private String[] mWeights;
    private String[] mIllTypes;

    // 填充整个View的根View
    private View mRoot;
    /**
     * Presenter for the region selector; this view acts as its AddressEditView.
     */
    private AddressEditPresenter mAddressPresenter;
    /**
     * Address object handed to the presenter through editingAddress; this view never fills it
     * itself.
     */
    private AddressInfo mAddressInfo = new AddressInfo();

    /**
     * Gives the presenter the single AddressInfo held in mAddressInfo.
     */
    @Override
    public AddressInfo editingAddress() {
        return mAddressInfo;
    }

    @Override
    public void finishEdit(AddressInfo address) {

    }

    @Override
    public void loading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public boolean alive() {
        return false;
    }

    /**
     * Returns the context captured in initView, used by the presenter.
     */
    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void notifyEvent(int event, Object dataTag, Object data) {
    }

    /**
     * The listener is told after each setInfo and each picker confirmation whether all required
     * fields are filled.
     */
    public void setItemSelectedListener(ItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    /**
     * Receives the result of isAllSelected.
     */
    public interface ItemSelectedListener {
        public void isAllSelected(boolean isAllSelected);
    }

    public HealthRecordsInitialView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HealthRecordsInitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HealthRecordsInitialView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Shared by all three constructors: it prepares the address module, creates empty models,
     * inflates the layout into this view and wires every widget.
     */
    private void initView(Context context) {
        mContext = context;
        // Address setup runs before the presenter is created, since the presenter is built right
        // after it.
        AddressInitializer.ensureInit();
        mAddressPresenter = new AddressEditPresenter(this, true);

        // Both models start empty and equal to each other, so isAnythingChanged is false until a
        // field is set.
        mInfo = new DMInitialInfoModel();
        mPreInfo = new DMInitialInfoModel();

        // Passing this view as the root attaches the inflated layout to it, so later findViewById
        // calls on mRoot or this find the same children.
        mRoot =
                View.inflate(getContext(), R.layout.fd_dm_initialinfo,
                        HealthRecordsInitialView.this);

        mNameTip = (TextView) mRoot.findViewById(R.id.dm_name_title);
        setTextShow(mNameTip,
                getResources().getString(R.string.dm_name_info_all));

        TextView genderTV = (TextView) mRoot.findViewById(R.id.dm_gender_title);
        setTextShow(genderTV,
                getResources().getString(R.string.dm_gender_info_all));

        TextView areaTV = (TextView) mRoot.findViewById(R.id.dm_area_title);
        setTextShow(areaTV, getResources().getString(R.string.dm_area_info_all));

        TextView birthdayTV =
                (TextView) mRoot.findViewById(R.id.dm_birthday_title);
        setTextShow(birthdayTV,
                getResources().getString(R.string.dm_birthday_info_all));

        TextView heightTV = (TextView) mRoot.findViewById(R.id.dm_height_title);
        setTextShow(heightTV,
                getResources().getString(R.string.dm_height_info_all));

        TextView weightTV = (TextView) mRoot.findViewById(R.id.dm_weight_title);
        setTextShow(weightTV,
                getResources().getString(R.string.dm_weight_info_all));

        TextView typeTV = (TextView) mRoot.findViewById(R.id.dm_type_title);
        setTextShow(typeTV, getResources().getString(R.string.dm_type_info_all));

        TextView laborTV = (TextView) mRoot.findViewById(R.id.dm_labor_title);
        setTextShow(laborTV,
                getResources().getString(R.string.dm_labor_info_all));

        // The name field accepts at most 10 characters; its text is copied to the model only in
        // getCommitInfo.
        mNameTV = (DelEditView) mRoot.findViewById(R.id.dm_name_text);
        mNameTV.setMaxLength(10);
        mNameTV.setHint(getResources().getString(R.string.hint_input_name));


        mBirthdayTV = (TextView) mRoot.findViewById(R.id.dm_birthday_text);
        mBirthdayTV.setOnClickListener(this);

        mAreaTV = (TextView) mRoot.findViewById(R.id.dm_area_text);
        mAreaTV.setOnClickListener(this);

        // Each radio listener writes only on becoming checked. Switching from male to female fires
        // the male uncheck, which is ignored, and then the female check, which stores "0".
        mFemaleRB = (RadioButton) mRoot.findViewById(R.id.dm_female);
        mFemaleRB
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mInfo.setSaveGender(DM_FEMALE);
                        }
                    }
                });

        mMaleRB = (RadioButton) mRoot.findViewById(R.id.dm_male);
        mMaleRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    mInfo.setSaveGender(DM_MALE);
                }
            }
        });

        mHeightTV = (TextView) mRoot.findViewById(R.id.dm_height_text);
        mHeightTV.setOnClickListener(this);

        mWeightTV = (TextView) mRoot.findViewById(R.id.dm_weight_text);
        mWeightTV.setOnClickListener(this);

        mLaborTV = (TextView) mRoot.findViewById(R.id.dm_labor_text);
        mLaborTV.setOnClickListener(this);

        mTypeTV = (TextView) mRoot.findViewById(R.id.dm_type_text);
        mTypeTV.setOnClickListener(this);


        // Labor and diabetes-type rows are hidden, so their click handlers cannot fire; those
        // values reach the model only through setInfo, yet isAllSelected and checkBeforSave still
        // require them.
        mRoot.findViewById(R.id.dm_labor_layout).setVisibility(View.GONE);
        mRoot.findViewById(R.id.dm_diabetes_type_layout)
                .setVisibility(View.GONE);
        mRoot.findViewById(R.id.dm_diabetes_line).setVisibility(View.GONE);
        mRoot.findViewById(R.id.dm_labor_line).setVisibility(View.GONE);

        // The ID type and ID number rows are always shown in this form.
        mRoot.findViewById(R.id.dm_card_type_layout)
                .setVisibility(View.VISIBLE);
        mRoot.findViewById(R.id.dm_card_no_layout).setVisibility(View.VISIBLE);


        mIdCardRB = (RadioButton) mRoot.findViewById(R.id.dm_id_card);
        mIdCardRB
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mInfo.setSaveIdType(DM_ID);
                        }
                    }
                });

        mPassCardRB = (RadioButton) mRoot.findViewById(R.id.dm_passport_card);
        mPassCardRB
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mInfo.setSaveIdType(DM_PASSPORT);
                        }
                    }
                });

        // The ID number field accepts up to 20 characters and, like the name, is read back only in
        // getCommitInfo.
        mDevIdCard = (DelEditView) findViewById(R.id.dm_card_no);
        mDevIdCard.setHint(getResources().getString(
                R.string.fd_relatives_hint_card));
        mDevIdCard.setMaxLength(20);
    }

    /**
     * Unlike setAllViewClickable, this guards against the name field not being bound yet.
     */
    public void SetNameTVClickable(boolean isClickable) {
        if (mNameTV != null)
            mNameTV.setClickable(isClickable);
    }

    /**
     * Toggles every input row except labor and diabetes type; radio buttons and text rows stop
     * responding to clicks when false.
     */
    public void setAllViewClickable(boolean isClickable) {
        mNameTV.setClickable(isClickable);
        mBirthdayTV.setClickable(isClickable);
        mMaleRB.setClickable(isClickable);
        mFemaleRB.setClickable(isClickable);
        mAreaTV.setClickable(isClickable);
        mHeightTV.setClickable(isClickable);
        mWeightTV.setClickable(isClickable);
        mIdCardRB.setClickable(isClickable);
        mPassCardRB.setClickable(isClickable);
        mDevIdCard.setClickable(isClickable);
    }

    /**
     * Sets plain text on the section titles; used for every title in initView.
     */
    private void setTextShow(TextView tv, String content) {
        tv.setText(content);
    }

    /**
     * 当前Title中显示的文字后面带有*
     * 
     * @param tv 需要修改的TextView
     * @param content 当前内容
     */
    @SuppressWarnings("deprecation")
    private void setRedFlag(TextView tv, String content) {
        if (!TextUtils.isEmpty(content) && tv != null) {
            int len = content.length();
            SpannableString redFlag = new SpannableString(content);
            // 灰色字体对外输入title
            redFlag.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.dm_device_gray_666666)), 0, len - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 对外输入title字体的大小
            redFlag.setSpan(new AbsoluteSizeSpan(14, true), 0, len - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // *号字体的颜色
            redFlag.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.dm_dm_device_red_ff2600)), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // *号字体的大小
            redFlag.setSpan(new AbsoluteSizeSpan(14, true), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(redFlag);
        }
    }

    /**
     * Opens the region selector preloaded with the saved area code and writes the chosen region
     * back into the model and the area text.
     */
    private void regionFragment() {
        if (mAddressPresenter == null) {
            return;
        }
        // Seeds the presenter with the current code so the selector can start from the saved
        // region; an empty model passes whatever getSaveAreaCode returns.
        mAddressPresenter.setDivisionCode(mInfo.getSaveAreaCode());

        TMAreaSelectorFragment mAreaSelector =
                TMAreaSelectorFragment.newInstance(mAddressPresenter);
        mAreaSelector
                .setOnAreaSelectListener(new TMAreaSelectorFragment.OnAreaSelectListener() {

                    @Override
                    public void onAreaSelect(District district) {
                        // A selection without a division is ignored, leaving the previous area
                        // untouched.
                        if (district == null || district.division() == null) {
                            return;
                        }

                        String zipCode = "";
                        String prov = "";
                        String city = "";
                        String area = "";
                        if (district.division() != null) {
                            zipCode = district.division().divisionCode;
                            if (district.province() != null) {
                                prov = district.province().divisionName;
                            } else {
                                prov = "";
                            }

                            if (district.city() != null) {
                                city = district.city().divisionName;
                            } else {
                                city = "";
                            }

                            if (district.area() != null) {
                                area = district.area().divisionName;
                            } else {
                                area = "";
                            }
                            if (district.area() != null) {
                                @SuppressWarnings("unused")
                                String post = district.area().post;
                            }
                        }

                        // The area code is the division code alone, while the display text joins
                        // province, city and area names with no separator. For example, province
                        // "P", city "C" and no area give "PC".
                        StringBuilder sb = new StringBuilder();
                        StringBuilder showAreaStr = new StringBuilder();

                        sb.append(zipCode);
                        if (prov != null) {
                            showAreaStr.append(prov);
                        }
                        if (city != null) {
                            showAreaStr.append(city);
                        }
                        if (area != null) {
                            showAreaStr.append(area);
                        }

                        // Code, display text and the visible label are updated together so
                        // isAllSelected sees the new area.
                        mInfo.setSaveAreaCode(sb.toString());
                        mInfo.setSaveArea(showAreaStr.toString());
                        mAreaTV.setText(showAreaStr.toString());
                    }
                });
        // The selector is a dialog fragment and needs a FragmentActivity's support manager; with
        // any other context nothing is shown.
        if (mContext instanceof FragmentActivity && !mAreaSelector.isResumed()) {
            FragmentManager fm =
                    ((FragmentActivity) mContext).getSupportFragmentManager();
            mAreaSelector.show(fm, null);
        }
    }

    /**
     * @return true 信息发生改变 false 信息没有没有改动
     */
    public boolean isAnythingChanged() {
        // Relies on the model's equals to compare against the clone made in setInfo; before any
        // setInfo both are fresh models.
        if (!mInfo.equals(mPreInfo)) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Picker type codes passed to showDialog are 0 labor, 1 height, 2
        // weight and 3 diabetes type, and onConfirm uses the same codes.
        int i = v.getId();
        if (i == R.id.dm_birthday_text) {
            DatePickerDialog.Builder builder =
                    new DatePickerDialog.Builder(getContext());
            // With no saved birthday the picker opens on today's date as yyyy-MM-dd; otherwise it
            // opens on the saved string.
            if (TextUtils.isEmpty(mInfo.getSaveBirthday())) {
                // 格式化当前系统时间并且设定起始时间到当前时间
                SimpleDateFormat format =
                        new SimpleDateFormat("yyyy-MM-dd");
                // 得到当前系统时间
                Date date = new Date(System.currentTimeMillis());
                String time = format.format(date);
                builder.setDate(time);
            } else {
                builder.setDate(mInfo.getSaveBirthday());
            }

            // The confirmed date is assembled as year-month-day and normalised by DateTimeUtil;
            // only a non-empty result updates the label and the model.
            builder.setPositiveButton(new DateConfirmListener() {
                @Override
                public void onClick(DatePickerDialog dialog, int year,
                        int monthOfYear, int dayOfMonth) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // 格式化成yyyy-MM-dd的日期
                    String birthDay =
                            DateTimeUtil.strToDate(
                                    year + "-" + monthOfYear + "-" + dayOfMonth,
                                    "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(birthDay)) {
                        mBirthdayTV.setText(birthDay);
                        mInfo.setSaveBirthday(birthDay);
                    }
                }
            });
            DatePickerDialog dialog = builder.create();
            dialog.show();
        } else if (i == R.id.dm_area_text) {
            regionFragment();
        } else if (i == R.id.dm_weight_text) {
            String[] weightData = getWeightData();
            showDialog(weightData, 2);
        } else if (i == R.id.dm_height_text) {
            String[] heightData = getHeightData();
            showDialog(heightData, 1);
        } else if (i == R.id.dm_labor_text) {
            String[] laborData = getLaborData();
            showDialog(laborData, 0);
        } else if (i == R.id.dm_type_text) {
            String[] typeData = getTypeData();
            showDialog(typeData, 3);
        }
    }

    /**
     * Binds a model to the form. The passed object becomes mInfo and a clone becomes the change
     * baseline; a null argument leaves everything as it was.
     */
    public void setInfo(DMInitialInfoModel info) {
        if (info != null) {
            mInfo = info;
            try {
                mPreInfo = (DMInitialInfoModel) info.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Empty fields in the new model leave the current widget text as it is rather than
            // clearing it.
            if (!TextUtils.isEmpty(info.getSaveName())) {
                mNameTV.setText(info.getSaveName());
            }

            if (!TextUtils.isEmpty(info.getSaveBirthday())) {
                mBirthdayTV.setText(info.getSaveBirthday());
            }

            // setChecked fires the radio listeners, which write the same code back into the new
            // mInfo. An unknown gender code leaves both radios unchanged.
            String gender = info.getSaveGender();
            if (DM_MALE.equals(gender)) {
                mMaleRB.setChecked(true);
            } else if (DM_FEMALE.equals(gender)) {
                mFemaleRB.setChecked(true);
            }

            if (!TextUtils.isEmpty(info.getSaveArea())) {
                String areaText = info.getSaveArea();
                if (areaText != null) {
                    mAreaTV.setText(areaText);
                }
            }

            // Zero means unset, so the height label is only written for a non-zero value, with the
            // unit appended.
            if (mInfo.getSaveHeight() != 0) {
                mHeightTV.setText(info.getSaveHeight()
                        + getResources().getString(R.string.dm_height_unit));
            }

            if (mInfo.getSaveWeight() != 0) {
                int weight = mInfo.getSaveWeight();
                mWeightTV.setText(weight
                        + getResources().getString(R.string.dm_weight_unit));
            }

            // Labor and diabetes type are stored as dictionary keys; queryValue turns the key into
            // the display name shown in the row.
            if (!TextUtils.isEmpty(info.getSaveLabor())) {
                String labor =
                        FDdictionaryStorage.getInstance().queryValue(
                                "work_strength",
                                info.getSaveLabor());
                mLaborTV.setText(labor);
            }

            if (!TextUtils.isEmpty(info.getSaveIllType())) {
                String illType =
                        FDdictionaryStorage.getInstance().queryValue(
                                "diabetes_type",
                                info.getSaveIllType());
                mTypeTV.setText(illType);
            }

            // Completeness is reported before the ID fields are bound, which is fine because
            // isAllSelected does not look at them.
            boolean isAllSelected = isAllSelected();
            if (mItemSelectedListener != null) {
                mItemSelectedListener.isAllSelected(isAllSelected);
            }

            String idType = info.getSaveIdType();
            if (DM_ID.equals(idType)) {
                mIdCardRB.setChecked(true);
            } else if (DM_PASSPORT.equals(idType)) {
                mPassCardRB.setChecked(true);
            }

            if (!TextUtils.isEmpty(info.getSaveIdNo())) {
                mDevIdCard.setText(info.getSaveIdNo());
            }
        }
    }

    private String parseArea(String areaCode) {
        if (areaCode == null) {
            return null;
        }
        int colum = areaCode.indexOf(";");
        if (colum > -1) {
            String areaName = areaCode.substring(colum + 1);
            return areaName;
        }
        return null;
    }

    /**
     * Copies the typed name and ID number into the model and returns the same model object that
     * setInfo received.
     */
    public DMInitialInfoModel getCommitInfo() {
        mInfo.setSaveName(mNameTV.getText());
        mInfo.setSaveIdNo(mDevIdCard.getText());
        return mInfo;
    }

    /**
     * Returns the visible height label, including its unit suffix, or an empty string if the view
     * is unbound.
     */
    public String getHeightText() {
        String result = "";
        if (mHeightTV != null) {
            result = mHeightTV.getText().toString();
        }
        return result;
    }

    /**
     * Builds a list picker for the given type and chooses its starting row. A saved value is found
     * by text in the list, otherwise a gender default applies, and row 0 is the last fallback.
     */
    private void showDialog(String[] datas, int type) {
        DiabetesCommonPickerDialog.Builder builder =
                new DiabetesCommonPickerDialog.Builder(getContext(), datas, type);
        int currentIndex = 0;
        switch (type) {
            case 1:

                // With no height saved, a known gender picks 170 or 160; with no gender the picker
                // starts at row 0, i.e. 50.
                if (mInfo.getSaveHeight() <= 0) {
                    if (DM_MALE.equals(mInfo.getSaveGender())) {
                        currentIndex = MALE_DEFAULT_HEIGHT_INDEX;
                    } else if (DM_FEMALE.equals(mInfo.getSaveGender())) {
                        currentIndex = FEMALE_DEFAULT_HEIGHT_INDEX;
                    }
                } else {
                    // A saved height of 175 becomes "175", found at index 125 since the list
                    // starts at 50.
                    String curHeight = String.valueOf(mInfo.getSaveHeight());
                    int index = getCurrentIndex(curHeight, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;
            case 2:

                // With no weight saved, male starts at 70 and female at 50; a saved weight is
                // looked up the same way as height.
                if (mInfo.getSaveWeight() <= 0) {
                    if (DM_MALE.equals(mInfo.getSaveGender())) {
                        currentIndex = MALE_DEFAULT_WEIGHT_INDEX;
                    } else if (DM_FEMALE.equals(mInfo.getSaveGender())) {
                        currentIndex = FEMALE_DEFAULT_WEIGHT_INDEX;
                    }
                } else {
                    String curWeight = String.valueOf(mInfo.getSaveWeight());
                    int index = getCurrentIndex(curWeight, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;
            case 0:
                // Looks the saved labor key's name up in datas. If it is not there, the picker
                // starts at the first entry.
                String laborItem = FDdictionaryStorage.getInstance().queryValue("work_strength", mInfo.getSaveLabor());
                if (!TextUtils.isEmpty(laborItem)) {
                    int index = getCurrentIndex(laborItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;
            // The saved key is turned into its display name first, because the list holds names
            // and not keys.
            case 3:
                String illItem = FDdictionaryStorage.getInstance().queryValue("diabetes_type", mInfo.getSaveIllType());
                if (!TextUtils.isEmpty(illItem)) {
                    int index = getCurrentIndex(illItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;
            default:
                break;
        }
        // The starting row is set on the builder before create so the dialog opens on it.
        builder.setCurrentIndex(currentIndex);
        final DiabetesCommonPickerDialog dialog = builder.create();
        builder.setIConfirmListener(this);
        dialog.show();
    }

    @SuppressWarnings("unused")
    private void showAreaDialog() {
        AreaPickerDialog.Builder builder =
                new AreaPickerDialog.Builder(getContext());
        builder.setConfirmButton(new AreaConfirmListener() {

            @Override
            public void onClick(AreaPickerDialog dialog, String prov,
                    String city, String area, String post) {
                if (prov != null || city != null || area != null || post != null) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder showAreaStr = new StringBuilder();
                    sb.append(post).append(";");

                    if (prov != null) {
                        sb.append(prov);
                        showAreaStr.append(prov);
                    }
                    if (city != null) {
                        sb.append(city);
                        showAreaStr.append(city);
                    }
                    if (area != null) {
                        sb.append(area);
                        showAreaStr.append(area);
                    }
                    mInfo.setSaveArea(sb.toString());
                    mAreaTV.setText(showAreaStr.toString());
                    dialog.dismiss();
                }
            }
        });

        AreaPickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Linear search returning the first position whose text equals data, or -1 when either
     * argument is null or nothing matches.
     */
    private int getCurrentIndex(String data, String[] datas) {
        int index = -1;
        if (datas == null || data == null) {
            return index;
        }

        // Entries are dereferenced, so the list must not contain null elements.
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(data)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds "3" to "300" once and caches it in mWeights.
     */
    private String[] getWeightData() {
        String[] result = null;
        if (mWeights != null) {
            return mWeights;
        }

        ArrayList<String> arList = new ArrayList<String>();
        for (int i = MIN_WEIGHT; i < MAX_WEIGHT + 1; i++) {
            arList.add(String.valueOf(i));
        }

        result = arList.toArray(new String[arList.size()]);
        mWeights = result;
        return mWeights;
    }

    /**
     * Builds "50" to "250" once and caches it in mHeights.
     */
    private String[] getHeightData() {
        if (mHeights != null) {
            return mHeights;
        }

        ArrayList<String> arList = new ArrayList<String>();
        for (int i = MIN_HEIGHT; i < MAX_HEIGHT + 1; i++) {
            arList.add(String.valueOf(i));
        }

        mHeights = arList.toArray(new String[arList.size()]);
        return mHeights;
    }

    /**
     * Reads the work_strength dictionary once; a null or empty result is not cached, so the next
     * call queries again and returns null meanwhile.
     */
    private String[] getLaborData() {
        if (mLabor != null) {
            return mLabor;
        }

        String[] result =
                FDdictionaryStorage.getInstance().getData(
                        "work_strength");
        if (result == null || result.length <= 0) {
            return mLabor;
        }
        this.mLabor = result;
        return mLabor;
    }

    /**
     * Same caching rule as getLaborData, for the diabetes_type dictionary.
     */
    private String[] getTypeData() {

        if (mIllTypes != null) {
            return mIllTypes;
        }

        String[] result =
                FDdictionaryStorage.getInstance().getData(
                        "diabetes_type");
        if (result == null || result.length <= 0) {
            return mIllTypes;
        }
        this.mIllTypes = result;
        return mIllTypes;
    }

    /**
     * True only when area, height, weight, labor and diabetes type are all set, with zero height
     * or weight counting as unset. Name, birthday, gender and ID fields are not checked.
     */
    public boolean isAllSelected() {
        if (TextUtils.isEmpty(mInfo.getSaveArea())) {
            return false;
        }
        if (mInfo.getSaveHeight() == 0) {
            return false;
        }
        if (mInfo.getSaveWeight() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(mInfo.getSaveLabor())) {
            return false;
        }
        if (TextUtils.isEmpty(mInfo.getSaveIllType())) {
            return false;
        }

        return true;
    }

    /**
     * Applies the same five checks in the same order as isAllSelected, but shows a toast naming
     * the first missing field before returning false.
     */
    public boolean checkBeforSave() {
        if (TextUtils.isEmpty(mInfo.getSaveArea())) {
            MessageUtils.showToast(getContext(),
                    getResources().getString(R.string.dm_area_blank));
            return false;
        }
        if (mInfo.getSaveHeight() == 0) {
            MessageUtils.showToast(getContext(),
                    getResources().getString(R.string.dm_height_blank));
            return false;
        }
        if (mInfo.getSaveWeight() == 0) {
            MessageUtils.showToast(getContext(),
                    getResources().getString(R.string.dm_weight_blank));
            return false;
        }
        if (TextUtils.isEmpty(mInfo.getSaveLabor())) {
            MessageUtils.showToast(getContext(),
                    getResources().getString(R.string.dm_labor_blank));
            return false;
        }
        if (TextUtils.isEmpty(mInfo.getSaveIllType())) {
            MessageUtils.showToast(getContext(),
                    getResources().getString(R.string.dm_type_blank));
            return false;
        }
        return true;
    }

    /**
     * Receives the picked entry for the type code given to showDialog. A null entry changes
     * nothing and sends no notification.
     */
    @Override
    public void onConfirm(String data, int type) {
        if (data != null) {
            switch (type) {
                // The display name is shown as picked, while the model stores the dictionary key
                // found by queryKey.
                case 0:
                    mLaborTV.setText(data);
                    String laborName =
                            FDdictionaryStorage.getInstance().queryKey(
                                    "work_strength", data);
                    mInfo.setSaveLabor(laborName);
                    break;
                case 3:
                    mTypeTV.setText(data);
                    String typeName =
                            FDdictionaryStorage.getInstance().queryKey(
                                    "diabetes_type", data);
                    mInfo.setSaveIllType(typeName);
                    break;
                // The picker returns a list entry such as "170", shown as 170 plus the height unit
                // and stored as the integer 170.
                case 1:
                    mHeightTV.setText(data
                            + getResources().getString(R.string.dm_height_unit));

                    mInfo.setSaveHeight(StringParseUtil.parseInt(data, -1));
                    break;
                // The label uses the parsed integer rather than the raw string, and the model
                // stores the same number.
                case 2:
                    int weight = StringParseUtil.parseInt(data);
                    mWeightTV
                            .setText(weight
                                    + getResources().getString(
                                            R.string.dm_weight_unit));
                    mInfo.setSaveWeight(StringParseUtil.parseInt(data, -1));
                    break;
                default:
                    break;
            }
            // Each confirmation re-evaluates completeness so the listener can enable or disable
            // saving.
            boolean isAllSelected = isAllSelected();
            if (mItemSelectedListener != null) {
                mItemSelectedListener.isAllSelected(isAllSelected);
            }
        }
    }

    /**
     * view在window中去掉的时候，去掉一些观察者
     */
    @Override
    protected void onDetachedFromWindow() {

        // The presenter outlives nothing it should not; dropping its area listener before the
        // superclass detach stops it from calling back into this detached view.
        if (mAddressPresenter != null) {
            mAddressPresenter.setAreaDataPrepareListener(null);
        }
        super.onDetachedFromWindow();
    }


}
