/*
 * Renders one blood-sugar measurement row. getItemView inflates the layout on first use and keeps
 * its four TextViews in a holder stored as the view tag. It then passes the holder and the item to
 * initData. initData turns the numeric measurement-type code into a meal-relative label and fills
 * in the status, the value with a unit suffix, and the time.
 */
package com.taobao.selvodor.adapter.provider.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.MeasureData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.mobile.dipei.util.StringParseUtil;

public class MeasureProvider implements IViewProvider {
    @Override
    public View getItemView(Context context, View convertView, LayoutInflater inflater, Object data, int position) {
        MeasureOutDataViewHolder holder = null;
        // The holder saves four findViewById calls each time a row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.selvodor_blood_sugar_trend_view, null);
            holder = new MeasureOutDataViewHolder();
            holder.mTvBloodSugerStatus = (TextView) convertView.findViewById(R.id.blood_suger_status);
            holder.mTvMeasureTime = (TextView) convertView.findViewById(R.id.measure_time);
            holder.mTvBloodSugerType = (TextView) convertView.findViewById(R.id.blood_suger_type);
            holder.mTvBloodSugerValue = (TextView) convertView.findViewById(R.id.blood_suger_value);
            convertView.setTag(holder);
        } else {
            holder = (MeasureOutDataViewHolder) convertView.getTag();
        }
        // data must be a non-null MeasureData, because initData calls its getters with no check.
        MeasureData mMeasureData = (MeasureData) data;
        initData(holder, mMeasureData);
        return convertView;
    }

    /**
     * 初始化数据
     *
     * @param mMeasureData
     */
    private void initData(MeasureOutDataViewHolder holder, MeasureData mMeasureData) {
    	String typeString = "睡前";
        // The type arrives as a string and is parsed to an int. Codes 0 to 7 each select one label
        // below.
        int measureType = StringParseUtil.parseInt(mMeasureData.getBloodSugerType());
        // A code outside 0 to 7 matches no case and keeps the default set above. Code 0 and any
        // unknown code therefore show the same bedtime label; for example, 9 shows 睡前.
        switch (measureType) {
            case 0:
                typeString = "睡前";
                break;
            case 1:
                typeString = "早餐前";
                break;
            case 2:
                typeString = "早餐后";
                break;
            case 3:
                typeString = "午餐前";
                break;
            case 4:
                typeString = "午餐后";
                break;
            case 5:
                typeString = "晚餐前";
                break;
            case 6:
                typeString = "晚餐后";
                break;
            case 7:
                typeString = "随机";
                break;
        }
        holder.mTvBloodSugerType.setText(typeString);
        holder.mTvBloodSugerStatus.setText(mMeasureData.getStatus());
        String bloodSuger = mMeasureData.getBloodSugerValue();
        // The unit is joined straight onto the raw string, so "5.6" is shown as "5.6mmol/L".
        holder.mTvBloodSugerValue.setText(bloodSuger + "mmol/L");
        holder.mTvMeasureTime.setText(mMeasureData.getMeasureTime());
    }

    class MeasureOutDataViewHolder {
        private TextView mTvBloodSugerStatus;
        private TextView mTvMeasureTime;
        private TextView mTvBloodSugerType;
        private TextView mTvBloodSugerValue;
    }

}
