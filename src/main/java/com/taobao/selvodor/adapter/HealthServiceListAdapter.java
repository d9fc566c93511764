/*
 * Lists health services from a private copy of the given list. Each row shows the name, and shows
 * the description only when showDesc is set; a tap opens the row's action URL through
 * Util.openSelvodor. setFixHeight sizes the list view to the full height of its rows, so the list
 * can sit inside a scrolling page without scrolling itself.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.business.out.HealthServiceData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.reslocator.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Health services, one row each (name and line), a tap opening the service's link. The full
 * list (showDesc) shows each service's line; the home card shows the names only.
 */
public class HealthServiceListAdapter extends BaseAdapter {
    private final Context mContext;
    private final boolean mShowDesc;
    /**
     * Copied from the caller's list by updateData, so later changes to that list do not show here.
     */
    private final List<HealthServiceData> mData = new ArrayList<HealthServiceData>();

    public HealthServiceListAdapter(Context context, List<HealthServiceData> data) {
        // The home card form, with descriptions hidden.
        this(context, data, false);
    }

    public HealthServiceListAdapter(Context context, List<HealthServiceData> data, boolean showDesc) {
        mContext = context;
        mShowDesc = showDesc;
        updateData(data);
    }

    public void updateData(List<HealthServiceData> data) {
        // Replaces all rows; a null list leaves the adapter empty instead of failing.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Makes the list as tall as all its rows, for a list inside a scrolling page. */
    public void setFixHeight(List<HealthServiceData> data, ListView listView) {
        int height = 0;
        for (int i = 0; i < getCount(); i++) {
            // Binding with no convertView inflates a fresh row for each position, measured apart
            // from the rows on screen.
            View row = getView(i, null, listView);
            // Unspecified in both directions lets each row take its natural height; rows of 60, 60
            // and 80 px sum to 200.
            row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows with a 2 px divider give 200 + 4
        // = 204. For an empty list, max keeps the divider part at zero.
        params.height = height + listView.getDividerHeight() * Math.max(0, getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public HealthServiceData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.selvodor_health_service_item, parent, false);
        }
        final HealthServiceData data = getItem(position);
        ((TextView) convertView.findViewById(R.id.health_service_name)).setText(data.measureName);
        TextView desc = (TextView) convertView.findViewById(R.id.health_service_desc);
        desc.setText(data.measureDesc);
        // GONE rather than INVISIBLE, so a hidden description takes no room.
        desc.setVisibility(mShowDesc ? View.VISIBLE : View.GONE);
        // Set again on each bind, so a recycled row opens the service it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openSelvodor(mContext, data.actionUrl, false);
            }
        });
        return convertView;
    }
}
