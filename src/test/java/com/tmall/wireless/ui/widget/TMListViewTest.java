package com.tmall.wireless.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load-more paging every list screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class TMListViewTest {

    private int mLoads;

    private static void layoutAt(TMListView list, int position) {
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }

    @Test
    public void loadsMoreAtTheEndOnlyWhileMoreIsExpected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TMListView list = new TMListView(activity);
        String[] rows = new String[40];
        java.util.Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.disablePreLoadOnScroll(true);
        list.enableAutoLoadMore(activity, new TMListView.loadMoreListener() {
            @Override
            public void onLoadMore() {
                mLoads++;
            }
        });
        activity.setContentView(list);

        layoutAt(list, 39);
        assertEquals("nothing is asked for before a page says more is expected", 0, mLoads);

        layoutAt(list, 0);
        list.loadMoreOnSuccessWithMore();
        assertEquals("the top of the list asks for nothing", 0, mLoads);
        layoutAt(list, 39);
        assertEquals(1, mLoads);
        layoutAt(list, 39);
        assertEquals("no second request while one is loading", 1, mLoads);

        list.loadMoreOnFail();
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals("tapping the failed footer retries", 2, mLoads);

        list.loadMoreOnFinish(false);
        layoutAt(list, 0);
        layoutAt(list, 39);
        assertEquals("after the last page nothing more is asked for", 2, mLoads);
    }
}
