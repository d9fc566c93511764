/*
 * Robolectric test that the growth-knowledge list loads the articles for serverAge 40 and that
 * clicking a row opens its link, with list positions offset by the header rows.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.FdChildKnowledgeOutData;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class ChildGrowKnowledgeActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void listsTheArticlesForTheAgeAndARowOpensItsLink() {
        ChildGrowKnowledgeActivity activity = Robolectric.buildActivity(ChildGrowKnowledgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildGrowKnowledgeActivity.class)
                        .putExtra("serverAge", 40)).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = ((TMPullToRefreshListView) activity.findViewById(R.id.more_konwledge_list)).getRefreshableView();
        // A pull header row, as the served pull-to-refresh list puts above the rows.
        list.addHeaderView(new View(activity));
        // Positions below are offset by the header count, so the added header doesn't shift which
        // article is read.
        int first = list.getHeaderViewsCount();
        FdChildKnowledgeOutData second = (FdChildKnowledgeOutData) list.getItemAtPosition(first + 1);
        assertEquals("入园前的准备", second.getTitle());
        // Four articles: the adapter count less the header and footer rows.
        assertEquals(4, list.getAdapter().getCount() - first - list.getFooterViewsCount());

        list.performItemClick(null, first + 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The article's link URL is passed under the key named by the browser_init_url string
        // resource.
        assertEquals(second.getLinkUrl(), intent.getStringExtra(activity.getString(R.string.browser_init_url)));
    }
}
