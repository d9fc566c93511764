/*
 * A Builder holds three option arrays, optional names to preselect and a type; create inflates the
 * picker, binds each array to its wheel, and wires cancel and confirm. Cancel always dismisses.
 * Confirm dismisses only when no listener was set; otherwise it reads the current text of each
 * wheel and hands the three texts, the dialog and the type to the listener.
 */
package com.taobao.selvodor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.taobao.selvodor.fd.R;

import java.util.ArrayList;
import java.util.Arrays;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

/**
 * A bottom dialog with three independent wheels; confirm hands the three picked texts, in wheel
 * order, and the type to the listener (which dismisses the dialog).
 */
public class ThreeWheelPickerDialog extends BottomDialog {

    public interface IDialogConfirmListener {
        void onDialogConfirm(Dialog dialog, ArrayList<String> picks, int type);
    }

    /**
     * The number of rows each wheel shows at once.
     */
    private static final int VISIBLE_ITEMS = 5;

    public ThreeWheelPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final String[][] mData;
        /**
         * Names to preselect, one per wheel in the order left, center, right; null leaves that
         * wheel at its default item.
         */
        private final String[] mTargets = new String[3];
        private final int mType;
        private IDialogConfirmListener mConfirmListener;

        public Builder(Context context, String[] left, String[] center, String[] right, int type) {
            mContext = context;
            mData = new String[][]{left, center, right};
            mType = type;
        }

        public void setTargetLeftName(String name) {
            mTargets[0] = name;
        }

        public void setTargetCenterName(String name) {
            mTargets[1] = name;
        }

        public void setTargetRightName(String name) {
            mTargets[2] = name;
        }

        public void setConfirmListener(IDialogConfirmListener listener) {
            mConfirmListener = listener;
        }

        public ThreeWheelPickerDialog create() {
            final ThreeWheelPickerDialog dialog = new ThreeWheelPickerDialog(mContext);
            View view = View.inflate(mContext, R.layout.ui_three_wheel_picker, null);
            int[] ids = {R.id.ui_wheel_left, R.id.ui_wheel_center, R.id.ui_wheel_right};
            final WheelView[] wheels = new WheelView[3];
            for (int i = 0; i < 3; i++) {
                wheels[i] = (WheelView) view.findViewById(ids[i]);
                wheels[i].setViewAdapter(new ArrayWheelAdapter<>(mContext, mData[i]));
                wheels[i].setVisibleItems(VISIBLE_ITEMS);
                if (mTargets[i] != null && mData[i] != null) {
                    // Matches with equals. A name missing from the array gives -1 and is clamped
                    // to the first item: in {"1","2","3"}, "9" selects "1", while "2" selects
                    // index 1.
                    wheels[i].setCurrentItem(Math.max(0, Arrays.asList(mData[i]).indexOf(mTargets[i])));
                }
            }
            view.findViewById(R.id.ui_picker_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.ui_picker_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, confirm acts as cancel.
                    if (mConfirmListener == null) {
                        dialog.dismiss();
                        return;
                    }
                    ArrayList<String> picks = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        // Reads the text the adapter shows at the current index, so the picks are
                        // display texts, not indices; a null text stays null in the list.
                        CharSequence text = wheels[i].getViewAdapter().getItemText(wheels[i].getCurrentItem());
                        picks.add(text != null ? text.toString() : null);
                    }
                    // The type from the Builder comes back unchanged. The listener must dismiss
                    // the dialog itself.
                    mConfirmListener.onDialogConfirm(dialog, picks, mType);
                }
            });
            dialog.initView(view);
            return dialog;
        }
    }
}
