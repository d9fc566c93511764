/*
 * Shows a bottom dialog with a single wheel of ChildModel items, built through the nested Builder.
 * The Builder constructor takes the list and a type code, setCurrentIndex sets the starting row,
 * create() inflates the picker layout and wires the buttons, and setIConfirmListener supplies the
 * receiver. On confirm, the wheel's current row is looked up in the list and passed with the type
 * to the listener, and then the dialog is dismissed.
 */
package com.taobao.selvodor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.adapter.wheel.DictWheelAdapter;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.ChildModel;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

public class DictCommonPickerDialog extends BottomDialog {

    public DictCommonPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final static int VISIBLE_ITEMS = 7;
        private WheelView mWheelView;
        private List<ChildModel> mData;
        private int mType = -1;
        /**
         * This value is read only inside create(), so setCurrentIndex must be called before create
         * to take effect.
         */
        private int mCurrentIndex = 0;
        private IConfirmListener mConfirmListener;
        private DictCommonPickerDialog mPickerDialog;
        private Context mContext;

        public interface IConfirmListener {
            public void onConfirm(ChildModel item, int type);
        }

        public Builder(Context context, List<ChildModel> data, int type) {
            mContext = context;
            // A null list is replaced by an empty one.
            if (data != null) {
                mData = data;
            } else {
                mData = new ArrayList<ChildModel>();
            }
            mType = type;
        }

        @SuppressLint("InflateParams")
        public DictCommonPickerDialog create() {
            // The layout is inflated with the application context from GlobalConfig, while the
            // adapter and the dialog use the context given to the Builder.
            View view = LayoutInflater.from(GlobalConfig.getApplication()).inflate(R.layout.fd_dm_pickerdialog, null);
            mWheelView = (WheelView) view.findViewById(R.id.dm_wheel_view);
            mWheelView.setWheelBackground(R.color.white);
            DictWheelAdapter adapter = new DictWheelAdapter(mContext, mData );
            mWheelView.setViewAdapter(adapter);
            mWheelView.setVisibleItems(VISIBLE_ITEMS);
            mWheelView.setCurrentItem(mCurrentIndex);
            TextView confirmTV = (TextView) view.findViewById(R.id.dm_confirm);
            confirmTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after create(). Without
                    // one, the confirm tap does nothing and the dialog stays open.
                    if (mConfirmListener != null) {
                        int currentIndex = mWheelView.getCurrentItem();
                        ChildModel childModel = mData.get(currentIndex);
                        mConfirmListener.onConfirm(childModel,mType);
                        mPickerDialog.dismiss();
                    }

                }
            });
            mPickerDialog = new DictCommonPickerDialog(mContext);
            mPickerDialog.initView(view);
            mPickerDialog.setCanceledOnTouchOutside(true);
            mPickerDialog.setCancelable(true);
            View footLayout = view
                    .findViewById(R.id.dialog_foot_relayout);
            // A tap on the footer area only dismisses the dialog and reports nothing to the
            // listener.
            footLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mPickerDialog != null) {
                        mPickerDialog.dismiss();
                    }
                }
            });
            return mPickerDialog;
        }

        public void setCurrentIndex(int index) {
            mCurrentIndex = index;
        }

        public void setIConfirmListener(IConfirmListener listener) {
            mConfirmListener = listener;
        }
    }
}
