/*
 * Shows a grid of choices as checked text cells and keeps one checked position, like a radio
 * group. The constructor takes the first item flagged checked, or position 0 when none is flagged.
 * A tap on a cell goes through check, which moves the position, redraws the cells and tells the
 * listener; getItemChecked reads the position back.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.taobao.selvodor.model.RadioItemModel;

import java.util.List;

/** One choice out of a grid of items, like a radio group: the first item is checked unless another says so. */
public class GridRadioAdapter extends BaseAdapter {

    public interface OnItemCheckedListener {
        void onItemChecked(RadioItemModel item, int position);
    }

    private final Context mContext;
    private final List<RadioItemModel> mItems;
    /**
     * Index into mItems of the checked item: flags false, true, true give 1, and all false leaves
     * it at 0.
     */
    private int mChecked;
    private boolean mBoldSelected;
    private OnItemCheckedListener mListener;

    public GridRadioAdapter(Context context, List<RadioItemModel> items) {
        mContext = context;
        mItems = items;
        // Stops at the first flagged item, so later flags are ignored.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).checked) {
                mChecked = i;
                break;
            }
        }
    }

    public RadioItemModel getItemChecked() {
        // Null for an empty list, where position 0 does not exist.
        return mItems.isEmpty() ? null : mItems.get(mChecked);
    }

    public void setTextBlodSelected(boolean bold) {
        mBoldSelected = bold;
        notifyDataSetChanged();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        mListener = listener;
    }

    /** Checks the item at position and tells the listener. */
    public void check(int position) {
        // A disabled item leaves the checked one as it is and the listener is not called; a
        // position outside the list throws.
        if (!mItems.get(position).enabled) {
            return;
        }
        mChecked = position;
        // Redraws every cell, so the previously checked cell loses its checked look before the
        // listener runs.
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onItemChecked(mItems.get(position), position);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(mContext);
        RadioItemModel item = mItems.get(position);
        boolean checked = position == mChecked;
        // 8 dp converted to pixels for this screen's density, used as the top and bottom padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(item.text);
        view.setChecked(checked);
        view.setEnabled(item.enabled);
        // An item with its own text colour keeps it in both states, and its checked background
        // comes from the other colour string.
        if (item.textColor != null) {
            view.setTextColor(item.textColor);
        } else {
            view.setTextColor(checked ? Color.WHITE : Color.parseColor("#666666"));
        }
        view.setBackgroundColor(checked ? Color.parseColor(item.textColor != null ? "#e6f7f6" : "#00b4a4") : Color.parseColor("#f2f2f2"));
        view.setTypeface(null, checked && mBoldSelected ? Typeface.BOLD : Typeface.NORMAL);
        // A new listener is set on each bind and captures the position the cell shows now, because
        // recycled cells move between positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(position);
            }
        });
        return view;
    }
}
