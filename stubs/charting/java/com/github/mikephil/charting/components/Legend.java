/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend; this stand-in keeps only whether it is enabled.
 */
public class Legend extends ComponentBase {
}
