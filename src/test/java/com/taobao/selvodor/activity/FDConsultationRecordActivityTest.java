/*
 * Checks the consultation record screen. It must open on the tab index given in the PAGE_TAB_INDEX
 * extra. Its two pages load browser fragments whose start URLs come from the settings under the
 * question history and follow-visit keys. Its tab strip must title the tabs, colour the selected
 * one and follow a tap. Uses the order module's R, not fd.R.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.utils.JKOrangeUrlUtil;
import com.taobao.selvodor.view.SlidingTabLayout;
import com.taobao.selvodor.webview.BrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FDConsultationRecordActivityTest {

    @Test
    public void showsTheTwoRecordPagesFromTheSettingsOnTheAskedTab() {
        // Index 1 is the second tab, so the pager and the green title both start there.
        Intent intent = new Intent().putExtra("PAGE_TAB_INDEX", 1);
        FDConsultationRecordActivity activity = Robolectric.buildActivity(FDConsultationRecordActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.selvodor_viewpager);
        assertEquals(1, pager.getCurrentItem());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        JKOrangeUrlUtil settings = JKOrangeUrlUtil.getInstance();
        // Each page's start URL is the configured one with ?disableSetTitle=true appended. This
        // expectation assumes the configured URL has no query of its own.
        assertEquals(settings.getUrl("selvodor_question_history") + "?disableSetTitle=true",
                adapter.getItem(0).getArguments().getString(BrowserFragment.BROWSER_INIT_URL));
        assertEquals(settings.getUrl("selvodor_profile_follow_visit") + "?disableSetTitle=true",
                adapter.getItem(1).getArguments().getString(BrowserFragment.BROWSER_INIT_URL));

        SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.selvodor_sliding_tabs);
        // The tab layout's first child holds one view per tab, each carrying a ddt_tab_title text.
        TextView first = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).findViewById(R.id.ddt_tab_title);
        TextView second = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).findViewById(R.id.ddt_tab_title);
        assertEquals("问诊记录", first.getText().toString());
        assertEquals("随访记录", second.getText().toString());
        int selected = activity.getResources().getColor(R.color.selvodor_ui_color_green_00b4a4);
        assertEquals(selected, second.getCurrentTextColor());
        ((View) first.getParent()).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, first.getCurrentTextColor());
    }
}
