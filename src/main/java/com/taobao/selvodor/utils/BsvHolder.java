/*
 * Groups a value label, a date label and a divider view.
 */
package com.taobao.selvodor.utils;

import android.view.View;
import android.widget.TextView;

public class BsvHolder {
    public TextView value;
    public TextView date;
    public View divider;
}
