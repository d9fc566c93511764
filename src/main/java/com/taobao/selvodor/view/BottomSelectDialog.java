/*
 * Inflates a layout with a title, a row container and a cancel control, then fills the container
 * with one tappable text row per entry. Rows are rebuilt on each setDataList call. Cancel only
 * dismisses, while a row dismisses first and then reports its position and entry.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.model.BottomSelectDialogItem;

import java.util.List;

/**
 * A bottom dialog listing entries under a title; tapping one closes the dialog and tells the
 * listener which entry it was.
 */
public class BottomSelectDialog extends BottomDialog {

    public interface OnItemSelectListener {
        void onItemSelected(int position, BottomSelectDialogItem item);
    }

    private final TextView mTitle;
    private final LinearLayout mItems;
    private OnItemSelectListener mListener;

    public BottomSelectDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.ui_bottom_select_dialog, null);
        mTitle = (TextView) view.findViewById(R.id.ui_picker_title);
        mItems = (LinearLayout) view.findViewById(R.id.ui_select_items);
        view.findViewById(R.id.ui_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView(view);
    }

    /**
     * The window has no title feature, so the title goes into the layout's own title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    public void setDataList(final List<BottomSelectDialogItem> items) {
        // Drops the rows of any earlier list, so repeated calls replace the rows instead of adding
        // to them.
        mItems.removeAllViews();
        // 48 dp in pixels, truncated; at density 1.5 each row is 72 px high.
        int height = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index for the click listener, which cannot capture the loop
            // variable as it changes.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextColor(getContext().getResources().getColor(R.color.ui_picker_title));
            row.setText(items.get(i).getDialogItemText());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        // The entry is looked up in the passed list at click time, so that list
                        // must still hold it then.
                        mListener.onItemSelected(position, items.get(position));
                    }
                }
            });
            mItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }
}
