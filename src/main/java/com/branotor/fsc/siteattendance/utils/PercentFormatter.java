/*
 * Formats chart values and axis labels for MPAndroidChart by appending " %" to the number as
 * given, without scaling, so 0.5 shows as "0.5 %". Both interface methods share one DecimalFormat.
 */
package com.branotor.fsc.siteattendance.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    protected DecimalFormat mFormat;

    public PercentFormatter() {
        // Groups thousands and keeps one decimal digit: 12.34f becomes "12.3 %".
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    public PercentFormatter(DecimalFormat format) {
        this.mFormat = format;
    }

    // IValueFormatter
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " %";
    }

    // IAxisValueFormatter
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " %";
    }

    /**
     * Fixed at 1 to match the default pattern; it does not read mFormat, so a format passed to the
     * other constructor is not reflected here.
     */
    public int getDecimalDigits() {
        return 1;
    }
}
