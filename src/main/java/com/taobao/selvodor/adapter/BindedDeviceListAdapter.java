/*
 * Feeds a list with one row per bound device, showing its logo, name and an optional device code.
 * getView inflates a row only when no recycled view is given and caches its widgets in a
 * ViewHolder kept as the view's tag; bindData then refills every widget and attaches a click
 * handler. Tapping a row in an activity started for a result returns the device id, model and MAC
 * address to the caller and finishes; otherwise it opens FdDeviceDetailActivity with the device id
 * and the member user id given to the constructor. The adapter keeps the list it is handed by
 * reference rather than copying it.
 */
package com.taobao.selvodor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.activity.FdDeviceDetailActivity;
import com.taobao.selvodor.business.out.DiabetesBindedDeviceOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import java.util.List;

public class BindedDeviceListAdapter extends BaseAdapter{

    private List<DiabetesBindedDeviceOutData> mListData;
    private Context mContext;
    /**
     * Passed unchanged to the detail screen under the "bundle_memberUserId" key; the constructor
     * overwrites the empty default with whatever it receives, including null.
     */
    private String mMemberUserId = "";
    public BindedDeviceListAdapter(Context context,List<DiabetesBindedDeviceOutData> mListData,String memberUserId){
        this.mContext=context;
        this.mListData=mListData;
        this.mMemberUserId = memberUserId;
    }

    
    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setListData(List<DiabetesBindedDeviceOutData> mListData){
        this.mListData=mListData;
    }
    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return mListData==null?0:mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // For a non-null list, a position outside 0..size-1 throws from List.get.
        return mListData==null?null:mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Without a list or with an out-of-range position no row view is produced.
        if(mListData == null){
            return null;
        }
        if(position <0 || position >= mListData.size()){
            return null;
        }
      ViewHolder holder;
        // Widget lookups and the logo's placeholder and error drawables are set up once per
        // inflated view; recycled views reuse the holder from their tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.fd_device_item, null);
            holder = new ViewHolder();
            holder.nameTV = (TextView)convertView.findViewById(R.id.fd_type_name);
            holder.subNameTV = (TextView)convertView.findViewById(R.id.fd_type_sub_name);
            holder.logoIV = (JKUrlImageView)convertView.findViewById(R.id.fd_type_logo);
            holder.logoIV.setPlaceHoldDrawable(mContext.getResources().getDrawable(R.drawable.selvodor_default_no_bg));
            holder.logoIV.setErrorImageResId(R.drawable.selvodor_default_no_bg);
            holder.rootRL = (RelativeLayout)convertView.findViewById(R.id.fd_type_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final DiabetesBindedDeviceOutData data = mListData.get(position);
        // A recycled view still shows the previous row's content, so every field is rebound here.
        bindData(holder, data);
        return convertView;
    }

    /**
     * Both the holder and the data must be non-null, otherwise the row keeps whatever it displayed
     * before.
     */
    private void bindData(ViewHolder holder, final DiabetesBindedDeviceOutData data){
        if(holder != null && data != null){
            holder.logoIV.setImageUrl(data.getDeviceLogo());
            holder.nameTV.setText(data.getDeviceName());
            // Set on every bind so a recycled row always shows the sub-name line.
            holder.subNameTV.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(data.getDeviceCode())) {
                holder.subNameTV.setText(mContext.getString(R.string.dm_device_code)+data.getDeviceCode());
            }else{
                // Cleared explicitly so a recycled row does not keep the previous device's code.
                holder.subNameTV.setText("");
            }
            // A new listener replaces the old one on each bind, so the click always acts on this
            // row's data.
            holder.rootRL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opened for a result (the diabetes panel's device bar picking a meter to
                    // connect): the row hands its device back instead of opening the detail.
                    if (mContext instanceof Activity && ((Activity) mContext).getCallingActivity() != null) {
                        ((Activity) mContext).setResult(Activity.RESULT_OK, new Intent().putExtra("deviceId", data.getDeviceId())
                                .putExtra("model", data.getDeviceModel()).putExtra("mac", data.getMacAddress()));
                        ((Activity) mContext).finish();
                        return;
                    }
                    // Normal path: the detail screen receives the device id and member id in a
                    // Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", data.getDeviceId());
                    bundle.putString( "bundle_memberUserId", mMemberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(mContext, FdDeviceDetailActivity.class, bundle);
                }
            });

        }

    }

    class ViewHolder{
        private RelativeLayout rootRL;
        private TextView nameTV;
        private TextView subNameTV;
        private JKUrlImageView logoIV;
    }

}
