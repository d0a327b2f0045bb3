package com.pelvotor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator shown while a screen waits for the API. Screens show and hide it through
 * its visibility.
 */
public class LoaderView extends ProgressBar {

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
