/*
 * Draws a centred row of dots for the pages of a ViewPager and fills the dot of the selected page.
 * setViewPager registers the view as the pager's page-change listener. onPageSelected stores the
 * new position and redraws, and the other two callbacks only pass through. An outer listener set
 * with setOnPageChangeListener gets every callback after the indicator's own handling. For
 * CycleIconPagerAdapter adapters the dot count is getActualCount(), and the pager position is
 * reduced modulo that count.
 */
package com.taobao.selvodor.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** One dot per page of a ViewPager, the current page's dot filled; page changes are passed on. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Raw pager position from the last selection, not yet reduced to a dot index; getCurrentDot
     * does the modulo.
     */
    private int mCurrent;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFill.setColor(Color.parseColor("#00b4a4"));
        mEmpty.setColor(Color.parseColor("#cccccc"));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(this);
        // Reads the starting page so the right dot is filled before any page change arrives.
        mCurrent = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /** The number of dots: the adapter's actual page count. */
    public int getDotCount() {
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof CycleIconPagerAdapter ? ((CycleIconPagerAdapter) adapter).getActualCount() : adapter.getCount();
    }

    public int getCurrentDot() {
        // Example: 4 actual pages and pager position 9 give dot 1; with no pager or adapter the
        // count is 0 and dot 0 is returned.
        int n = getDotCount();
        return n == 0 ? 0 : mCurrent % n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getDotCount();
        if (n <= 1) {
            return;
        }
        // Radius is 3 dp, dots are 4 radii apart centre to centre, and the row is centred: at
        // density 2 with 3 dots on a 200 px view, r is 6, gap 24, and the dots sit at x 76, 100
        // and 124.
        float r = 3 * getResources().getDisplayMetrics().density, gap = r * 4;
        float x = getWidth() / 2f - gap * (n - 1) / 2, y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(x + i * gap, y, r, i == getCurrentDot() ? mFill : mEmpty);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
