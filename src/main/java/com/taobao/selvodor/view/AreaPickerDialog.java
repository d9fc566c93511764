/*
 * Builds a bottom dialog with three linked wheels for picking province, city and district, and
 * reports the choice with its zip code. The Builder loads the province names and the
 * province-to-cities, city-to-districts and district-to-zip maps from DialogDataInstance; create()
 * then inflates the layout, attaches one shared change listener to all three wheels and fills
 * them. Turning a wheel cascades downward: a province change reloads cities and districts, a city
 * change reloads districts, and the current name and zip code fields are kept in step for the
 * confirm callback.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.storage.DialogDataInstance;

import java.util.Map;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class AreaPickerDialog extends BottomDialog {
    public AreaPickerDialog(Context context) {
        super(context);
    }

    /**
     * 地区选择对话框
     */
    public static class Builder {
        private DialogDataInstance dataInstance;

        private String mCurrentProvinceName;                // 目前被选中的省
        private String mCurrentCityName;                    // 目前被选中的市
        private String mCurrentDistrictName;                // 目前被选择的市辖区
        private String mCurrentZipCode;                     // 目前被选择的邮政编码

        private String[] mProvinceData;                     // 省数据
        private String[] mDistrictData;                     // 当期的区的数据
        private String[] mCityData;                         // 当前市的数据
        private Map<String, String[]> mCityDataMap;
        private Map<String, String[]> mDistrictDataMap;
        private Map<String, String> mZipCodeDataMap;

        private WheelView mProvinceWheel;                   // 省
        private WheelView mCityWheel;                       // 市
        private WheelView mDistrictWheel;                   // 市辖区
        private AreaPickerDialog mDialog;

        private int mProvincePosition;                      // 省位置
        private int mCityPosition;                          // 市位置
        private int mDistrictPosition;                      // 市辖区位置

        /**
         * Target names come from the setters and are read only while create() fills the wheels, so
         * they must be set before create(); an empty or null name is ignored and leaves any
         * earlier target in place.
         */
        private String targetProvinceName;
        private String targetCityName;
        private String targetDistrictName;

        private Context context;

        private AreaConfirmListener confirmListener;

        /**
         * 设置确定按钮
         */
        public void setConfirmButton(AreaConfirmListener listener) {
            this.confirmListener = listener;
        }

        public void setProvinceName(String provinceName) {
            if (!TextUtils.isEmpty(provinceName)) {
                this.targetProvinceName = provinceName;
            }
        }

        public void setCityName(String cityName) {
            if (!TextUtils.isEmpty(cityName)) {
                this.targetCityName = cityName;
            }
        }

        public void setDistrictName(String districtName) {
            if (!TextUtils.isEmpty(districtName)) {
                this.targetDistrictName = districtName;
            }
        }

        /**
         * Each wheel change refreshes only the levels below it; updateCities(false) and
         * updateDistrict(false) reset those wheels to their first item rather than searching for
         * the targets.
         */
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == mProvinceWheel) {
                    updateCities(false);
                    updateDistrict(false);
                } else if (wheel == mCityWheel) {
                    updateDistrict(false);
                } else if (wheel == mDistrictWheel) {
                    // A district change needs no reload, so the name and zip code are read
                    // straight from the current district array.
                    mCurrentDistrictName = mDistrictData[newValue];
                    mCurrentZipCode = mZipCodeDataMap
                            .get(mCurrentDistrictName);
                }
            }
        };

        public Builder(Context context) {
            this.context = context;
            dataInstance = DialogDataInstance.getInstance(context);
            mProvinceData = dataInstance.getProvinceData();
            mCityDataMap = dataInstance.getCityDataMap();
            mDistrictDataMap = dataInstance.getDistrictDataMap();
            mZipCodeDataMap = dataInstance.getZipCodeDataMap();
        }

        public AreaPickerDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 设置自定义Dialog的布局
            View view = inflater.inflate(R.layout.fd_comment_area_choose_dialog, null);

            mProvinceWheel = (WheelView) view.findViewById(R.id.left_wheel);
            mCityWheel = (WheelView) view.findViewById(R.id.middle_wheel);
            mDistrictWheel = (WheelView) view.findViewById(R.id.right_wheel);

            mDialog = new AreaPickerDialog(context);
            // Dialog能否点击外部区域返回
            mDialog.setCanceledOnTouchOutside(true);

            mDialog.initView(view);

            setListener();
            setData();

            // The confirm button hands the current selection to the listener from setConfirmButton
            // without dismissing; the dialog is passed so the listener can close it.
            view.findViewById(R.id.confirm_area).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.onClick(mDialog,
                                    mCurrentProvinceName, mCurrentCityName, mCurrentDistrictName, mCurrentZipCode);
                        }
                    });
            return mDialog;
        }

        private void setListener() {
            mProvinceWheel.addChangingListener(listener);
            mCityWheel.addChangingListener(listener);
            mDistrictWheel.addChangingListener(listener);
        }

        private void setData() {
            mProvinceWheel.setViewAdapter(new ArrayWheelAdapter(context,
                    mProvinceData));
            //  寻找当前的省份在哪个位置
            for (int i = 0; i < mProvinceData.length; i++) {
                String provinceName = mProvinceData[i];
                if (!TextUtils.isEmpty(targetProvinceName) && provinceName.equals(targetProvinceName)) {
                    mProvincePosition = i;
                    break;
                }
            }
            // When no province matched, mProvincePosition is still 0, so the first province is
            // shown.
            mProvinceWheel.setCurrentItem(mProvincePosition);

            mProvinceWheel.setVisibleItems(7);
            mCityWheel.setVisibleItems(7);
            mDistrictWheel.setVisibleItems(7);

            // Cities must be filled before districts, since updateDistrict reads mCityData at the
            // city wheel's position.
            updateCities(true); // 初始化 寻找城市在哪里
            updateDistrict(true); // 初始化 寻找市辖区在哪里
        }

        /**
         * 更新当前市辖区信息
         */
        private void updateDistrict(boolean isInit) {
            // mCityData must already hold the current province's cities; its entry at the city
            // wheel's position becomes the current city name.
            int pCurrent = mCityWheel.getCurrentItem();
            mCurrentCityName = mCityData[pCurrent];
            mDistrictData = mDistrictDataMap.get(mCurrentCityName);

            // A city with no district list gets one empty entry, so the wheel still has an item
            // and index 0 stays valid.
            if (mDistrictData == null) {
                mDistrictData = new String[] { "" };
            }
            mDistrictWheel.setViewAdapter(new ArrayWheelAdapter(context,
                    mDistrictData));
            if(isInit){
                // Example: with districts [A, B, C] and target B, the position becomes 1 and B is
                // current; with no match, the earlier position is kept, which is 0 on a first run.
                for (int i = 0; i < mDistrictData.length; i++) {
                    String districtName = mDistrictData[i];
                    if (!TextUtils.isEmpty(targetDistrictName) && districtName.equals(targetDistrictName)) {
                        mDistrictPosition = i;
                        break;
                    }
                }
                mDistrictWheel.setCurrentItem(mDistrictPosition);
                mCurrentDistrictName = mDistrictData[mDistrictPosition];
            }else {
                mDistrictWheel.setCurrentItem(0);
                mCurrentDistrictName = mDistrictData[0]; // 市辖区默认
            }
            // The zip code is null when the map has no entry for the district name.
            mCurrentZipCode = mZipCodeDataMap.get(mCurrentDistrictName);
        }

        /**
         * 更新当前市信息
         */
        private void updateCities(boolean isInit) {
            // 获取当前选中的省
            int pCurrent = mProvinceWheel.getCurrentItem();
            // The selected province's city list comes from the map; the current city name itself
            // is set later by updateDistrict.
            mCurrentProvinceName = mProvinceData[pCurrent];
            mCityData = mCityDataMap.get(mCurrentProvinceName);

            // A province with no city list gets one empty entry, so the city wheel and the lookups
            // by index keep working.
            if (mCityData == null) {
                mCityData = new String[] { "" };
            }

            mCityWheel.setViewAdapter(new ArrayWheelAdapter(context, mCityData));
            if (isInit) {
                // Only on init is the target city searched for; an unmatched target leaves
                // mCityPosition at its earlier value, 0 at first.
                for (int i = 0; i < mCityData.length; i++) {
                    String cityName = mCityData[i];
                    if (!TextUtils.isEmpty(targetCityName) && cityName.equals(targetCityName)) {
                        mCityPosition = i;
                        break;
                    }
                }
                mCityWheel.setCurrentItem(mCityPosition);
            }else {
                mCityWheel.setCurrentItem(0);  // 直辖市默认
            }
        }
    }

}
