/*
 * Lists doctor advice entries showing the doctor's name, the advice date without its time and the
 * advice text. Each position has a state in mMoreFlag: -1 has no expand control, 0 shows the text
 * cut to MAX_LINE lines with an expand label, and 1 shows it in full with a collapse label.
 * Tapping the label or the text flips that position between 0 and 1 and redraws the list. The
 * caller supplies both lists and keeps them the same length; onDestroy releases the
 * FdGiveFlowerController created in the constructor.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.business.out.DoctorAdviceOutData;
import com.taobao.selvodor.controller.FdGiveFlowerController;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.DateTimeUtil;

import java.util.List;

public class DoctorAdviceAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<DoctorAdviceOutData> mListData = null;
    /**
     * Runs parallel to mListData: each position needs an entry, or initMoreTv fails on get.
     */
    private List<Integer> mMoreFlag = null;
    /**
     * Number of text lines shown while an entry is collapsed.
     */
    public static final int MAX_LINE = 2;
    private FdGiveFlowerController mFdGiveFlowerController = null;


    public DoctorAdviceAdapter(Context context, List<DoctorAdviceOutData> listData, List<Integer> moreFlag) {

        mContext = context;
        mListData = listData;
        mMoreFlag = moreFlag;
        mFdGiveFlowerController = new FdGiveFlowerController(mContext);
    }

    public void setMoreFlag(List<Integer> moreFlag) {
        mMoreFlag = moreFlag;
    }

    public void setListData(List<DoctorAdviceOutData> listData) {

        mListData = listData;
    }

    @Override
    public int getCount() {

        // Assumes a list has been set; there is no null check.
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the advice record.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);

            convertView = inflater.inflate(R.layout.fd_activity_doctor_advice_item, null);

            holder = new ViewHolder();

            holder.nameTv = (TextView) convertView.findViewById(R.id.fd_doctor_advice_name);
            holder.dateTv = (TextView) convertView.findViewById(R.id.fd_doctor_advice_date);
            holder.contentTv = (TextView) convertView.findViewById(R.id.fd_doctor_advice_content);
            holder.moreTv = (TextView) convertView.findViewById(R.id.fd_doctor_advice_more);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        DoctorAdviceOutData data = mListData.get(position);
        holder.nameTv.setText(data.doctorName);
        holder.dateTv.setText(formatDate(data.adviceDate));
        holder.contentTv.setText(data.adviceContent);
        initMoreTv(holder, position);

        return convertView;
    }


    private String formatDate(String date){

        // Parses the date with the "yyyy-MM-dd HH:mm" pattern and formats it again as
        // "yyyy-MM-dd", which drops the time part.
        return DateTimeUtil.dateToString(DateTimeUtil.stringToDate(date, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
    }

    private void initMoreTv(final ViewHolder holder, final int position) {

        // The content listener is cleared so a recycled row does not keep a toggle from the entry
        // it showed before.
        if (mMoreFlag.get(position) == -1) {

            holder.moreTv.setVisibility(View.GONE);
            holder.contentTv.setOnClickListener(null);
        } else {
            // For a value other than 0 or 1, the row keeps the label and line limit it had, but
            // the listeners below are still attached.
            if (mMoreFlag.get(position) == 0) {
                holder.contentTv.setMaxLines(MAX_LINE);
                holder.moreTv.setText(mContext.getResources().getString(R.string.fd_expand));
                holder.moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_expand_holo_light), null);
                holder.moreTv.setVisibility(View.VISIBLE);

            } else if (mMoreFlag.get(position) == 1) {
                holder.contentTv.setMaxLines(Integer.MAX_VALUE);
                holder.moreTv.setText(mContext.getResources().getString(R.string.fd_collapse));
                holder.moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_collapse_holo_light), null);
                holder.moreTv.setVisibility(View.VISIBLE);
            }

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // XOR with 1 flips the state: 0 ^ 1 = 1 expands, 1 ^ 1 = 0 collapses. A -1
                    // entry never reaches this listener.
                    mMoreFlag.set(position, (mMoreFlag.get(position) ^ 1));
                    notifyDataSetChanged();
                }

            };

            holder.moreTv.setOnClickListener(listener);
            holder.contentTv.setOnClickListener(listener);
        }
    }

    /**
     * Destroys the controller and clears the field, so a second call does nothing.
     */
    public void onDestroy() {

        if (mFdGiveFlowerController != null) {

            mFdGiveFlowerController.onDestroy();
            mFdGiveFlowerController = null;
        }
    }

    class ViewHolder {

        private TextView nameTv;
        private TextView dateTv;
        private TextView contentTv;
        private TextView moreTv;

    }

}
