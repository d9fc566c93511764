/*
 * Stand-in for a screen of the larger program that is not in this tree (adding or reading the
 * condition described for an order). It is named by class, so it exists, but it is not declared:
 * opening it reports that the page is not available.
 */
package com.taobao.selvodor.activity;

import android.app.Activity;

public class IllnessDescriptionActivity extends Activity {
}
