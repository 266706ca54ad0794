/*
 * Draws the data sets' labels, the bars with their values, and the x-axis labels directly in
 * onDraw, with none of the library's touch handling, zooming or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for the chart library's bar chart (not served by the registries): holds the data and
 * its axes, and draws plainly: the legend's labels at the top, every bar as a rectangle with its
 * value above it, and the x axis' labels below. No touch, zoom or animation.
 */
public class BarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getBarData() {
        return mData;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * These setters have empty bodies here, so there is no description text, pinch zoom, scaling,
     * bar shadow or grid background, whereas the library applies each setting.
     */
    public void setDescription(Description description) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank here, while the library draws its no-data text
        // instead.
        if (mData == null) {
            return;
        }
        float maxX = mXAxis.getAxisMaximum();
        float maxY = mAxisLeft.getAxisMaximum();
        float dataMaxX = 0f, dataMaxY = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                dataMaxX = Math.max(dataMaxX, set.getEntryForIndex(i).getX() + mData.getBarWidth());
                dataMaxY = Math.max(dataMaxY, set.getEntryForIndex(i).getY());
            }
        }
        maxX = Float.isNaN(maxX) ? dataMaxX : maxX;
        maxY = Float.isNaN(maxY) ? dataMaxY : maxY;
        float minX = mXAxis.getAxisMinimum(), minY = mAxisLeft.getAxisMinimum();
        if (maxX <= minX || maxY <= minY) {
            return;
        }
        float top = mLegend.getTextSize() * 2, bottom = getHeight() - mXAxis.getTextSize() * 2;
        float xScale = getWidth() / (maxX - minX), yScale = (bottom - top) / (maxY - minY);

        float legendX = 0f;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = mData.getDataSets().get(s);
            mPaint.setColor(set.getColor());
            mPaint.setTextSize(mLegend.getTextSize());
            canvas.drawText(set.getLabel(), legendX, mLegend.getTextSize(), mPaint);
            legendX += mPaint.measureText(set.getLabel()) + mLegend.getTextSize();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = (entry.getX() - mData.getBarWidth() / 2f - minX) * xScale;
                float barTop = bottom - (entry.getY() - minY) * yScale;
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, barTop, left + mData.getBarWidth() * xScale, bottom, mPaint);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                canvas.drawText(mData.getValueFormatter().getFormattedValue(entry.getY(), entry, s, null),
                        left, barTop - 2, mPaint);
            }
        }

        mPaint.setColor(0xFF000000);
        mPaint.setTextSize(mXAxis.getTextSize());
        float step = mXAxis.getGranularity();
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        for (float x = minX; x < maxX; x += step) {
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x + offset, mXAxis),
                    (x - minX) * xScale, getHeight() - mXAxis.getTextSize() / 2f, mPaint);
        }
    }
}
