/*
 * Robolectric test of the diabetes knowledge list: paging, refresh, per-row picture visibility and
 * opening an article. Counts leave out header and footer rows, since the pull-to-refresh list adds
 * its own, and articles are read through the list adapter.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.DiabetesKnowledgeOutData;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.webview.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DiabetesKnowledgeActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void pagesThroughTheArticlesAndOpensOne() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesKnowledgeActivity.class)
                .putExtra("bundle_memberUserId", "1001");
        DiabetesKnowledgeActivity a = Robolectric.buildActivity(DiabetesKnowledgeActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = ((TMPullToRefreshListView) a.findViewById(R.id.more_knowledge_list)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        // The first page holds 20 articles.
        assertEquals(20, list.getCount() - first - list.getFooterViewsCount());

        // Loading more appends 5 articles, so the second page is shorter than the first; the 25th
        // article, at first + 24, is the last.
        a.onLoadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(25, list.getCount() - first - list.getFooterViewsCount());
        DiabetesKnowledgeOutData last = (DiabetesKnowledgeOutData) list.getItemAtPosition(first + 24);
        assertEquals("家人如何帮助控糖", last.title);

        View row = list.getAdapter().getView(first, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.diabetes_knowledge_pic_iv).getVisibility());
        // The first row's view is passed back as convertView for the second, so a recycled view
        // must hide the picture again.
        row = list.getAdapter().getView(first + 1, row, list);
        assertEquals("an article without picture shows none", View.GONE,
                row.findViewById(R.id.diabetes_knowledge_pic_iv).getVisibility());

        // A refresh replaces the 25 rows with the first page of 20 rather than adding to them.
        a.onRefresh(null);
        ShadowLooper.idleMainLooper();
        assertEquals("a refresh starts again at page 1", 20, list.getCount() - first - list.getFooterViewsCount());

        // A pull header row, as the served pull-to-refresh list puts above the rows.
        list.addHeaderView(new View(a));
        // Header count + 2 is the third article, with the extra header counted.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        // The browser gets the article's URL and title under keys named by string resources, and
        // fouceWebView set to true.
        assertEquals("https://health.example.com/wiki/article?id=103",
                started.getStringExtra(a.getString(R.string.browser_init_url)));
        assertEquals("糖尿病饮食的基本原则", started.getStringExtra(a.getString(R.string.recommend_extra_title)));
        assertTrue(started.getBooleanExtra("fouceWebView", false));
    }
}
