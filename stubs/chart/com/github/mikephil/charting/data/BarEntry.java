package com.github.mikephil.charting.data;

/**
 * Stand-in for the chart library (not served by the registries): one bar's value; grouping moves
 * its x to the bar's centre.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
