package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

/**
 * The row of member avatars inside ImageHorizontalScrollView: the tabs side by side, with a bar
 * under the selected one that follows the pager as it scrolls.
 */
public class FiSlidingTabStrip extends LinearLayout {
    private static final int INDICATOR_DIPS = 3;

    private final Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;
    private int mSelectedPosition;
    private float mSelectionOffset;

    public FiSlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        mIndicatorPaint.setColor(0xFF00B4A4);
        setDisplayMatrics(getResources().getDisplayMetrics());
    }

    public void setDisplayMatrics(DisplayMetrics metrics) {
        mIndicatorHeight = (int) (INDICATOR_DIPS * metrics.density);
        invalidate();
    }

    /** The pager is at position, offset of the way to the next page. */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
            return;
        }
        android.view.View selected = getChildAt(mSelectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            android.view.View next = getChildAt(mSelectedPosition + 1);
            left += mSelectionOffset * (next.getLeft() - left);
            right += mSelectionOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
