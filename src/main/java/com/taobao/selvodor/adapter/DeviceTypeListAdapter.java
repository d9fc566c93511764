/*
 * Lists device types, each row showing a logo loaded from a URL and the device name. getView
 * checks the position, inflates or recycles a row and hands it to bindData. Tapping a row opens
 * the camera through ParserHelper.callCamera with code 5 and a bundle carrying the device model,
 * type and supply plus the member user id given to the constructor.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.business.out.DiabetesDeviceTypeOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.qcode.ParserHelper;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.List;

public class DeviceTypeListAdapter extends BaseAdapter {
	
	private List<DiabetesDeviceTypeOutData> mListData = null;
	private Context mContext = null;
	/**
	 * Goes into the bundle of every camera launch made from this list.
	 */
	private String mMemberUserId = "";
	
	public DeviceTypeListAdapter(Context context, List<DiabetesDeviceTypeOutData> listData, String memberUserId) {
		mContext = context;
		mListData = listData;
		mMemberUserId = memberUserId;
	}
	
	/**
	 * Replaces the list reference without notifying; the caller must call notifyDataSetChanged.
	 */
	public void setListData(List<DiabetesDeviceTypeOutData> listData) {
		mListData = listData;
	}
	
	@Override
	public int getCount() {		
		return mListData != null ? mListData.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return mListData != null ? mListData.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {		
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Returns null when there is no list or the position is out of range.
		if(mListData == null || position < 0 || position >= mListData.size()) {
			return null;
		}
		
		final ViewHolder holder;
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from(mContext);			
			convertView = inflater.inflate(R.layout.fd_device_item, null);			
			holder = new ViewHolder();
			holder.nameTV = (TextView) convertView.findViewById(R.id.fd_type_name);
			holder.subNameTV = (TextView) convertView.findViewById(R.id.fd_type_sub_name);
			holder.logoIV = (JKUrlImageView) convertView.findViewById(R.id.fd_type_logo);
			// The placeholder and error image are set once at inflation, since a recycled row
			// keeps them.
			holder.logoIV.setPlaceHoldDrawable(mContext.getResources().getDrawable(R.drawable.selvodor_default_no_bg));
			holder.logoIV.setErrorImageResId(R.drawable.selvodor_default_no_bg);
			holder.rootRL = (RelativeLayout) convertView.findViewById(R.id.fd_type_root);
			convertView.setTag(holder);
		} else {			
			holder = (ViewHolder) convertView.getTag();
		}
		
		final DiabetesDeviceTypeOutData data = mListData.get(position);
		bindData(holder, data);
		
		return convertView;
	}
	
	private void bindData(ViewHolder holder, final DiabetesDeviceTypeOutData data) {
		
		if(holder == null || data == null) {
			return;
		}
		holder.logoIV.setImageUrl(data.getDeviceLogo());
		holder.nameTV.setText(data.getDeviceName());
		// The sub-name is always hidden, so no item data ever reaches it.
		holder.subNameTV.setVisibility(View.GONE);
		// The listener is rebuilt on each bind so a recycled row launches with the data of the
		// item it now shows.
		holder.rootRL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("device_model", data.getDeviceModel());
				bundle.putString("device_type", data.getDeviceType());
				bundle.putString("device_supply", data.getDeviceSupply());
				bundle.putString("bundle_memberUserId", mMemberUserId);
				ParserHelper.callCamera(mContext, 5, bundle);
			}
		});
	}
	
	class ViewHolder {
		private JKUrlImageView logoIV;
		private RelativeLayout rootRL;
		private TextView nameTV;
		private TextView subNameTV;
	}
}
