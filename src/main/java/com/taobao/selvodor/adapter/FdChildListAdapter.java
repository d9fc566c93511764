/*
 * Supplies the rows of a list of children, each showing a name, an age stage and a round head
 * photo. The adapter starts with an empty list, and setDataList replaces that list as a whole.
 * getView inflates each row once and keeps its three views in a ViewHolder set as the row's tag.
 * addDataFunction then fills those views for the row's position. The item id is simply the
 * position.
 */
package com.taobao.selvodor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.out.BabyInfo;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class FdChildListAdapter extends BaseAdapter {
    private Context mContext;
    // 孩子信息
    private List<BabyInfo> mBabyInfo;

    /**
     * The list starts empty, so getCount returns 0 until setDataList is called.
     */
    public FdChildListAdapter(Activity context) {
        mContext = context;
        mBabyInfo = new ArrayList<BabyInfo>();
    }

    @Override
    public int getCount() {
        return mBabyInfo.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so the position must lie between 0 and getCount() - 1, or
        // List.get throws IndexOutOfBoundsException.
        return mBabyInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with the application context and no parent, so the layout_ attributes on
            // the item layout's root are not applied.
            LayoutInflater inflater = LayoutInflater.from(GlobalConfig.getApplication());
            convertView = inflater.inflate(R.layout.fd_child_list_item, null);
            holder.txtBabyName = (TextView)convertView.findViewById(R.id.fd_babyname);
            holder.txtBabyAge = (TextView)convertView.findViewById(R.id.txtage);
            holder.imgBaby = (JKUrlImageView)convertView.findViewById(R.id.baby_img);
            // The circle feature is set only when the row is created; recycled rows keep it
            // through the holder.
            holder.imgBaby.setFastCircleViewFeature();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so each row's views are rewritten for the
        // current position.
        addDataFunction(holder, position);
        return convertView;
    }

    public static class ViewHolder {
        public TextView txtBabyName;
        public TextView txtBabyAge;
        public JKUrlImageView imgBaby;
    }

    /**
     * A null or empty name or age becomes "", which clears any text left from a recycled row. If
     * the head photo URL is empty, the default drawable is shown directly. Otherwise the URL is
     * loaded, with the same default drawable used as the error, load-failure and placeholder
     * image.
     */
    private void addDataFunction(ViewHolder holder, int position) {
        String valueName = "";
        String age = "";
        BabyInfo babyInfoOutData = mBabyInfo.get(position);
        if(!TextUtils.isEmpty(babyInfoOutData.getBabyName())){
            valueName = babyInfoOutData.getBabyName();
        }
        if(!TextUtils.isEmpty(babyInfoOutData.getAgeStage())){
            age = babyInfoOutData.getAgeStage();
        }
        if(!TextUtils.isEmpty(valueName)){
            holder.txtBabyName.setText(valueName);
        }else{
            holder.txtBabyName.setText("");
        }
        if(!TextUtils.isEmpty(age)){
            holder.txtBabyAge.setText(age);
        }else{
            holder.txtBabyAge.setText("");
        }
        if(TextUtils.isEmpty(babyInfoOutData.getHeadPhotoUrl())){
            holder.imgBaby.setImageResource(R.drawable.fd_add_baby_head_img_default);
        }else if(!TextUtils.isEmpty(babyInfoOutData.getHeadPhotoUrl())){
            holder.imgBaby.setImageUrl(babyInfoOutData.getHeadPhotoUrl());
            holder.imgBaby.setErrorImageResId(R.drawable.fd_add_baby_head_img_default);
            holder.imgBaby.setLoadFailImageResource(R.drawable.fd_add_baby_head_img_default);
            holder.imgBaby.setPlaceHoldImageResId(R.drawable.fd_add_baby_head_img_default);
        }else{
            holder.imgBaby.setImageResource(R.drawable.fd_add_baby_head_img_default);
        }
    }


    /**
     * Stores the caller's list itself rather than a copy. The rows change only after
     * notifyDataSetChanged, which this method does not call.
     */
    public void setDataList(List<BabyInfo> list) {
        mBabyInfo = list;
    }

}
