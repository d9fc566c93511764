/*
 * Binds one blood-sugar trend row for a list adapter. On a new row, getItemView inflates the
 * layout and keeps its date TextView in a holder stored as the view tag. On a reused row, it takes
 * the holder back from the tag, then writes the item's measure date.
 */
package com.taobao.selvodor.adapter.provider.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.BloodSugarTrendOutData;
import com.taobao.selvodor.fd.diabetes.R;

public class BloodSugarTrendProvider implements IViewProvider {
    @Override
    public View getItemView(Context context,View convertView,LayoutInflater inflater,Object data,int position) {
        BloodSugarTrendOutDataViewHolder holder = null;
        // A recycled view already carries its holder, so inflation and the view lookup happen only
        // for new rows.
        if (convertView == null) {
			convertView =  inflater.inflate(R.layout.selvodor_blood_sugar_trend_item, null);
			holder = new BloodSugarTrendOutDataViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (BloodSugarTrendOutDataViewHolder) convertView.getTag();
		}
		BloodSugarTrendOutData outData = (BloodSugarTrendOutData) data;
		// A null item skips the update, so a reused row keeps the date it showed before.
		if(outData != null){
			holder.date.setText(outData.getMeasureDate());
		}
        return convertView;
    }

    class BloodSugarTrendOutDataViewHolder{
		public TextView date;
	}

}
