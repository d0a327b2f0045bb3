/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend, which this stand-in does not draw.
 */
public class Legend extends ComponentBase {
}
