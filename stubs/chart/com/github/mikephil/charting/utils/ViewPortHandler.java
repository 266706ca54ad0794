package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library (not served by the registries): the chart's drawing area, handed
 * to value formatters. The stand-in keeps no state in it.
 */
public class ViewPortHandler {
}
