package com.taobao.selvodor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that shows all its rows at full height, so it can sit inside a ScrollView.
 */
public class JkListView extends ListView {

    public JkListView(Context context) {
        super(context);
    }

    public JkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
    }
}
