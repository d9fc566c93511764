/*
 * Rebuilds its children on each showValues call as pairs of a large value and a small unit,
 * centred in one row.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The value area of a member's head: each value large, followed by its unit; "--" when there is none. */
public class SimpleHeadValueView extends LinearLayout {

    public SimpleHeadValueView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void showValues(String[] values, String[] units) {
        removeAllViews();
        // At least one pair is always built, so null or empty values show a single "--".
        int n = Math.max(1, values == null ? 0 : values.length);
        for (int i = 0; i < n; i++) {
            TextView value = new TextView(getContext());
            value.setTextColor(Color.WHITE);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44);
            value.setText(values == null || i >= values.length ? "--" : values[i]);
            addView(value);
            TextView unit = new TextView(getContext());
            unit.setTextColor(Color.WHITE);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Units are matched to values by index. Values {"120","80"} with units {"mmHg"} give
            // "120 mmHg", then "80" with no unit.
            unit.setText(units == null || i >= units.length ? "" : " " + units[i]);
            addView(unit);
        }
    }
}
