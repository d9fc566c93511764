/*
 * Shows one checkbox per item in a dialog, keeps each item's checked flag in step with its box,
 * and shows one of three tips according to how many are ticked. Call setTips and setMinAndMax
 * before update, since update draws the first tip from them and every tick reads them again. Each
 * tick counts the checked items anew and refuses the change if it would go over the max or the
 * count listener says no. Otherwise it writes the change into the item. Save passes the checked
 * items to the save listener without closing; any other button dismisses.
 */
package com.taobao.selvodor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.ConfigDialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick between min and max of the given items. A tick beyond max is refused (and
 * the listener may refuse any count); save hands the ticked items to the save listener, which
 * decides whether to keep them. The items themselves are changed as they are ticked.
 */
public class JKConfigDialog extends Dialog implements View.OnClickListener {

    public interface OnSaveListener {
        void onSave(List<ConfigDialogItem> configList);
    }

    public interface OnSelectedCountChangeListener {
        /**
         * Asked with the count that a tick or untick would give; returning false undoes that
         * change.
         */
        boolean onSelectedCountChange(int selectedCount);
    }

    private OnSaveListener mSaveListener;
    private OnSelectedCountChangeListener mCountListener;
    private final TextView mTip;
    private final LinearLayout mItemsView;
    private String mTipBelow;
    private String mTipInRange;
    private String mTipAbove;
    private int mMin;
    /**
     * If setMinAndMax is never called the range is 0 to Integer.MAX_VALUE, so no tick is refused
     * for its count and the above tip never shows.
     */
    private int mMax = Integer.MAX_VALUE;
    /**
     * The caller's own list, so ticks change its items in place, and checkedItems reads from it.
     */
    private List<ConfigDialogItem> mItems = new ArrayList<ConfigDialogItem>();

    public JKConfigDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.selvodor_fd_relatives_config_dialog);
        mTip = (TextView) findViewById(R.id.config_tip);
        mItemsView = (LinearLayout) findViewById(R.id.config_items);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        mSaveListener = listener;
    }

    public void setOnSelectedCountChangeListener(OnSelectedCountChangeListener listener) {
        mCountListener = listener;
    }

    /** The tip shown while fewer than min, between min and max, and more than max are ticked. */
    public void setTips(String below, String inRange, String above) {
        mTipBelow = below;
        mTipInRange = inRange;
        mTipAbove = above;
    }

    public void setMinAndMax(int min, int max) {
        mMin = min;
        mMax = max;
    }

    public void update(List<ConfigDialogItem> items) {
        mItems = items;
        // Rebuilds every box, so calling update again drops the old boxes together with their
        // listeners.
        mItemsView.removeAllViews();
        for (final ConfigDialogItem item : items) {
            CheckBox box = new CheckBox(getContext());
            box.setText(item.getItemName());
            box.setTextColor(getContext().getResources().getColor(R.color.selvodor_fd_relatives_text));
            box.setChecked(item.isItemChecked());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // The item is not updated yet at this point, so the new count is the current
                    // checked count plus or minus one. With 3 ticked and a max of 3, ticking a
                    // fourth gives 4 and is refused.
                    int count = checkedItems().size() + (checked ? 1 : -1);
                    if ((checked && count > mMax) || (mCountListener != null && !mCountListener.onSelectedCountChange(count))) {
                        // The listener is detached while the box is flipped back, so the undo does
                        // not re-enter this method and count again. It is reattached afterwards.
                        button.setOnCheckedChangeListener(null);
                        button.setChecked(!checked);
                        button.setOnCheckedChangeListener(this);
                        // The tip follows the refused count, for example the above tip for 4 of a
                        // max of 3, while the item itself stays unchanged.
                        showTip(count);
                        return;
                    }
                    item.setItemChecked(checked);
                    showTip(count);
                }
            });
            mItemsView.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showTip(checkedItems().size());
    }

    private void showTip(int count) {
        // Below min is checked first, then above max, otherwise the in-range tip. With min 2 and
        // max 4, counts 1, 3 and 5 pick below, in range and above.
        mTip.setText(count < mMin ? mTipBelow : count > mMax ? mTipAbove : mTipInRange);
    }

    private List<ConfigDialogItem> checkedItems() {
        List<ConfigDialogItem> checked = new ArrayList<ConfigDialogItem>();
        for (ConfigDialogItem item : mItems) {
            if (item.isItemChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Save does not dismiss; the save listener decides. Any other click, which here means
        // cancel, dismisses.
        if (v.getId() == R.id.save_button) {
            if (mSaveListener != null) {
                mSaveListener.onSave(checkedItems());
            }
        } else {
            dismiss();
        }
    }
}
