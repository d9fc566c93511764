/*
 * Flattens a list of per-day blood sugar trend entries into one row list of three kinds: the day
 * entry, its measurements, and an optional expand/collapse row. getView picks a provider class by
 * row kind to build each row. onItemClick flips the clicked day's isAll flag and flattens the list
 * again. datas is always derived from mBloodSugerList, so a change to the source shows up only
 * through setData or another objectDecomposition.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.adapter.provider.impl.BloodSugarTrendProvider;
import com.taobao.selvodor.adapter.provider.impl.MeasureProvider;
import com.taobao.selvodor.adapter.provider.impl.UnfoldOrPackUpProvider;
import com.taobao.selvodor.business.out.BloodSugarTrendOutData;
import com.taobao.selvodor.business.out.MeasureData;
import com.taobao.selvodor.model.MoreModel;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarTrendAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private List<BloodSugarTrendOutData> mBloodSugerList;
	private Context mContext;
	/**
	 * Flat row list behind getCount and getItem; it is rebuilt whole on every change.
	 */
	private List<Object> datas = new ArrayList<Object>();
	
	
	public BloodSugarTrendAdapter(Context context,List<BloodSugarTrendOutData> list) {
		this.mBloodSugerList = list;
		this.mContext = context;
		datas = objectDecomposition(mBloodSugerList);
	}
	
	public void setData(List<BloodSugarTrendOutData> list) {
		this.mBloodSugerList = list;
		datas = objectDecomposition(mBloodSugerList);
		notifyDataSetChanged();
	}
	
	
	public List<Object> getData() {
		return datas;
	}
	
	public List<BloodSugarTrendOutData> getBloodSugerList() {
		return mBloodSugerList;
	}
	
	/**
	 * For each day, adds the entry and then its measurements; reaching index 6 (the seventh
	 * reading) adds a MoreModel row. Example: ten readings with isAll false add readings 0 to 6
	 * and then a type 1 row; with isAll true all ten are added, followed by a type 2 row. Days
	 * with six or fewer readings get no extra row, and a day with none contributes only its own
	 * entry.
	 */
	public List<Object> objectDecomposition(List<BloodSugarTrendOutData> list) {
		List<Object> datas = new ArrayList<Object>();
		for(BloodSugarTrendOutData bloodSugarTrendOutData : list) {
			datas.add(bloodSugarTrendOutData);
			List<MeasureData> bloodDatas = bloodSugarTrendOutData.getMeasureData();
			if(bloodDatas != null && bloodDatas.size() > 0) {
				int size = bloodDatas.size();
				int type = 0;
				for(int i=0; i < size; i++){
					MeasureData data = bloodDatas.get(i);
					datas.add(data);
					if(i == 6 && !bloodSugarTrendOutData.isAll()) {
						type = 1;//更多
						break;
					} else if(i == 6 && bloodSugarTrendOutData.isAll()) {
						type =2;//收起
					}
				}
				// type stays 0 when index 6 was never reached.
				if(type != 0 ){
					MoreModel moreModel = new MoreModel();
					moreModel.setType(type);
					datas.add(moreModel);
				}
			}
		}
		return datas;
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Row kinds are 0 for a day entry, 1 for a measurement and 2 for a MoreModel; these are
		// the three kinds declared by getViewTypeCount.
		return (getItem(position) instanceof BloodSugarTrendOutData) ? 0 : (getItem(position) instanceof MeasureData) ? 1 : (
				(getItem(position) instanceof MoreModel) ? 2 : super.getItemViewType(position));
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call makes a new provider for the row kind and hands it the recycled convertView.
		// Because three kinds are declared, ListView only passes back a view of the same kind.
		LayoutInflater layoutInflater = LayoutInflater.from(GlobalConfig.getApplication());
		int type = getItemViewType(position);
		if(type == 0){
			BloodSugarTrendProvider bloodSugarTrendProvider = new BloodSugarTrendProvider();
			convertView = bloodSugarTrendProvider.getItemView(mContext, convertView, layoutInflater, getItem(position), position);
		} else if(type == 1){
			MeasureProvider measureProvider = new MeasureProvider();
			convertView = measureProvider.getItemView(mContext, convertView, layoutInflater, getItem(position), position);
		} else if (type == 2) {
			UnfoldOrPackUpProvider unfoldOrPackUpProvider = new UnfoldOrPackUpProvider();
			convertView = unfoldOrPackUpProvider.getItemView(mContext, convertView, layoutInflater, getItem(position), position);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(getItem(position) instanceof MoreModel){
			MoreModel moreModel = (MoreModel)getItem(position);
			int parentposition = -1;
			// Scans upward from the clicked row to the nearest day entry, which is the day that
			// row belongs to.
			for(int i=position; i>=0; i--) {
				if(datas.get(i) instanceof BloodSugarTrendOutData){
					parentposition = i;
					break;
				}
			}
			
			BloodSugarTrendOutData bloodSugarTrendOutData = (BloodSugarTrendOutData)datas.get(parentposition);
			
			for(BloodSugarTrendOutData data : mBloodSugerList){
				// Days are matched by measure date, so every source entry with that date is
				// toggled.
				if(bloodSugarTrendOutData.getMeasureDate().equals(data.getMeasureDate())){
					// A type 1 row expands the day by setting isAll to true; a type 2 row
					// collapses it back to seven readings.
					if(moreModel.getType() == 1){
						data.setIsAll(true);
					} else {
						data.setIsAll(false);
					}
				}
			}
			// The new isAll value only takes effect once the rows are rebuilt from the source
			// list.
			datas = objectDecomposition(mBloodSugerList);
			notifyDataSetChanged();
		}
	}

}
