/*
 * Builds a horizontal row of a transparent one-line EditText, which takes the spare width, and a
 * "×" text. A text watcher keeps the × visible only while the field has text and is enabled.
 * setClickable turns editing on or off and updates the × the same way. The other setters pass
 * straight through to the field.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A one-line text field with a "×" that clears it, shown while there is text. */
public class DelEditView extends LinearLayout {
    private final EditText mEdit;
    private final TextView mDelete;

    public DelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEdit = new EditText(context);
        mEdit.setSingleLine(true);
        // A colour of 0 is fully transparent, so the field loses its default background.
        mEdit.setBackgroundColor(0);
        // Width 0 with weight 1 gives the field all the width the × does not use.
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDelete = new TextView(context);
        mDelete.setText("×");
        mDelete.setTextSize(18);
        mDelete.setTextColor(0xFF999999);
        // This padding is in pixels, not dp.
        mDelete.setPadding(16, 0, 16, 0);
        mDelete.setVisibility(GONE);
        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher below, which then hides the ×.
                mEdit.setText("");
            }
        });
        addView(mDelete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelete.setVisibility(s.length() > 0 && mEdit.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public void setHint(String hint) {
        mEdit.setHint(hint);
    }

    public void setMaxLength(int length) {
        // Replaces any earlier filters with this single length limit.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setInputType(int type) {
        mEdit.setInputType(type);
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    /** While not clickable the field cannot be edited. */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mEdit.setEnabled(clickable);
        // The watcher runs only when the text changes, so the × is also updated here when editing
        // is turned on or off.
        mDelete.setVisibility(clickable && mEdit.length() > 0 ? VISIBLE : GONE);
    }
}
