/*
 * Builds in code a vertical, centred header on a green background: a photo-and-name row, a frame
 * for a pluggable value view, white status and tip lines, and a row of two equal-width action
 * buttons that start hidden. Callers plug in a SimpleHeadValueView, set the units, then call
 * showValue. The units are read at that moment, and if no value view is set the values are
 * dropped. The buttons carry fixed ids and appear only when a show action method gives them text
 * and a listener.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

/**
 * The head of a member's measuring page: the member (photo and name), the latest value with its
 * status and tip, and an action button at each side (ids member_device_head_action_left/right).
 */
public class MemberDeviceHeadView extends LinearLayout {
    private final JKUrlImageView mPhoto;
    private final TextView mName;
    private final TextView mStatus;
    private final TextView mTip;
    private final FrameLayout mValueFrame;
    private final TextView mLeftButton;
    private final TextView mRightButton;
    private SimpleHeadValueView mValueView;
    /**
     * Kept until the next showValue and passed along with its values; null means no units are
     * shown.
     */
    private String[] mUnits;

    public MemberDeviceHeadView(Context context) {
        this(context, null);
    }

    public MemberDeviceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setBackgroundResource(R.drawable.fd_member_divice_head_bg_green);
        LinearLayout member = new LinearLayout(context);
        member.setGravity(Gravity.CENTER_VERTICAL);
        mPhoto = new JKUrlImageView(context);
        member.addView(mPhoto, new LayoutParams(dp(32), dp(32)));
        mName = text(16);
        mName.setPadding(dp(8), 0, 0, 0);
        member.addView(mName);
        addView(member);
        mValueFrame = new FrameLayout(context);
        addView(mValueFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStatus = text(16);
        addView(mStatus);
        mTip = text(13);
        addView(mTip);
        LinearLayout actions = new LinearLayout(context);
        mLeftButton = button(R.id.member_device_head_action_left);
        mRightButton = button(R.id.member_device_head_action_right);
        actions.addView(mLeftButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions.addView(mRightButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dip to pixels for the current screen, truncating the result; at a density of 2,
     * dp(12) gives 24.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView text(int sp) {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    /**
     * Each action button starts GONE. If only one side is shown, that button takes the whole row,
     * because weight is shared only among visible children.
     */
    private TextView button(int id) {
        TextView b = text(14);
        b.setId(id);
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, dp(10), 0, dp(4));
        b.setVisibility(GONE);
        return b;
    }

    public void setValueView(SimpleHeadValueView valueView) {
        // Replaces any earlier value view; the new one becomes the target of showValue.
        mValueFrame.removeAllViews();
        mValueView = valueView;
        mValueFrame.addView(valueView);
    }

    public void setValueUnit(String[] units) {
        mUnits = units;
    }

    public void showLeftActionButton(String title, String icon, View.OnClickListener listener) {
        showButton(mLeftButton, title, icon, listener);
    }

    public void showRightActionButton(String title, String icon, View.OnClickListener listener) {
        showButton(mRightButton, title, icon, listener);
    }

    private void showButton(TextView button, String title, String icon, View.OnClickListener listener) {
        // The icon text comes first, then a space and the title, all in one TextView.
        button.setText(icon + " " + title);
        button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
    }

    public void setLeftActionButtonColor(int color) {
        mLeftButton.setTextColor(color);
    }

    /** photo is a picture's address, or the name of one of the program's default photos. */
    public void showMember(String photo, String name) {
        // getIdentifier returns 0 when this package has no drawable of that name. So a name that
        // matches a drawable shows that resource, and anything else, including null, is passed on
        // as an image address.
        int res = photo == null ? 0 : getResources().getIdentifier(photo, "drawable", getContext().getPackageName());
        if (res != 0) {
            mPhoto.setImageResource(res);
        } else {
            mPhoto.setImageUrl(photo);
        }
        mName.setText(name);
    }

    public void showValue(String status, String tip, String[] values) {
        // A null status shows as empty text; the tip is set exactly as given.
        mStatus.setText(status == null ? "" : status);
        mTip.setText(tip);
        if (mValueView != null) {
            mValueView.showValues(values, mUnits);
        }
    }

    /**
     * Returns what showValue last set, or empty text before any call.
     */
    public String getStatusText() {
        return mStatus.getText().toString();
    }
}
