/*
 * Plots a list of readings as a polyline, with a dot and a value label at each point, over two
 * horizontal guides at LOW and HIGH. showData and showExample replace the point list and redraw.
 * showExample also sets mExample, which greys the line and every dot instead of colouring dots by
 * status through colorOf. The vertical scale runs from 0 at the bottom to a top that each draw
 * recomputes from the current items.
 */
package com.taobao.selvodor.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A line chart of blood-sugar values, left to right in the list's order, with a value label on
 * each point and the point coloured by status. Horizontal guides mark 4.4 and 7.0 mmol/L.
 */
public class JKCurveChart extends View {
    private static final float LOW = 4.4f, HIGH = 7.0f;
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LineChartItem> mItems = new ArrayList<LineChartItem>();
    /**
     * True while the sample points from showExample are shown; showData clears it.
     */
    private boolean mExample;

    public JKCurveChart(Context context) {
        this(context, null);
    }

    public JKCurveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mLine.setColor(Color.parseColor("#00b4a4"));
        mLine.setStrokeWidth(2 * d);
        mLine.setStyle(Paint.Style.STROKE);
        mGuide.setColor(Color.parseColor("#dddddd"));
        mGuide.setStrokeWidth(d);
        mText.setColor(Color.parseColor("#666666"));
        mText.setTextSize(11 * d);
        mText.setTextAlign(Paint.Align.CENTER);
    }

    public void showData(List<LineChartItem> items) {
        // Copies the caller's list, so later changes to it don't reach the chart; null becomes an
        // empty chart.
        mItems = items == null ? new ArrayList<LineChartItem>() : new ArrayList<LineChartItem>(items);
        mExample = false;
        invalidate();
    }

    /** Sample data in grey, for a member with no readings yet. */
    public void showExample() {
        mItems = new ArrayList<LineChartItem>(Arrays.asList(new LineChartItem(5.6f, null), new LineChartItem(8.2f, null),
                new LineChartItem(6.1f, null), new LineChartItem(9.4f, null), new LineChartItem(5.2f, null)));
        mExample = true;
        invalidate();
    }

    public List<LineChartItem> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    /**
     * Each of the three known status strings gets its own colour; null or any other string gets
     * the fallback colour.
     */
    static int colorOf(String status) {
        if ("偏高".equals(status)) {
            return Color.parseColor("#eb4f4e");
        } else if ("偏低".equals(status)) {
            return Color.parseColor("#ffaf5f");
        } else if ("正常".equals(status)) {
            return Color.parseColor("#1cbfa6");
        }
        return Color.parseColor("#bbbbbb");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = mText.getTextSize() * 2, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        // The top of the scale is at least HIGH + 3 = 10 and at least one above the largest value:
        // the sample data peaks at 9.4, so its top is 10.4.
        float max = HIGH + 3;
        for (LineChartItem item : mItems) {
            max = Math.max(max, item.value + 1);
        }
        for (float guide : new float[]{LOW, HIGH}) {
            // Guides are drawn before the empty check, so a chart with no items still shows both
            // thresholds.
            float y = pad + h - guide / max * h;
            canvas.drawLine(pad, y, pad + w, y, mGuide);
        }
        int n = mItems.size();
        if (n == 0) {
            return;
        }
        // mLine is kept between draws, so its colour is set again on every draw to follow the
        // current mode.
        mLine.setColor(mExample ? Color.parseColor("#cccccc") : Color.parseColor("#00b4a4"));
        Path path = new Path();
        float[] xs = new float[n], ys = new float[n];
        for (int i = 0; i < n; i++) {
            // A single point is centred; otherwise points are spread evenly from pad to pad + w,
            // so 5 points on w = 400 sit 100 px apart.
            xs[i] = pad + (n == 1 ? w / 2 : w * i / (n - 1));
            ys[i] = pad + h - mItems.get(i).value / max * h;
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        canvas.drawPath(path, mLine);
        float r = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < n; i++) {
            mPoint.setColor(mExample ? Color.parseColor("#cccccc") : colorOf(mItems.get(i).status));
            canvas.drawCircle(xs[i], ys[i], r, mPoint);
            canvas.drawText(String.valueOf(mItems.get(i).value), xs[i], ys[i] - r * 2, mText);
        }
    }
}
