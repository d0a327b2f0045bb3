/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * A value axis, its labels always drawn inside the chart. The chart computes its range before each
 * draw and stores it in mAxisMinimum and mAxisMaximum, which formatters may read.
 */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { INSIDE_CHART }

    public float mAxisMinimum;
    public float mAxisMaximum;

    private YAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean startAtZero = true;

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setValueFormatter(YAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /**
     * Sets mAxisMinimum and mAxisMaximum from the data's range.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = startAtZero ? Math.min(0f, dataMin) : dataMin;
        float max = dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /**
     * labelCount values, evenly spaced from the minimum to the maximum. This stand-in always
     * places the labels as if force were given.
     */
    public float[] getLabelValues() {
        int count = Math.max(labelCount, 2);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = i == count - 1 ? mAxisMaximum : mAxisMinimum + (mAxisMaximum - mAxisMinimum) * i / (count - 1);
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
