package com.pelvotor.app.ui.animation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelvotor.app.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance, so the colour recorded by prepareForTransition carries over from one screen
 * to the next.
 */
@Singleton
public class TransitionManager {
    private static final int TRANSITION_TIME = 500;

    /**
     * Exact ARGB values that getBackgroundThemeColor matches against; the
     * background_light/mid/dark resources must resolve to these or a screen's colour reads back as
     * DEFAULT.
     */
    private static final int COLOR_INT_WHITE = 0xFFFFFFFF;
    private static final int COLOR_INT_GREY = 0xFF414141;
    private static final int COLOR_INT_BLACK = 0xFF000000;

    private Context context;

    /**
     * Keep a local record of the previous root view's background color so we know how to transition to the new root view's desired color.
     */
    private ThemeColor previousColor = ThemeColor.DEFAULT;

    public enum ThemeColor {
        WHITE, GREY, BLACK, DEFAULT
    }

    @Inject
    public TransitionManager(Context context) {
        this.context = context;
    }

    /**
     * Transition all the given views to the target ThemeColor, using the previousColor to smoothly "cross-fade" the colors.
     *
     * @param targetColor The final ThemeColor that the views should be.
     * @param views       The views to be transitioned.
     */
    public void transitionViews(ThemeColor targetColor, View... views) {
        // Each view gets its own new drawable. previousColor is not changed here, so
        // prepareForTransition must run first for the fade to start from the current colour.
        for (View view : views) {
            // Update the background of the view with the transition Drawable
            view.setBackground(createTransitionDrawableForThemeTransition(previousColor, targetColor));

            // Fetch the newly-updated view's transition Drawable and execute the transition
            ((TransitionDrawable) view.getBackground()).startTransition(TRANSITION_TIME);
        }
    }

    /**
     * Builds a new {@link android.graphics.drawable.TransitionDrawable} given the View's ThemeColor before the transition and ThemeColor after the transition.
     *
     * @param previousColor The ThemeColor of the view's background before the transition.
     * @param targetColor   The ThemeColor of the view's final background color when the transition completes.
     * @return A new Drawable that will transition the view's background color from the previousColor to the targetColor.
     */
    private TransitionDrawable createTransitionDrawableForThemeTransition(ThemeColor previousColor, ThemeColor targetColor) {
        Drawable oldDrawable, newDrawable;

        oldDrawable = new ColorDrawable(getColorForThemeColor(previousColor));
        newDrawable = new ColorDrawable(getColorForThemeColor(targetColor));

        // Layer 0 is the old colour and layer 1 the new one; getBackgroundThemeColor reads layer 1
        // as the view's current colour.
        return new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
    }

    @ColorInt
    private int getColorForThemeColor(ThemeColor color) {
        switch (color) {
            case WHITE:
                return ContextCompat.getColor(this.context, R.color.background_light);
            case GREY:
                return ContextCompat.getColor(this.context, R.color.background_mid);
            case BLACK:
                return ContextCompat.getColor(this.context, R.color.background_dark);
            case DEFAULT:
                // 0 is fully transparent, so DEFAULT fades from or to transparent.
                return 0;
            default:
                throw new RuntimeException("Please specify a valid ThemeColor.");
        }
    }

    /**
     * Updates the member variable previousColor to the given rootView's background ThemeColor.
     *
     * @param rootView The fragment's root view before transitioning.
     */
    public void prepareForTransition(View rootView) {
        // A null root view keeps the last recorded colour.
        if (rootView != null) {
            this.previousColor = getBackgroundThemeColor(rootView.getBackground());
        }
    }

    /**
     * Only a ColorDrawable, or a TransitionDrawable whose layer 1 is a ColorDrawable like the ones
     * built here, is recognised; any other background counts as 0 and gives DEFAULT.
     */
    private ThemeColor getBackgroundThemeColor(Drawable background) {
        int backgroundColor = 0;

        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        } else if (background instanceof TransitionDrawable) {
            backgroundColor = ((ColorDrawable) ((TransitionDrawable) background).getDrawable(1)).getColor();
        }

        // Needs an exact ARGB match, so any other colour or alpha gives DEFAULT.
        switch (backgroundColor) {
            case COLOR_INT_WHITE:
                return ThemeColor.WHITE;
            case COLOR_INT_GREY:
                return ThemeColor.GREY;
            case COLOR_INT_BLACK:
                return ThemeColor.BLACK;
            default:
                return ThemeColor.DEFAULT;
        }

    }
}
