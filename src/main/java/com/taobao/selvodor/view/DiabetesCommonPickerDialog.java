/*
 * Builds a bottom dialog with a single wheel of strings and returns the picked string together
 * with a type code chosen by the caller. The Builder copies the data; create() inflates the
 * layout, fills the wheel at the preset index and wires the confirm and footer taps. The confirm
 * tap reads the wheel's current item and passes it to IConfirmListener before dismissing.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.fd.diabetes.R;

import java.util.Arrays;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

public class DiabetesCommonPickerDialog extends BottomDialog {
    /**
     * Type codes are passed to the Builder and returned unchanged in onConfirm, so the caller can
     * tell which field was picked.
     */
    public final static int LABOR_TYPE = 0;
    public final static int HEIGHT_TYPE = 1;
    public final static int WEIGHT_TYPE = 2;
    public final static int ILL_TYPE = 3;

    public DiabetesCommonPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private int mType = -1; // 1身高,2体重
        private int mCurrentIndex = 0;
        private static final int VISIBLE_ITEMS = 7;
        private WheelView mWheelView;
        private Context mContext;
        private String[] mData;
        private IConfirmListener mConfirmListener;
        private DiabetesCommonPickerDialog mPickerDialog;

        public Builder(Context context, String[] data, int type) {
            mContext = context;
            // The array is copied so later changes to the caller's array do not alter the wheel;
            // null becomes an empty array.
            if (data != null) {
                mData = Arrays.copyOf(data, data.length);
            } else {
                mData = new String[0];
            }
            mType = type;
        }

        public DiabetesCommonPickerDialog create() {
            View rowView = LayoutInflater.from(GlobalConfig.getApplication()).inflate(R.layout.fd_dm_pickerdialog, null);
            mWheelView =
                    (WheelView) rowView.findViewById(R.id.dm_wheel_view);
            mWheelView.setWheelBackground(R.color.white);
            final ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                    mContext, mData);
            mWheelView.setViewAdapter(adapter);
            mWheelView.setVisibleItems(VISIBLE_ITEMS);
            // mCurrentIndex is read only here, so setCurrentIndex has to be called before
            // create().
            mWheelView.setCurrentItem(mCurrentIndex);

            TextView confirmTV = (TextView) rowView.findViewById(R.id.dm_confirm);
            View footLayout = rowView.findViewById(R.id.dialog_foot_relayout);
            // Tapping the footer area dismisses without reporting a choice.
            footLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerDialog != null) {
                        mPickerDialog.dismiss();
                    }
                }
            });
            confirmTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the confirm tap does nothing, not even dismissing.
                    if (mConfirmListener != null) {
                        int currentIndex = mWheelView.getCurrentItem();
                        String currentData = (String) adapter.getItemText(currentIndex);
                        mConfirmListener.onConfirm(currentData, mType);
                        mPickerDialog.dismiss();
                    }
                }
            });
            // The click handlers read mPickerDialog when tapped, so assigning it after they are
            // attached still gives them the dialog.
            mPickerDialog = new DiabetesCommonPickerDialog(mContext);
            mPickerDialog.initView(rowView);
            // Dialog能否点击外部区域返回
            mPickerDialog.setCanceledOnTouchOutside(true);
            mPickerDialog.setCancelable(true);
            return mPickerDialog;
        }

        public void setCurrentIndex(int currentIndex) {
            mCurrentIndex = currentIndex;
        }

        public void setIConfirmListener(IConfirmListener confirmListener) {
            mConfirmListener = confirmListener;
        }

        public interface IConfirmListener {
            public void onConfirm(String item, int type);
        }
    }
}
