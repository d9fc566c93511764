/*
 * Stacks a text view and a clickable toggle label. setText fills the text and restores this row's
 * state from the caller's array. Each click flips that state in the array and then redraws. A row
 * with no entry counts as collapsed, and setText must run before any click because onClick reads
 * the array it stores.
 */
package com.taobao.selvodor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown in its first lines until "展开" opens it ("收起" closes it again). In a list, the
 * open state of each row is kept in the caller's SparseBooleanArray by position.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;

    private final TextView mText;
    private final TextView mToggle;
    /**
     * Shared with the caller and written on each click, so a recycled row shows the state kept for
     * its position.
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setTextColor(0xFF333333);
        addView(mText);
        mToggle = new TextView(context);
        mToggle.setTextColor(0xFF00B4A4);
        mToggle.setOnClickListener(this);
        addView(mToggle);
    }

    public void setText(String text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mText.setText(text);
        show(collapsedStatus.get(position, true));
    }

    private void show(boolean collapsed) {
        mText.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(collapsed ? "展开" : "收起");
        // The toggle shows only for text over 60 characters or with more than 3 newline-separated
        // lines; split with -1 keeps trailing empty parts, so "a\nb\nc\n" counts as 4 lines.
        mToggle.setVisibility(mText.getText().length() > 60
                || mText.getText().toString().split("\n", -1).length > COLLAPSED_LINES ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        boolean collapsed = !mCollapsedStatus.get(mPosition, true);
        mCollapsedStatus.put(mPosition, collapsed);
        show(collapsed);
    }
}
