package com.taobao.selvodor.view.chart;

/** One point of a JKCurveChart: a value and its status ("偏高", "正常", "偏低", or none). */
public class LineChartItem {
    public final float value;
    public final String status;

    public LineChartItem(float value, String status) {
        this.value = value;
        this.status = status;
    }
}
