/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 */
package com.github.mikephil.charting.components;

/**
 * What both axes have. HistoryGraphView switches grid and axis lines off, and this stand-in draws
 * none, so these two change nothing.
 */
public abstract class AxisBase extends ComponentBase {
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }
}
