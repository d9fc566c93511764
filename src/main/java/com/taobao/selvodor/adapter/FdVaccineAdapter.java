/*
 * Lists vaccine details as rows, each pairing a title with its content in two text views. The
 * vaccine details activity creates the adapter, which starts with an empty list until setDataList
 * replaces it. getCount and getItem accept a null list. getView reuses a cached holder and fills
 * it through bindAdObject.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.activity.FdVaccineDetailsActivity;
import com.taobao.selvodor.business.out.FdVaccineInfoBean;
import com.taobao.selvodor.fd.baby.R;

import java.util.ArrayList;
import java.util.List;

public class FdVaccineAdapter extends BaseAdapter {
    private Context mContext;
    private List<FdVaccineInfoBean> vaccineInfoList ;
    private LayoutInflater mInflater;

    public FdVaccineAdapter(FdVaccineDetailsActivity VaccineDetailActivity) {
        mContext = VaccineDetailActivity;
        vaccineInfoList = new ArrayList<FdVaccineInfoBean>();
        // The inflater is fetched once from the system service and reused for every row.
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return vaccineInfoList ==null ?0:vaccineInfoList .size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or the position is past the end. For example, with 3
        // items, position 3 gives null.
        return vaccineInfoList !=null && vaccineInfoList .size()>position? vaccineInfoList .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewVaccineDetailsHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params, and
            // the list attaches the row itself.
            convertView = mInflater.inflate(R.layout.fd_vaccine_info_item, parent, false);
            holder = new ViewVaccineDetailsHolder();

            holder.txtTreatName = (TextView) convertView.findViewById(R.id.fd_txt_vaccine_treatname);
            holder.txtTreatValue = (TextView) convertView.findViewById(R.id.fd_txt_vaccine_treatvalue);

            convertView.setTag(holder);
        } else {
            holder = (ViewVaccineDetailsHolder) convertView.getTag();
        }

        // Unlike getItem, this reads the list directly, so the position must be in range.
        FdVaccineInfoBean fdVaccineInfoOutData = vaccineInfoList .get(position);


        bindAdObject(holder, fdVaccineInfoOutData);
        return convertView;
    }

    //设置值
    private void bindAdObject(ViewVaccineDetailsHolder holder, FdVaccineInfoBean fdVaccineInfoOutData) {
        if(holder == null || fdVaccineInfoOutData ==null){
            return;
        }else{
            // The title goes to the name view and the content to the value view. TextView shows a
            // null text as empty.
            holder.txtTreatName.setText(fdVaccineInfoOutData.getTitle());
            holder.txtTreatValue.setText(fdVaccineInfoOutData.getContent());
        }
    }

    public static class ViewVaccineDetailsHolder {
        public TextView txtTreatValue;
        public TextView txtTreatName;
    }

    /**
     * Keeps the caller's list by reference; null is accepted because getCount and getItem check
     * for it.
     */
    public void setDataList(List<FdVaccineInfoBean> list) {
        vaccineInfoList = list;
    }
}
