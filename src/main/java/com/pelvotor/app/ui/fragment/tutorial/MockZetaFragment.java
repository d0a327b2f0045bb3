package com.pelvotor.app.ui.fragment.tutorial;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.dialog.Tooltip;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.dialog.TutorialTooltip;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment;
import com.pelvotor.app.ui.view.VentureSliderView;

import javax.inject.Inject;

/**
 * Used during the tutorial process to mock the {@link com.pelvotor.app.ui.fragment.question.VentureZetaFragment} screen
 * and guide the user through the {@link VentureSliderView} with tooltips.
 */
public class MockZetaFragment extends VentureZetaFragment implements VentureSliderView.OnSliderUpdateListener {

    /**
     * Set by the injection in onCreateView, after super.onCreateView has run.
     */
    @Inject
    TooltipManager tooltipManager;

    /**
     * Bound by this type's binder, which binds the superclass views first.
     */
    @Bind(R.id.submit_button)
    Button submitButton;

    /**
     * Non-null only until the first slider update, so it marks whether step 3 is still showing.
     */
    private TutorialTooltip sliderTooltip;

    private TutorialChangeListener tutorialChangeListener;


    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection and binding both run after super.onCreateView, so they work on the inflated
        // view.
        getApplication().getComponent().inject(this);

        ButterKnife.bind(this, view);

        return view;
    }


    // ------------------------------------------------------------------------
    // TutorialChangeListener
    // ------------------------------------------------------------------------

    public void setTutorialChangeListener(TutorialChangeListener tutorialChangeListener) {
        this.tutorialChangeListener = tutorialChangeListener;
    }


    // ------------------------------------------------------------------------
    // VentureZetaFragment
    // ------------------------------------------------------------------------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ventureSliderView.setAvailableZeta(32000L);
        // This fragment replaces the slider's update listener, so slider moves drive the tutorial
        // steps.
        ventureSliderView.setOnSliderUpdateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on every resume, not only the first.
        setShouldAnimate(true);

        transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
    }

    /**
     * Disables the submit button and shows the tooltip pointing at the slider.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Submit stays disabled until the slider has been moved; showFinalTooltips enables it.
        submitButton.setEnabled(false);

        Resources resources = getResources();

        // getView is non-null here because onActivityCreated runs after onCreateView returned the
        // view.
        View sliderCircle = getView().findViewById(R.id.circle_view);
        // -140dp becomes -280px at density 2.0.
        int tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -140, resources.getDisplayMetrics());
        sliderTooltip = new TutorialTooltip(getActivity());
        sliderTooltip.setTitle("Step 3:");
        sliderTooltip.setBody("<b><font color='#ffffff'>SLIDE</font> TO <font color='#ffffff'>VENTURE ZETA</font></b><br/>BASED ON YOUR CONFIDENCE IN YOUR ESTIMATE OF THE POPULAR POSITION");
        sliderTooltip.showWithTarget(sliderCircle, false, new Point(0, tooltipOffset));
        sliderTooltip.showArrow(TutorialTooltip.Arrow.BOTTOM);
        tooltipManager.addTooltip(sliderTooltip);

        endTimeTextView.setText("CLOSE :: 3H 42M");
    }


    /**
     * Shows a fixed timer value instead of a countdown.
     */
    @Override
    protected void startTimer() {
        onTimerUpdate(59040000 / 2000);
    }


    /**
     * Triggered when the submit button is clicked.
     */
    @Override
    protected void onSubmitClick() {
        // Clears every tooltip, including those from showFinalTooltips, before reporting
        // completion. The listener must be set at this point.
        tooltipManager.clearTooltips();
        tutorialChangeListener.onZetaScreenComplete();
    }




    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    /**
     * The tooltips are left to onSubmitClick and TutorialFragment: this screen stays added after
     * the tutorial ends, so this runs only once a reopened tutorial has added its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear tutorial change listeners
        tutorialChangeListener = null;
    }


    /**
     * Triggered when the user enters a ZETA value into the slider view.
     */
    @Override
    public void onSliderUpdate() {
        // Only the first update acts, because sliderTooltip is nulled here. Later updates do
        // nothing.
        if (sliderTooltip != null) {
            sliderTooltip.dismiss();
            // Removing the tooltip from the manager keeps the later clearTooltips calls from
            // handling an already dismissed tooltip.
            tooltipManager.removeTooltip(sliderTooltip);
            sliderTooltip = null;

            showFinalTooltips();
        }
    }


    /**
     * Displays the final set of tooltips after the user has moved the slider.
     */
    private void showFinalTooltips() {
        // Adds four tooltips, all registered with the manager so onSubmitClick or TutorialFragment
        // clears them.
        Resources resources = getResources();

        // enable submit button
        submitButton.setEnabled(true);

        // display tooltip pointing at the submit button
        int tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -100, resources.getDisplayMetrics());
        TutorialTooltip tooltip = new TutorialTooltip(getActivity());
        tooltip.setTitle("Step 4:");
        tooltip.setBody("<b><font color='#ffffff'>EXECUTE</font> YOUR <font color='#ffffff'>VENTURE</font></b>");
        tooltip.showWithTarget(submitButton, false, new Point(0, tooltipOffset));
        tooltip.setBackgroundImage(getResources().getDrawable(R.drawable.tooltip_background_dark));
        tooltip.setArrowImage(getResources().getDrawable(R.drawable.tooltip_arrow_dark));
        tooltip.showArrow(TutorialTooltip.Arrow.BOTTOM);
        tooltipManager.addTooltip(tooltip);

        // display tooltip explaining ZETA screen
        tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
        Tooltip customTooltip = new Tooltip(getActivity(), R.layout.view_tooltip_custom_zeta);
        customTooltip.showWithTarget(ventureSliderView, false, new Point(0, tooltipOffset));
        tooltipManager.addTooltip(customTooltip);

        // display tooltip explaining sort spinner
        customTooltip = new Tooltip(getActivity(), R.layout.view_tooltip_custom_sort);
        // getCurrentFocus returns null when no view has focus, and that value is passed on as is.
        customTooltip.showWithTarget(getActivity().getCurrentFocus());
        tooltipManager.addTooltip(customTooltip);

        // display tooltip explaining navigation menu
        customTooltip = new Tooltip(getActivity(), R.layout.view_tooltip_custom_menu);
        customTooltip.showWithTarget(getActivity().getCurrentFocus());
        tooltipManager.addTooltip(customTooltip);
    }
}
