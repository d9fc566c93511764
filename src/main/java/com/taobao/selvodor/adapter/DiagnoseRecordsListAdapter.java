/*
 * Lists diagnosis records, each row showing the diagnosis date, diagnosis names, doctor, hospital,
 * department and doctor title. getView checks the position, inflates or recycles a row and passes
 * it with its record to bindData. Tapping the row's see-record area opens the record's URL through
 * Util.openSelvodor.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.business.out.DiagnoseRecordsInfoOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.reslocator.Util;

import java.util.List;

public class DiagnoseRecordsListAdapter extends BaseAdapter {
	
	private Context mContext = null;
	/**
	 * May be null, in which case getCount reports 0 and getView returns null.
	 */
	private List<DiagnoseRecordsInfoOutData> mListData = null;
	
	
	public DiagnoseRecordsListAdapter(Context context, List<DiagnoseRecordsInfoOutData> listData) {
		
		mContext = context;
		mListData = listData;
	}
	
	/**
	 * Replaces the list reference without notifying; the caller must call notifyDataSetChanged.
	 */
	public void setListData(List<DiagnoseRecordsInfoOutData> listData) {
		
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
			
			convertView = inflater.inflate(R.layout.fd_diagnose_record_item, null);		
			
			holder = new ViewHolder();
			
			holder.diagnoseTime = (TextView) convertView.findViewById(R.id.fd_diagnose_time_title);
			holder.diagnoseRecord = (TextView) convertView.findViewById(R.id.fd_diagnose_record_content);
			holder.diagnoseDoctor = (TextView) convertView.findViewById(R.id.diagnose_doctor_content);
			holder.diagnoseHospital = (TextView) convertView.findViewById(R.id.diagnose_hospital_content);
			holder.diagnoseDepartment = (TextView) convertView.findViewById(R.id.diagnose_department_content);
			holder.diagnoseTitle = (TextView) convertView.findViewById(R.id.diagnose_doctor_title_content);
			holder.seeRecordLayout= (LinearLayout) convertView.findViewById(R.id.fd_see_record);			
			
			
			convertView.setTag(holder);
		} else {
			
			holder = (ViewHolder) convertView.getTag();
		}
		
		final DiagnoseRecordsInfoOutData data = mListData.get(position);
		
		bindData(holder, data);
		
		return convertView;
	}
	
	private void bindData(ViewHolder holder, final DiagnoseRecordsInfoOutData data) {
		
		// With a null record the row is returned as it was, so a recycled row keeps the previous
		// record's text.
		if(holder == null || data == null) {
			return ;
		}
		holder.diagnoseTime.setText(data.getDiagnoseDate());
		holder.diagnoseRecord.setText(data.getDiagnoseNames());
		holder.diagnoseDoctor.setText(data.getDoctorName());
		holder.diagnoseHospital.setText(data.getHospitalName());
		holder.diagnoseDepartment.setText(data.getDepartName());
		holder.diagnoseTitle.setText(data.getDoctorTitle());
		
		// Rebuilt on each bind so a recycled row opens the URL of the record it now shows.
		holder.seeRecordLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The false flag is passed through to Util.openSelvodor unchanged.
				Util.openSelvodor(mContext, data.getUrl(), false);
			}
		});
	}
	
	class ViewHolder {
		private TextView diagnoseTime;
		private TextView diagnoseRecord;
		private TextView diagnoseDoctor;
		private TextView diagnoseHospital;
		private TextView diagnoseDepartment;
		private TextView diagnoseTitle;
		private LinearLayout seeRecordLayout;
	}
}
