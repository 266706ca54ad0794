package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library (not served by the registries): a y axis; bars rise from its
 * minimum.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
}
