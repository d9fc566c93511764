/*
 * Stand-in for the outside UI library's TMExpandableListView (com.tmall.wireless.ui): the callers
 * use it as a plain ExpandableListView.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class TMExpandableListView extends ExpandableListView {

    public TMExpandableListView(Context context) {
        super(context);
    }

    public TMExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
