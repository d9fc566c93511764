/*
 * Builds a horizontal card header in code: a title that takes up the spare width and an icon-font
 * button pinned at the right, whose taps go to one optional listener. Setters change the title
 * text, the background, the button's glyph, colour and gravity, and whether the button shows.
 * Until told otherwise, the button is visible with a grey "›" glyph.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.view.iconfont.IconFont;

/** The title bar of a card: a title on the left and an optional icon button on the right. */
public class JKCardTitleView extends LinearLayout {

    /**
     * Receives taps on the right button. At most one listener is held, and setting a new one
     * replaces the old.
     */
    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }

    private final TextView mTitle;
    private final IconFont mRightButton;
    private OnRightButtonClickListener mListener;

    public JKCardTitleView(Context context) {
        this(context, null);
    }

    public JKCardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#e6f7f6"));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the width the button leaves over, so the
        // button stays at the right edge however long the title is.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightButton = new IconFont(context);
        mRightButton.setText("›");
        mRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mRightButton.setTextColor(Color.parseColor("#999999"));
        mRightButton.setPadding(pad, 0, 0, 0);
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored before a listener is set, or after it is set to null.
                if (mListener != null) {
                    mListener.onRightButtonClick();
                }
            }
        });
        addView(mRightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /** The card shows its title on the card's own background. */
    public void hidTitleBg() {
        // Only swaps the tinted background for white; nothing in this class brings the tint back.
        setBackgroundColor(Color.WHITE);
    }

    public void showRightButton(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button frees its width for the title.
        mRightButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightButton(String iconText, int color, int gravity) {
        mRightButton.setText(iconText);
        mRightButton.setTextColor(color);
        mRightButton.setGravity(gravity);
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        mListener = listener;
    }
}
