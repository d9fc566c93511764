/*
 * Builds the diabetes initial-info form. The inflated layout's title rows get styled labels, and
 * tapping the birthday, height, weight, labor or illness-type field opens a date or wheel picker.
 * Each picker result flows back, through onConfirm or the date callback, into mInfo and the
 * matching TextView. setInfo loads a model into the form, keeps a cloned snapshot in mPreInfo for
 * isAnythingChanged, and reports completeness to an ItemSelectedListener; onConfirm reports it
 * again after every pick. The hosting screen reads the result with getCommitInfo and can validate
 * it first with checkBeforSave.
 */
package com.taobao.selvodor.view;

import android.content.Context;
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
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DMInitialInfoModel;
import com.taobao.selvodor.storage.FDdictionaryStorage;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.mobile.dipei.util.StringParseUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Tag:糖尿病初始信息填写界面
 */
public class DiabetesInitialView extends LinearLayout implements View.OnClickListener,
        DiabetesCommonPickerDialog.Builder.IConfirmListener {

    /**
     * These are positions in the picker arrays, not heights or weights. The arrays start at
     * MIN_HEIGHT and MIN_WEIGHT, so the value shown is the minimum plus the index. For example,
     * weight index 67 shows "70" and height index 120 shows "170". showDialog repeats these
     * numbers as literals, so change both places together.
     */
    private final static int MALE_DEFAULT_HEIGHT_INDEX = 120;     //男性默认身高下标
    /**
     * The female defaults work the same way: height index 110 shows "160" and weight index 47
     * shows "50".
     */
    private final static int FEMALE_DEFAULT_HEIGHT_INDEX = 110;   //女性默认身高下标
    private final static int MALE_DEFAULT_WEIGHT_INDEX = 67;      //男性默认体重下标
    private final static int FEMALE_DEFAULT_WEIGHT_INDEX = 47;    //女性默认体重下标
    /**
     * These bounds are inclusive: getWeightData yields 3 through 300 (298 entries) and
     * getHeightData yields 50 through 250 (201 entries). checkBeforSave repeats 50 and 250 as
     * literals for its height range.
     */
    private final static int MIN_WEIGHT = 3;                      //最小体重
    private final static int MIN_HEIGHT = 50;                     //最小身高
    private final static int MAX_WEIGHT = 300;                    //最大体重
    private final static int MAX_HEIGHT = 250;                    //最大身高
    private Context mContext;
    private View mRoot;

    /**
     * The get...Data methods fill these on first use and reuse them for every later dialog. Labor
     * and illness-type lists are cached only when the dictionary returns a non-empty result.
     */
    private String[] mHeights;                 //身高数据
    private String[] mWeights;                 //体重数据
    private String[] mLabor;                   //劳动强度数据
    private String[] mIllTypes;                //病症类型数据

    /**
     * These are the gender codes stored in the model. The radio button listeners write the same
     * "0" and "1" literals, so the two must stay in step.
     */
    public final static String DM_FEMALE = "0";
    public final static String DM_MALE = "1";   //性别常量
    private TextView mNameTip;
    private DelEditView mNameTV;                //姓名
    private RadioButton mFemaleRB;
    private RadioButton mMaleRB;                //性别
    private TextView mBirthdayTV;               //出生日期
    private TextView mHeightTV;                 //身高
    private TextView mWeightTV;                 //体重
    private TextView mLaborTV;                  //劳动强度
    private TextView mTypeTV;                   //病症类型

    /**
     * mInfo is the live model that pickers and radio buttons write into; after setInfo it is the
     * caller's own object, not a copy. mPreInfo is the snapshot that isAnythingChanged compares
     * against.
     */
    private DMInitialInfoModel mInfo;
    private DMInitialInfoModel mPreInfo;


    /**
     * Called after setInfo and after each confirmed picker with the result of isAllSelected, that
     * is, whether height, weight, labor and illness type are all set.
     */
    public interface ItemSelectedListener {
        public void isAllSelected(boolean isAllSelected);  //通知必填项是否都已填写
    }

    private ItemSelectedListener mItemSelectedListener;


    public void setItemSelectedListener(ItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    public DiabetesInitialView(Context context) {
        super(context);
        initView(context);
    }

    public DiabetesInitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiabetesInitialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * All three constructors share this method. It creates empty models first, so the picker and
     * check methods can run before setInfo is ever called, and then inflates the layout into this
     * view and wires the listeners.
     */
    private void initView(Context context) {
        mContext = context;                                         // 初始化DiabetesInitialView
        AddressInitializer.ensureInit();                            // 确保地址库已初始化
        mInfo = new DMInitialInfoModel();
        mPreInfo = new DMInitialInfoModel();

        mRoot = inflate(getContext(), R.layout.fd_dm_initialinfo, this);  // 绑定 fd_dm_initialinfo.xml
        mNameTip = (TextView) mRoot.findViewById(R.id.dm_name_title);
        setRedFlag(mNameTip, getResources().getString(R.string.dm_name));  // 姓名加*号标记
        TextView genderTV = (TextView) mRoot.findViewById(R.id.dm_gender_title);
        setRedFlag(genderTV, getResources().getString(R.string.dm_gender));  // 性别加 * 号标记
        LinearLayout areaLayout = (LinearLayout) mRoot.findViewById(R.id.dm_area_layout);  // 隐藏地区选择
        areaLayout.setVisibility(View.GONE);
        View areaLine = mRoot.findViewById(R.id.dm_area_line);
        areaLine.setVisibility(View.GONE);
        TextView birthdayTV = (TextView) mRoot.findViewById(R.id.dm_birthday_title);
        setRedFlag(birthdayTV, getResources().getString(R.string.dm_birthday));  // 生日加 * 号标记

        TextView heightTV = (TextView) mRoot.findViewById(R.id.dm_height_title);
        setRedFlag(heightTV, getResources().getString(R.string.dm_height));     // 身高加 * 号标记
        TextView weightTV = (TextView) mRoot.findViewById(R.id.dm_weight_title);
        setRedFlag(weightTV, getResources().getString(R.string.dm_weight));     // 体重加 * 号标记
        TextView typeTV = (TextView) mRoot.findViewById(R.id.dm_type_title);
        setRedFlag(typeTV, getResources().getString(R.string.dm_type));         // 病症类型加 * 号标记
        TextView laborTV = (TextView) mRoot.findViewById(R.id.dm_labor_title);
        setRedFlag(laborTV, getResources().getString(R.string.dm_labor));       // *劳动强度

        mNameTV = (DelEditView) mRoot.findViewById(R.id.dm_name_text);   // 姓名编辑输入框
        mNameTV.setMaxLength(12);                                             // 姓名最大长度12
        mNameTV.setHint(getResources().getString(R.string.hint_input_name)); // 输入姓名

        mBirthdayTV = (TextView) mRoot.findViewById(R.id.dm_birthday_text);  // 出生日
        mBirthdayTV.setOnClickListener(this);

        mFemaleRB = (RadioButton) mRoot.findViewById(R.id.dm_female);   // 性别==0, 是女人
        // Each radio listener writes only when its button becomes checked, so being unchecked by
        // the other button does not clear the gender; the last checked button wins.
        mFemaleRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mInfo.setSaveGender("0");
                }
            }
        });
        mMaleRB = (RadioButton) mRoot.findViewById(R.id.dm_male);
        mMaleRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mInfo.setSaveGender("1");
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
    }

    /**
     * Passing false, as setInfo does when a name already exists, replaces the marked title with
     * the dm_name_info_all text and makes the name field non-clickable. Passing true restores the
     * marked title.
     */
    public void SetNameTVClickable(boolean flag) {
        if (!flag) {
            mNameTip.setText(R.string.dm_name_info_all);
        } else {
            setRedFlag(mNameTip, getResources().getString(R.string.dm_name));

        }
        if (mNameTV != null) {
            mNameTV.setClickable(flag);
        }
    }


    /**
     * 标题文字置灰，末尾字符标红
     */
    private void setRedFlag(TextView tv, String str) {
        // Characters 0 up to size-2 (exclusive) become gray at 14dp and only the last character
        // becomes red at 14dp, so the character just before the last gets neither span. For a
        // title of length 4, indices 0-1 are gray, index 2 is unstyled and index 3 is red.
        if (!TextUtils.isEmpty(str) && tv != null) {
            int size = str.length();
            SpannableString sp = new SpannableString(str);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dm_device_gray_666666)), 0, size - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(14, true), 0, size - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dm_dm_device_red_ff2600)), size - 1, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(14, true), size - 1, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(sp);
        }
    }

    /**
     * Tag:信息是否有修改
     */
    public boolean isAnythingChanged() {
        // The result depends on the model's equals. The name reaches mInfo only through
        // getCommitInfo, so name edits count here only after that method has been called.
        return !mInfo.equals(this.mPreInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dm_birthday_text) {
            // The date picker starts at the saved birthday, or at today in yyyy-MM-dd when no
            // birthday is saved yet.
            final DatePickerDialog.Builder dialogBuilder = new DatePickerDialog.Builder(getContext());
            if (TextUtils.isEmpty(mInfo.getSaveBirthday())) {
                // 系统当前时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String curDateStr = formatter.format(curDate);
                dialogBuilder.setDate(curDateStr);
            } else {
                dialogBuilder.setDate(mInfo.getSaveBirthday());
            }
            dialogBuilder.setPositiveButton(new DateConfirmListener() {
                @Override
                public void onClick(DatePickerDialog dialog, int yearSpinner,
                                    int monthSpinner, int dayspinner) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The picker values are joined without padding, e.g. 1980-3-5, and passed with
                    // the yyyy-MM-dd pattern to DateTimeUtil.strToDate. An empty result leaves
                    // both the label and the model unchanged.
                    String newDateStr = DateTimeUtil.strToDate(yearSpinner + "-" + monthSpinner + "-" + dayspinner, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(newDateStr)) {
                        mBirthdayTV.setText(newDateStr);
                        mInfo.setSaveBirthday(newDateStr);
                    }
                }
            });

            DatePickerDialog dialog = dialogBuilder.create();
            dialog.show();

        } else if (id == R.id.dm_weight_text) {
            // showDialog takes these type codes: 0 labor, 1 height, 2 weight, 3 illness type.
            // onConfirm switches on the same codes.
            String[] weightData = getWeightData();
            showDialog(weightData, 2);
        } else if (id == R.id.dm_height_text) {
            String[] heightData = getHeightData();
            showDialog(heightData, 1);
        } else if (id == R.id.dm_labor_text) {
            String[] laborData = getLaborData();
            showDialog(laborData, 0);
        } else if (id == R.id.dm_type_text) {
            String[] illTypeData = getTypeData();
            showDialog(illTypeData, 3);
        }
    }


    public void setInfo(DMInitialInfoModel info) {                     // 设置初始信息
        if (info != null) {
            // mInfo keeps the caller's object, so later picks change it directly, while the clone
            // in mPreInfo is the baseline for isAnythingChanged. If clone throws, mPreInfo keeps
            // its earlier value.
            mInfo = info;
            try {
                mPreInfo = (DMInitialInfoModel) info.clone();              // 用户资料复制
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }


            // A saved name is shown and locked; an empty one leaves the field editable.
            if (!TextUtils.isEmpty(info.getSaveName())) {
                mNameTV.setText(info.getSaveName());
                SetNameTVClickable(false);
            } else {
                SetNameTVClickable(true);
            }

            if (!TextUtils.isEmpty(info.getSaveBirthday())) {
                mBirthdayTV.setText(info.getSaveBirthday());
            }

            String gender = info.getSaveGender();
            // setChecked fires the radio listeners, which write the same gender code back into
            // mInfo. Any other value checks neither button.
            if (DM_MALE.equals(gender)) {
                mMaleRB.setChecked(true);
            } else if (DM_FEMALE.equals(gender)) {
                mFemaleRB.setChecked(true);
            }


            // Zero means no value is saved, so the label keeps its layout default.
            if (mInfo.getSaveHeight() != 0) {
                mHeightTV.setText(info.getSaveHeight() + getResources().getString(R.string.dm_height_unit));
            }
            if (mInfo.getSaveWeight() != 0) {
                int weight = mInfo.getSaveWeight();
                mWeightTV.setText(weight + getResources().getString(R.string.dm_weight_unit));
            }

            // Labor and illness type are stored as dictionary codes; queryValue turns a code into
            // the display name shown in the label.
            if (!TextUtils.isEmpty(info.getSaveLabor())) {
                String laborName = FDdictionaryStorage.getInstance().queryValue("work_strength", info.getSaveLabor());
                mLaborTV.setText(laborName);

            }

            if (!TextUtils.isEmpty(info.getSaveIllType())) {
                String typeName = FDdictionaryStorage.getInstance().queryValue("diabetes_type", info.getSaveIllType());
                mTypeTV.setText(typeName);
            }

            boolean isAllSelected = isAllSelected();
            if (mItemSelectedListener != null) {
                mItemSelectedListener.isAllSelected(isAllSelected);
            }
        }
    }

    public DMInitialInfoModel getCommitInfo() {
        // The name text is pulled from the edit field only here; it is not tracked as it changes.
        mInfo.setSaveName(mNameTV.getText());
        return mInfo;
    }

    /**
     * Tag:弹出对话框 根据type不同选择显示不同内容
     */
    private void showDialog(String[] datas, int type) {
        DiabetesCommonPickerDialog.Builder builder = new DiabetesCommonPickerDialog.Builder(getContext(), datas, type);
        // currentIndex falls back to 0, the first list entry, whenever no saved value or gender
        // gives a better starting row.
        int currentIndex = 0; //当前选中数据index
        switch (type) {
            case 1:
                // A saved height is found by its string in the list; for example 170 is found at
                // index 120. With no height, the gender picks the default index, and with no
                // gender either the wheel starts at "50".
                if (mInfo.getSaveHeight() > 0) {
                    String currentItem = String.valueOf(mInfo.getSaveHeight());
                    int index = getCurrentIndex(currentItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                } else {
                    if (DM_MALE.equals(mInfo.getSaveGender())) {
                        currentIndex = 120;               // 男默认身高下标
                    } else if (DM_FEMALE.equals(mInfo.getSaveGender())) {
                        currentIndex = 110;               // 女默认身高下标
                    }
                }
                break;

            case 2:
                // This works the same as height; with neither a weight nor a gender the wheel
                // starts at "3".
                if (mInfo.getSaveWeight() > 0) {
                    String currentItem = String.valueOf(mInfo.getSaveWeight());
                    int index = getCurrentIndex(currentItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                } else {
                    if (DM_MALE.equals(mInfo.getSaveGender())) {
                        currentIndex = 67;     // 男默认体重下标
                    } else if (DM_FEMALE.equals(mInfo.getSaveGender())) {
                        currentIndex = 47;    // 女默认体重下标
                    }
                }
                break;

            case 0:
                // The stored labor code is first mapped to its display name, because the list
                // holds display names. An unknown code leaves the index at 0.
                String currentItem = FDdictionaryStorage.getInstance().queryValue("work_strength", mInfo.getSaveLabor());
                if (!TextUtils.isEmpty(currentItem)) {
                    int index = getCurrentIndex(currentItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;

            case 3:
                String illItem = FDdictionaryStorage.getInstance().queryValue("diabetes_type", mInfo.getSaveIllType());
                if (!TextUtils.isEmpty(illItem)) {
                    int index = getCurrentIndex(illItem, datas);
                    if (index > -1) {
                        currentIndex = index;
                    }
                }
                break;
        }

        builder.setCurrentIndex(currentIndex);
        DiabetesCommonPickerDialog  dialog = builder.create();
        // The listener is attached after create(); this view receives the chosen string and its
        // type code in onConfirm.
        builder.setIConfirmListener(this);
        dialog.show();
    }

    /**
     * Tag:获取index位置
     */
    private int getCurrentIndex(String item, String[] datas) {
        // This is a linear search for the first exact string match. It returns -1 for null input
        // or no match, and callers then keep their default index.
        int result = -1;
        if (datas != null && item != null) {
            for (int i = 0; i < datas.length; i++) {
                if (datas[i].equals(item)) {
                    result = i;
                    break;
                }
            }
        }

        return result;
    }






    /**
     * Values 3 through 300 are stored as strings, so index i holds MIN_WEIGHT + i. The list is
     * built once and cached in mWeights.
     */
    private String[] getWeightData() {
        if (mWeights != null) {
            return mWeights;
        } else {
            ArrayList<String> weights = new ArrayList<String>();
            for (int i = MIN_WEIGHT; i < MAX_WEIGHT + 1; i++) {
                weights.add(String.valueOf(i));
            }
            mWeights = weights.toArray(new String[weights.size()]);
            return mWeights;

        }
    }

    /**
     * Index i holds MIN_HEIGHT + i; for example index 0 is "50" and index 200 is "250".
     */
    private String[] getHeightData() {
        if (mHeights != null) {
            return mHeights;
        } else {
            ArrayList<String> heights = new ArrayList<String>();
            for (int i = MIN_HEIGHT; i < MAX_HEIGHT + 1; i++) {
                heights.add(String.valueOf(i));
            }
            mHeights = heights.toArray(new String[heights.size()]);
            return mHeights;

        }
    }

    /**
     * These are display names from the work_strength dictionary. A null or empty result is not
     * cached, so this call returns null and the next call queries again.
     */
    private String[] getLaborData() {
        if (mLabor != null) {
            return mLabor;
        } else {
            String result[] = FDdictionaryStorage.getInstance().getData("work_strength");
            if (result != null && result.length > 0) {
                mLabor = result;
            }
            return mLabor;
        }
    }

    /**
     * This follows the same lazy, non-empty-only caching as getLaborData, using the diabetes_type
     * dictionary.
     */
    private String[] getTypeData() {
        if (mIllTypes != null) {
            return mIllTypes;
        } else {
            String result[] = FDdictionaryStorage.getInstance().getData("diabetes_type");
            if (result != null && result.length > 0) {
                mIllTypes = result;
            }
            return mIllTypes;
        }
    }


    /**
     * Only height, weight, labor and illness type are checked. Name, gender and birthday do not
     * affect the result, even though their titles carry the red marker.
     */
    public boolean isAllSelected() {
        boolean isAllSelected = false;     //必填项是否都已填写
        if (mInfo.getSaveHeight() == 0
                || mInfo.getSaveWeight() == 0
                || TextUtils.isEmpty(mInfo.getSaveLabor())
                || TextUtils.isEmpty(mInfo.getSaveIllType())) {
            isAllSelected = false;
        } else {
            isAllSelected = true;
        }
        return isAllSelected;
    }

    /**
     * Fields are checked in a fixed order and only the first problem gets a toast: blank height,
     * height outside 50..250, blank weight, blank labor, then blank illness type. A height of -1
     * from a failed parse is not zero, so it gets the range message. Weight has no range check.
     */
    public boolean checkBeforSave() {
        boolean result = false;     //是否通过验证
        int height = mInfo.getSaveHeight();
        if (height == 0) {
            MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_height_blank));
        }else if (height < 50 || height > 250) {
            MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_height_range));
        }else if (mInfo.getSaveWeight() == 0) {
            MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_weight_blank));
        }else if (TextUtils.isEmpty(mInfo.getSaveLabor())) {
            MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_labor_blank));
        } else if (TextUtils.isEmpty(mInfo.getSaveIllType())) {
            MessageUtils.showToast(getContext(), getResources().getString(R.string.dm_type_blank));
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 根据类型设置身高、体重、劳动强度、病症类型
     */
    @Override
    public void onConfirm(String data, int type) {
        // A null data value skips every update and the listener call.
        if (data != null) {
            switch (type) {
                case 1:
                    mHeightTV.setText(data + getResources().getString(R.string.dm_height_unit));
                    // Height is saved as an int, with -1 when data does not parse; checkBeforSave
                    // later reports that as out of range.
                    mInfo.setSaveHeight(StringParseUtil.parseInt(data,-1));
                    break;
                case 2:           // 选择体重
                    // The label uses the one-argument parse, while the model is saved with a -1
                    // default.
                    int weight = StringParseUtil.parseInt(data);
                    mWeightTV.setText(weight + getResources().getString(R.string.dm_weight_unit));  //设置体重
                    mInfo.setSaveWeight(StringParseUtil.parseInt(data,-1));  // 保存体重
                    break;
                case 0:           // 选择劳动强度
                    mLaborTV.setText(data);
                    // The chosen display name is mapped back to its dictionary code, so the model
                    // holds codes that setInfo can turn back into names with queryValue.
                    String laborStdCode = FDdictionaryStorage.getInstance().queryKey("work_strength", data);
                    mInfo.setSaveLabor(laborStdCode);  //保存劳动强度
                    break;
                case 3:
                    mTypeTV.setText(data);
                    String typeStdCode = FDdictionaryStorage.getInstance().queryKey("diabetes_type", data);
                    mInfo.setSaveIllType(typeStdCode);
            }


            // Completeness is recomputed after each pick, so the listener sees the state that
            // includes this change.
            boolean isAllSelected = isAllSelected();
            if (mItemSelectedListener != null) {
                mItemSelectedListener.isAllSelected(isAllSelected);
            }
        }
    }
}
