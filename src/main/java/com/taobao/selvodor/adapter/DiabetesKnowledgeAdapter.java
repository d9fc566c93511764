/*
 * Shows health knowledge articles, each with a title, body text and an optional picture loaded
 * from a URL. The list can be replaced with setData or grown with addData, and the caller must
 * notify the adapter after either. getItem returns null for positions outside the list, and
 * getView then returns the row unbound. The divider above a row is hidden only on the first row.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.out.DiabetesKnowledgeOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class DiabetesKnowledgeAdapter extends BaseAdapter {
	private List<DiabetesKnowledgeOutData> data = new ArrayList<DiabetesKnowledgeOutData>();
	private Context mContext = null;
	/**
	 * Holds the holder of whichever row was bound last; it is overwritten on every getView call.
	 */
	private ViewHolder holder;

	public DiabetesKnowledgeAdapter( Context context) {
		this.mContext = context;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// 初始化ViewHolder
			LayoutInflater inflate = LayoutInflater.from(GlobalConfig
					.getApplication());
			holder = new ViewHolder();
			convertView = inflate.inflate(R.layout.fd_activity_diabetes_manage_knowledge_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.diabetes_knowledge_title);
			holder.picView = (JKUrlImageView)convertView.findViewById(R.id.diabetes_knowledge_pic_iv);
			holder.content = (TextView) convertView.findViewById(R.id.diabetes_knowledge_content);
			holder.dividerView = convertView.findViewById(R.id.divider_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DiabetesKnowledgeOutData data = this.getItem(position);
		if (data != null) {
			holder.title.setText(data.title);
			holder.content.setText(data.content);
			if(!TextUtils.isEmpty(data.imgUrl)){
				// Carriage returns and line feeds are removed from the URL before it is loaded.
				final String url = data.imgUrl.replaceAll("\r", "").replaceAll("\n", "");
				holder.picView.setErrorImageResId(R.drawable.selvodor_default_no_bg);
				holder.picView.setPlaceHoldImageResId(R.drawable.selvodor_default_no_bg);
				holder.picView.setImageUrl(url);
				holder.picView.setVisibility(View.VISIBLE);
			} else {
				// A recycled row would otherwise keep the picture of the article it showed before.
				holder.picView.setVisibility(View.GONE);
			}
			// The else branch is needed because a recycled first row would otherwise keep its
			// hidden divider.
			if (position == 0) {
				holder.dividerView.setVisibility(View.GONE);
			} else {
				holder.dividerView.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	/**
	 * Appends to the current list; a null or empty list is ignored, and nothing is notified.
	 */
	public void addData(List<DiabetesKnowledgeOutData> data){
		if(data != null && data.size() != 0){
			this.data.addAll(data);
		}
	}
	
	/**
	 * Keeps the caller's list itself, so later addData and clear calls change that list too; null
	 * is ignored.
	 */
	public void setData(List<DiabetesKnowledgeOutData> data) {
		if (null != data) {
			this.data = data;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public DiabetesKnowledgeOutData getItem(int position) {
		return null != data && position < data.size() && position >= 0 ? data.get(position) : null;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	/**
	 * Empties the list without notifying, so the caller must call notifyDataSetChanged.
	 */
	public void clear() {
		data.clear();
	}

	class ViewHolder {
		public JKUrlImageView picView;
		public TextView content;
		public TextView title;
		public View dividerView;
	}
}
