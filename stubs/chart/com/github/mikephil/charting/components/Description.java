package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library (not served by the registries): the chart's description text,
 * which the app turns off by passing null.
 */
public class Description {
}
