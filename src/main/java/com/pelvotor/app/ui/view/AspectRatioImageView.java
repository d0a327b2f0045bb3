/*
 * Sizes itself from its width: after the normal measure, the height is replaced by width ×
 * heightRatio, so a view 300 px wide at a ratio of 0.5 becomes 150 px tall.
 */
package com.pelvotor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its measured width times the height ratio.
 */
public class AspectRatioImageView extends ImageView {

    private float heightRatio = 1.0f;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(float heightRatio) {
        // Only a changed ratio calls requestLayout, so setting the same value again costs nothing.
        if (this.heightRatio != heightRatio) {
            this.heightRatio = heightRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The cast to int truncates, so 301 × 0.5 gives 150.
        setMeasuredDimension(width, (int) (width * heightRatio));
    }
}
