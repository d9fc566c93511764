/*
 * Inflates one tab per adapter page into an equal-weight strip that fills the scroll view's width,
 * and recolours the tabs whenever the pager selects a page. Set setCustomTabView and the colours
 * before setViewPager, which inflates with that layout, finds titles by that id and applies the
 * colours at once. The pager must already have its adapter. Calling setViewPager again clears the
 * tabs and moves the listener from the old pager to the new one.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager: one tab per page, titled by the adapter's page titles. Tapping a
 * tab shows its page; the tab of the shown page has the selected colour, the others the normal one.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Both ids start at 0 and are used as given. They must name a tab layout and a TextView inside
     * it.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mSelectedColor;
    private int mNormalColor;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the first colour is used, so at least one must be passed; it becomes the divider
     * between tabs.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.setDividerDrawable(new ColorDrawable(colors[0]));
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setSelectedAndNormalColors(int selectedColor, int normalColor) {
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        if (mViewPager != null && mPageChangeListener != null) {
            // Without this step, the old pager would keep recolouring these tabs on its page
            // changes.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = inflater.inflate(mTabViewLayoutId, mTabStrip, false);
            ((TextView) tab.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so after a later setViewPager the tap goes to the newest
                    // pager. position is the adapter index at the time the tabs were built.
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Colours the tabs at once for the current page, since onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView title = (TextView) mTabStrip.getChildAt(i).findViewById(mTabViewTextViewId);
            title.setTextColor(i == position ? mSelectedColor : mNormalColor);
            // The selected state also lets a state-list background in the tab layout mark the
            // current tab.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
