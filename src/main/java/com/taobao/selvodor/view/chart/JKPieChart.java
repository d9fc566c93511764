/*
 * Draws a pie in the left half of the view and a legend in the right half. The slices and a
 * maximum are set together by setChartItemsListAndMaxValue. Each slice's angle is sweepOf(count),
 * so the pie closes only when the counts add up to that maximum. The legend prints each item's own
 * percentage field rather than computing it from the count.
 */
package com.taobao.selvodor.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A pie of counts: each slice's angle is its count out of the maximum, with its label in a legend. */
public class JKPieChart extends View {
    private final Paint mSlice = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PieChartItem> mItems = new ArrayList<PieChartItem>();
    private int mMax;

    public JKPieChart(Context context) {
        this(context, null);
    }

    public JKPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText.setColor(Color.parseColor("#333333"));
        mText.setTextSize(13 * getResources().getDisplayMetrics().density);
    }

    public void setChartItemsListAndMaxValue(List<PieChartItem> items, int max) {
        mItems = items == null ? new ArrayList<PieChartItem>() : new ArrayList<PieChartItem>(items);
        mMax = max;
        invalidate();
    }

    public List<PieChartItem> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    /** The sweep in degrees of a slice with this count. */
    public float sweepOf(int count) {
        // Example: a count of 3 out of 12 gives 90 degrees; a zero or negative maximum gives 0 for
        // every slice.
        return mMax <= 0 ? 0 : 360f * count / mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pie's side is 85% of the smaller of half the width and the height, and its centre
        // sits at a quarter of the width.
        float size = Math.min(getWidth() / 2f, getHeight()) * 0.85f;
        float top = (getHeight() - size) / 2, left = getWidth() / 4f - size / 2;
        RectF oval = new RectF(left, top, left + size, top + size);
        // Slices start at the top (-90 degrees) and follow on clockwise, each one beginning where
        // the last ended.
        float start = -90;
        // Legend lines are 1.8 text sizes apart, and the whole block is centred vertically on the
        // view.
        float line = mText.getTextSize() * 1.8f, y = getHeight() / 2f - line * (mItems.size() - 1) / 2;
        for (PieChartItem item : mItems) {
            mSlice.setColor(item.color);
            float sweep = sweepOf(item.count);
            canvas.drawArc(oval, start, sweep, true, mSlice);
            start += sweep;
            canvas.drawCircle(getWidth() / 2f + mText.getTextSize(), y - mText.getTextSize() / 3, mText.getTextSize() / 2, mSlice);
            canvas.drawText(item.label + "  " + item.percentage + "%", getWidth() / 2f + mText.getTextSize() * 2, y, mText);
            y += line;
        }
    }
}
