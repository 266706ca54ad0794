package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library (not served by the registries): the x axis, labelled below the
 * bars, at the middle of each step when the labels are centred.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private boolean mCenterAxisLabels;

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    /** Labels are drawn level and below the bars here. */
    public void setLabelRotationAngle(float angle) {
    }

    public void setPosition(XAxisPosition position) {
    }
}
