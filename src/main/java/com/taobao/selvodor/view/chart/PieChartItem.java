package com.taobao.selvodor.view.chart;

/** One slice of a JKPieChart: its label, count, share in percent and colour. */
public class PieChartItem {
    public final String label;
    public final int count;
    public final double percentage;
    public final int color;

    public PieChartItem(String label, int count, double percentage, int color) {
        this.label = label;
        this.count = count;
        this.percentage = percentage;
        this.color = color;
    }
}
