/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart component has: its text colour and size.
 */
public abstract class ComponentBase {
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    /**
     * HistoryGraphView switches off only the legend and the right axis, which this stand-in never
     * draws, so this changes nothing.
     */
    public void setEnabled(boolean enabled) {
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * In dp.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
