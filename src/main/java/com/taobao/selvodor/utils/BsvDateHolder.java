/*
 * Holds one public TextView field for a date label.
 */
package com.taobao.selvodor.utils;

import android.widget.TextView;

public class BsvDateHolder {
	public TextView date;
}
