/*
 * Draws a horizontal row of dot images, one per page, where the dot at currentPage uses the active
 * drawable and every other dot the inactive one. Spacing and both drawables can be set from layout
 * attributes, while pageLength starts at five and currentPage at zero. Each setter stores its
 * value and rebuilds all dots, so callers may set the length and the page in either order.
 */
package com.pelvotor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvotor.app.R;

public class CirclePageIndicator extends LinearLayout {

    private int activeResourceId = R.drawable.indicator_circle_active;
    private int inactiveResourceId = R.drawable.indicator_circle_inactive;

    private int spacing = 10;
    private int pageLength = 5;
    private int currentPage = 0;


    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, 0, 0);

        try {
            // Indexes 0, 1 and 2 are positions within the CirclePageIndicator styleable array, and
            // an attribute left out of the layout keeps the field's default.
            spacing = typedArray.getDimensionPixelSize(0, spacing);
            activeResourceId = typedArray.getResourceId(1, activeResourceId);
            inactiveResourceId = typedArray.getResourceId(2, inactiveResourceId);
        } finally {
            typedArray.recycle();
        }

        setOrientation(LinearLayout.HORIZONTAL);
        renderCircles();
    }


    public void setPageLength(int length) {
        pageLength = length;
        renderCircles();
    }


    public void setCurrentPage(int page) {
        currentPage = page;
        renderCircles();
    }


    /**
     * Rebuilds every dot from scratch. With pageLength 3 and currentPage 1 the row is inactive,
     * active, inactive, and the first two dots get spacing as a right margin so the row ends
     * flush. A currentPage outside 0 to pageLength - 1 leaves all dots inactive, and a length of
     * zero or less leaves the row empty.
     */
    private void renderCircles() {
        removeAllViews();

        for (int i = 0; i < pageLength; i++) {
            ImageView circle = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            if (i == currentPage) {
                circle.setImageDrawable(getResources().getDrawable(activeResourceId));
            } else {
                circle.setImageDrawable(getResources().getDrawable(inactiveResourceId));
            }
            if (i < pageLength - 1) {
                params.setMargins(0, 0, spacing, 0);
            }
            addView(circle, params);
        }
    }

}
