/*
 * Backs a vaccination schedule list whose rows come in three layouts, picked by each item's type:
 * 0 is a group header, 1 is a vaccine row and 2 is a fixed layout with nothing bound. A vaccine
 * row shows the name with its dose order in a smaller style, a badge for required vaccines, the
 * recorded date and edit controls. Tapping an edit control opens a date picker seeded with the
 * row's shown date. Confirming stores the row position and the converted date in editPosition and
 * tempDate, which the getters expose, and asks BabyBusiness to update that vaccine's date for
 * mBabyId.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.FdChildVaccineDetailOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class ChildVaccineListAdapter extends BaseAdapter {
	private List<FdChildVaccineDetailOutData> data = new ArrayList<FdChildVaccineDetailOutData>();
	private Context mContext = null;
	private BabyBusiness mFamilyDoctorBusiness;
	private String mBabyId;
	/**
	 * Holds the holder of whichever row was bound last; each getView call overwrites it, so
	 * EditClickListener keeps its own reference taken when it was created.
	 */
	private ViewHolder holder;
	/**
	 * Set only by the date picker's confirm callback, so it stays 0 (and tempDate null) until a
	 * date is first confirmed.
	 */
	private int editPosition;
	private String tempDate;
	public int getEditPosition() {
		return editPosition;
	}
	public String getTempDate() {
		return tempDate;
	}

	public ChildVaccineListAdapter(Context context,BabyBusiness FamilyDoctorBusiness,String mBabyId) {
		this.mContext = context;
		this.mFamilyDoctorBusiness = FamilyDoctorBusiness;
		this.mBabyId = mBabyId;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The type picks the layout; getViewTypeCount returns 3, so the list only hands back a
		// recycled row of the same type.
		final int type = this.getItemViewType(position);
		final FdChildVaccineDetailOutData data = this.getItem(position);
		if (convertView == null) {
			// 初始化ViewHolder
			LayoutInflater inflate = LayoutInflater.from(GlobalConfig
					.getApplication());
			switch (type) {
			case 0:
				holder = new ViewHolder();
				convertView = inflate.inflate(
						R.layout.fd_childvaccine_list_item0, null);
				holder.group = (TextView) convertView.findViewById(R.id.group);
				holder.type = 0;
				break;
			case 1:
				holder = new ViewHolder();
				holder.type = 1;
				convertView = inflate.inflate(
						R.layout.fd_childvaccine_list_item1, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.desc = (TextView) convertView.findViewById(R.id.desc);
				holder.necessaryFlag = (TextView)convertView.findViewById(R.id.necessary_flag);
				holder.date = (TextView)convertView.findViewById(R.id.vacc_date);
				holder.editLl = (LinearLayout)convertView.findViewById(R.id.edit_ll);
				holder.editIcon = (ImageView)convertView.findViewById(R.id.edit_icon);
				break;
			// Type 2 only inflates a layout; the binding below handles types 0 and 1 alone.
			case 2:
				holder = new ViewHolder();
				convertView = inflate.inflate(
						R.layout.fd_childvaccine_list_item2, null);
				holder.type = 2;
				break;
			}
			// For a type outside 0 to 2 no layout is inflated, convertView stays null and the
			// method returns null.
			if(convertView != null){
				convertView.setTag(holder);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (data != null) {
			if(data.getType() == 1){
				if(data.getVaccineName() != null){
					String little = data.getInoculateTimesOrder();
					String name = data.getVaccineName();
					if (!TextUtils.isEmpty(name)) {
						if (!TextUtils.isEmpty(little)) {
							StringBuilder sb = new StringBuilder();
							// The span runs from the end of the name to the end of the text, so
							// style_child covers the two spaces and the dose order; with name
							// "ABC" and order "2" the text is "ABC  2", length 6, styled from 3 to
							// 6.
							sb.append(name).append("  ").append(little);
							String littleName = sb.toString();
							int length = littleName.length();
							int prefixLength = name.length();
							SpannableString ss = new SpannableString(littleName);
							ss.setSpan(new TextAppearanceSpan(mContext,
									R.style.style_child), prefixLength, length,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							holder.title.setText(ss, TextView.BufferType.SPANNABLE);
						} else {
							holder.title.setText(name);
						}
					}
					// The flag is trimmed before comparing, so " 1" also shows the badge while
					// null or any other value hides it; both branches set visibility because rows
					// are recycled.
					if(data.getNecessaryFlag() != null && data.getNecessaryFlag().trim().equals("1")){
						holder.necessaryFlag.setVisibility(View.VISIBLE);
						holder.necessaryFlag.setText(R.string.ddt_fd_child_must);
					}else{
						holder.necessaryFlag.setVisibility(View.GONE);
					}
					// A new listener on every bind ties a recycled row's clicks to the position it
					// shows now.
					final EditClickListener editClickListener = new EditClickListener(position,holder);
					holder.editIcon.setOnClickListener(editClickListener);
					holder.editLl.setOnClickListener(editClickListener);
					holder.date.setText(data.getPreventActualDateString());
				}
				if(data.getPreventIllness()!= null){
					holder.desc.setText(data.getPreventIllness());
				}else{
					// Clearing the text stops a recycled row from keeping the previous item's
					// illness text.
					holder.desc.setText("");
				}
				
			}else if(data.getType() == 0){
				holder.group.setText(data.getGroup());
			}
		}
		return convertView;
	}
	/**
	 * A null list is ignored and the previous one kept; the adapter does not notify, so the caller
	 * must call notifyDataSetChanged.
	 */
	public void setData(List<FdChildVaccineDetailOutData> data) {
		if (null != data) {
			this.data = data;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public FdChildVaccineDetailOutData getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public void clear() {
		data.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		FdChildVaccineDetailOutData fdChildVaccineOutData = getItem(position);
		// Maps the item's type field straight to the view type, giving -1 for a null item.
		return fdChildVaccineOutData == null ? -1 : fdChildVaccineOutData.getType();
	}
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	class ViewHolder {
		public TextView date;
		public TextView necessaryFlag;
		public TextView group;
		public TextView title;
		public TextView desc;
		private LinearLayout editLl;
		public ImageView editIcon;
		public int type;
	}
	 class EditClickListener implements View.OnClickListener{
		 public int position;
		 public ViewHolder holder;
			
			public EditClickListener(int position, ViewHolder holder) {
				this.position = position;
				this.holder = holder;
			}

			@Override
			public void onClick(View v) {
				final FdChildVaccineDetailOutData item = getItem(position);
				if( item !=null){
					DatePickerDialog.Builder builder = new DatePickerDialog.Builder(
							mContext	);
					// The picker starts from the text the row displays, not from a value read from
					// the item.
					String date = holder.date.getText().toString();
					builder.setDate(date);
					builder.setPositiveButton(new DateConfirmListener() {
						@Override
						public void onClick(DatePickerDialog dialog,
								int year_num, int month_num, int day_num) {
							if(dialog != null){
								dialog.dismiss();
							}
							editPosition = position;
							// The numbers are joined without zero padding and then passed to
							// DateTimeUtil.strToDate with the "yyyy-MM-dd" pattern, whose String
							// result is kept in tempDate.
							String date =year_num+"-"+month_num+"-"+day_num;
							tempDate = DateTimeUtil.strToDate(date,"yyyy-MM-dd");
							// Without a business object no update is sent, though editPosition and
							// tempDate have already changed.
							if(mFamilyDoctorBusiness != null)
							mFamilyDoctorBusiness.updateChildVaccineDate(mBabyId, item.getBabyRefVaccineId(),tempDate,item.getCatalogLittle());
						}

						
					});
					DatePickerDialog dialog = builder.create();
					dialog.show();
				
				}
			}
	 }
 }
