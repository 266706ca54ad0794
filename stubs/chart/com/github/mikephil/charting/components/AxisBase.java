package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

/**
 * Stand-in for the chart library (not served by the registries): an axis' range, label step and
 * label formatter. An unset maximum (NaN) is taken from the data.
 */
public class AxisBase {

    private boolean mEnabled = true;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = Float.NaN;
    private float mGranularity = 1f;
    private float mTextSize = 10f;
    private IAxisValueFormatter mValueFormatter = new LargeValueFormatter();

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Labels always step by the granularity here. */
    public void setGranularityEnabled(boolean enabled) {
    }

    /** No grid lines are drawn here. */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
