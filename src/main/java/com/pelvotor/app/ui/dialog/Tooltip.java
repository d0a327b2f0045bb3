package com.pelvotor.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Class that allows a tooltip overlay to be placed over top of an {@link android.app.Activity}
 */
public class Tooltip extends PopupWindow {
    private Activity activity;
    private View targetView;

    /**
     * Passing 0 skips inflation, so inflateTooltip must be called before the tooltip is shown.
     */
    public Tooltip(Activity activity, @LayoutRes int layoutRes) {
        super(activity);
        this.activity = activity;

        if (layoutRes != 0) {
            this.inflateTooltip(layoutRes);
        }

        // Full width; height follows the inflated content.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Inflates and returns the given layout resource as the contentView.
     */
    public View inflateTooltip(@LayoutRes int res) {
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params on the layout's root are ignored and the
        // popup size set in the constructor applies.
        View contentView = inflater.inflate(res, null);

        // Content and popup never take focus, so the activity underneath keeps its input focus.
        contentView.setClickable(false);
        contentView.setFocusable(false);
        this.setFocusable(false);
        this.setContentView(contentView);
        this.setBackgroundDrawable(null);

        // Return the contentView so it can be bound by ButterKnife from the sub-class
        return contentView;
    }

    public void setTarget(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return this.targetView;
    }

    /**
     * Does nothing until setTarget has given a non-null view.
     */
    public void show() {
        if (this.targetView != null) {
            this.showWithTarget(this.targetView);
        }
    }

    /**
     * Convenience method to call {@link #showWithTarget(android.view.View, boolean)} with showOnTop as 'false'
     */
    public void showWithTarget(final View target) {
        this.showWithTarget(target, false);
    }

    /**
     * Convenience method to call {@link #showWithTarget(android.view.View, boolean, android.graphics.Point)} with no translation to the origin of the view.
     */
    public void showWithTarget(final View target, boolean showOnTop) {
        this.showWithTarget(target, showOnTop, new Point(0, 0));
    }

    /**
     * @param showOnTop If true, the tooltip will be aligned with the bottom of the target view. Otherwise it will be aligned with the top.
     * @param translate An adjustment to the origin of the view.
     */
    public void showWithTarget(final View target, final boolean showOnTop, final Point translate) {
        // Posted so it runs after the target is laid out; getGlobalVisibleRect has no useful
        // coordinates before layout.
        target.post(new Runnable() {
            @Override
            public void run() {
                int gravity = showOnTop ? Gravity.BOTTOM : Gravity.NO_GRAVITY;

                /* Make the tooltip be positioned below the target element */
                Rect clip = new Rect();
                target.getGlobalVisibleRect(clip);

                // Only clip.top reaches showAtLocation, so the x offset is always 0 and
                // translate.x has no effect.
                if (showOnTop) {
                    // With Gravity.BOTTOM the y offset counts from the bottom edge, so the
                    // target's position is dropped and only translate.y applies.
                    clip.top = translate.y; // DO NOT CHANGE!
                } else {
                    clip.offset(translate.x, translate.y);
                }

                showAtLocation(target, gravity, 0, clip.top);
            }
        });
    }
}
