/*
 * Shows blood sugar records with advice as rows: time, reading type, value in mmol/L, status and
 * advice text. The list is null until setDataList sets it. After that, addData appends to it and
 * clear empties it in place. getCount and getItem accept a null list. getView inflates each row
 * once, caches its views in a HealthAdviceViewHolder and fills them through bindObject, where the
 * status text also chooses the row's colours.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.business.out.HealthAdviceOutData;
import com.taobao.selvodor.fd.diabetes.R;

import java.util.List;

public class HealthAdviceAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private Resources mResources;


    private List<HealthAdviceOutData> mAdviceInfoList;

    public HealthAdviceAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Resources are kept so that bindObject can read strings and colours for every row.
        mResources = mContext.getResources();
    }


    @Override
    public int getCount() {

        return mAdviceInfoList == null ? 0 : mAdviceInfoList.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null list or a position past the end. For example, with 2 items,
        // index 2 gives null.
        return mAdviceInfoList != null && mAdviceInfoList.size() > i ? mAdviceInfoList.get(i)
                : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HealthAdviceViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params, and
            // the ListView attaches the row itself.
            convertView = mInflater.inflate(R.layout.fd_activity_diabetes_manage_advice_item, viewGroup,
                    false);
            holder = new HealthAdviceViewHolder();
            holder.argumentBlock = (ViewGroup) convertView.findViewById(R.id.layout_argument_block);
            // The argument block and advice text are made visible once at inflation; bindObject
            // never changes their visibility.
            holder.argumentBlock.setVisibility(View.VISIBLE);

            holder.recordTime = (TextView) convertView.findViewById(R.id.tv_record_time);
            holder.recordDuration = (TextView) convertView.findViewById(R.id.tv_record_duration);
            holder.recordVolume = (TextView) convertView.findViewById(R.id.tv_record_volume);
            holder.recordStatus = (TextView) convertView.findViewById(R.id.tv_record_status);
            holder.recordAdvice = (TextView) convertView.findViewById(R.id.tv_advice_text);
            holder.recordAdvice.setVisibility(View.VISIBLE);
            holder.recordTitleView = (View) convertView.findViewById(R.id.diabetes_advice_title_item);
            holder.recordTitle = (TextView) convertView.findViewById(R.id.diabetes_type_tv);
            holder.recordMoreTitle = (TextView) convertView.findViewById(R.id.diabetes_more_tv);

            convertView.setTag(holder);
        } else {
            holder = (HealthAdviceViewHolder) convertView.getTag();
        }

        // Read without a bounds check, so the index must be below getCount().
        HealthAdviceOutData bean = mAdviceInfoList.get(i);

        bindObject(holder, bean);

        return convertView;
    }

    private void bindObject(HealthAdviceViewHolder holder, HealthAdviceOutData bean) {
        if (holder == null || bean == null) {
            return;
        }

        // The title text is set on every row, but the next lines hide the title container and the
        // "more" label for every row.
        holder.recordTitle.setText(mResources.getString(R.string.fd_your_bg_suggest));

        holder.recordTitleView.setVisibility(View.GONE);
        holder.recordMoreTitle.setVisibility(View.GONE);

        // Each field below is written only when non-empty. Otherwise its text is cleared so a
        // recycled row does not keep the previous item's text.
        if (!TextUtils.isEmpty(bean.getAdvice())) {
            holder.recordAdvice.setText(bean.getAdvice());
        } else {
            holder.recordAdvice.setText("");
        }
        if (!TextUtils.isEmpty(bean.getMeasureTime())) {
            holder.recordTime.setText(bean.getMeasureTime());
        } else {
            holder.recordTime.setText("");
        }
        if (!TextUtils.isEmpty(bean.getBloodSugerType())) {
            // The reading type gets a trailing colon, and the value gets the unit appended, so a
            // value of "6.1" shows as "6.1mmol/L".
            holder.recordDuration.setText(bean.getBloodSugerType() + ":");
        } else {
            holder.recordDuration.setText("");
        }
        if (!TextUtils.isEmpty(bean.getBloodSugerValue())) {
            holder.recordVolume.setText(bean.getBloodSugerValue() + "mmol/L");
        } else {
            holder.recordVolume.setText("");
        }
        if (!TextUtils.isEmpty(bean.getBloodSugerStatus())) {
            holder.recordStatus.setText(bean.getBloodSugerStatus());

            // The status text picks the block background and text colour
            if (bean.getBloodSugerStatus().equals("偏高")) {
                holder.argumentBlock.setBackgroundResource(R.drawable.fd_health_advice_red_bg);
                holder.recordStatus.setTextColor(mResources.getColor(R.color.red_eb4f4e));
            } else if (bean.getBloodSugerStatus().equals("正常")) {
                holder.argumentBlock.setBackgroundResource(R.drawable.fd_health_advice_blue_bg);
                holder.recordStatus.setTextColor(mResources.getColor(R.color.blue_1cbfa6));
            } else if (bean.getBloodSugerStatus().equals("偏低")) {
                holder.argumentBlock.setBackgroundResource(R.drawable.fd_health_advice_orange_bg);
                holder.recordStatus.setTextColor(mResources.getColor(R.color.orange_ffaf5f));
            }
        } else {
            holder.recordStatus.setText("");
        }
    }


    /**
     * Keeps the caller's list by reference and refreshes the view at once.
     */
    public void setDataList(List<HealthAdviceOutData> list) {
        mAdviceInfoList = list;
        notifyDataSetChanged();
    }


    /**
     * A null or empty input is ignored. Otherwise setDataList must have set a list that supports
     * addAll, since the items are appended to that same list.
     */
    public void addData(List<HealthAdviceOutData> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mAdviceInfoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list, which is the caller's own list, in place and does not call
     * notifyDataSetChanged.
     */
    public void clear() {
       if(mAdviceInfoList != null){
           mAdviceInfoList.clear();
       }
    }


    /**
     * Caches the row's views so that recycled rows skip findViewById; getView stores it as the
     * row's tag.
     */
    public static class HealthAdviceViewHolder {
        public ViewGroup argumentBlock;

        public TextView recordTitle;

        public View recordTitleView;

        public TextView recordTime;

        public TextView recordDuration;

        public TextView recordVolume;

        public TextView recordStatus;

        public TextView recordAdvice;

        public TextView recordMoreTitle;
    }

}
