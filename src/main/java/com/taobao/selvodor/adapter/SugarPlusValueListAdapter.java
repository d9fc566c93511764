/*
 * Shows imported blood sugar records as one list in which each record's type picks its row: 0 is a
 * date heading, and 1 is a reading with time, measure type and value in mmol/L. getView hands each
 * row to buildDateView or buildValueView. These reuse a recycled view only when its tag holds the
 * matching holder class, and inflate the right layout otherwise. A null list or an out-of-range
 * position gives a count of 0 or a null item instead of an exception.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.business.out.SugarPlusRecord;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.BsvDateHolder;
import com.taobao.selvodor.utils.BsvHolder;
import com.taobao.diandian.util.TaoLog;

import java.util.ArrayList;
import java.util.List;

public class SugarPlusValueListAdapter extends BaseAdapter {
	
	private List<SugarPlusRecord> mData = new ArrayList<SugarPlusRecord>();

	private Context mContext;

	private static final String TAG = "SugarPlusValueListAdapter";

	public SugarPlusValueListAdapter(Context c,ListView l,List<SugarPlusRecord> data) {
		mContext = c;
		this.mData = data;
	}
	
	public void updateData(List<SugarPlusRecord> data){
		this.mData = data;
		notifyDataSetChanged();
	}
	
	public List<SugarPlusRecord> getData(){
		return this.mData;
	}

	@Override
	public int getCount() {
		return mData==null ? 0:mData.size();
	}

	@Override
	public Object getItem(int position) {
		return (mData!=null&&mData.size()>position) ? mData.get(position) : null;
	}
	
	@Override
	public int getViewTypeCount() {
		// Two kinds, matching record types 0 and 1, so ListView recycles date rows and value rows
		// separately.
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Returns -1 when the list is null, the position is out of range or the record is null;
		// otherwise the record's own type value is returned unchanged.
		int type = -1;
		if (null != mData && position < mData.size() && null != mData.get(position)) {
			type = mData.get(position).type;
		}
		return type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row starts as the value layout with no tag, so the build methods below replace
		// it with a view that carries the right holder.
		if (convertView == null) {
			LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.selvodor_sugar_plus_result_item,null);
		}
		if (null != mData&& mData.size() > position&&null != mData.get(position)) {
			int type = getItemViewType(position);
			// For -1 or any type other than 0 and 1, the plain inflated or recycled view is
			// returned without data.
			if (type != -1) {
				if (0 == type) {//date title
					convertView = buildDateView(position,convertView,parent);
				} else if (1 == type) {//value item
					convertView = buildValueView(position,convertView,parent);
				}
			}
			
		}
		return convertView;
	}
	
	
	private View buildDateView(int position,View view, ViewGroup parent) {
		SugarPlusRecord data = mData.get(position);
		BsvDateHolder holder;
		// A recycled view is reused only if it already holds a BsvDateHolder; a value row or an
		// untagged view is replaced by a newly inflated date row.
		if (view == null || (view != null && view.getTag() == null) || (!(view.getTag() instanceof BsvDateHolder))) {
			LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.selvodor_sugar_plus_result_date_item,null);
			holder = new BsvDateHolder();
			holder.date = (TextView)view.findViewById(R.id.selvodor_blood_suger_list_day);
			view.setTag(holder);
		} else {
			holder = (BsvDateHolder) view.getTag();
		}
		
		if (null != holder&&null != holder.date) {
			holder.date.setText(data.measureDate);
		}

		return view;
	}
	
	private View buildValueView(int position,View view, ViewGroup parent) {
		SugarPlusRecord data = mData.get(position);
		TaoLog.Logd(TAG,"buildValueView data: " + data);
		BsvHolder holder;
		// Same reuse rule as buildDateView, keyed on BsvHolder instead.
		if (view == null || (view != null && view.getTag() == null) || (!(view.getTag() instanceof BsvHolder))) {
			LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.selvodor_sugar_plus_result_item,null);
			holder = new BsvHolder();
			holder.date = (TextView)view.findViewById(R.id.selvodor_blood_suger_date);
			holder.value = (TextView)view.findViewById(R.id.selvodor_blood_suger_value);
			holder.divider = view.findViewById(R.id.grey_divider_bottom);
			view.setTag(holder);
		} else {
			holder = (BsvHolder) view.getTag();
		}
		
		if (null != holder) {
			// Time and measure type share one line separated by a space, and the value gets the
			// unit appended, e.g. 5.6 shows as "5.6 mmol/L".
			holder.date.setText(data.measureTime + " " + data.bloodSugarMeasureType);
			holder.value.setText(data.bloodSugarValue + " mmol/L");
		}

		return view;
	}
	
}
