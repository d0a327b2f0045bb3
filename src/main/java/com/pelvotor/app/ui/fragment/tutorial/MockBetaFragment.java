package com.pelvotor.app.ui.fragment.tutorial;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.dialog.TutorialTooltip;
import com.pelvotor.app.ui.fragment.question.AnswerBetaFragment;

import javax.inject.Inject;

/**
 * Used during the tutorial process to mock the {@link com.pelvotor.app.ui.fragment.question.AnswerBetaFragment} screen
 * and show its tooltip.
 */
public class MockBetaFragment extends AnswerBetaFragment {

    /**
     * Set by the injection in onCreateView, after super.onCreateView has run.
     */
    @Inject
    TooltipManager tooltipManager;

    private TutorialChangeListener tutorialChangeListener;

    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // This injection also runs the supertype injector, so inherited fields are filled as well
        // as tooltipManager.
        getApplication().getComponent().inject(this);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setShouldAnimate(true);

        transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
    }


    // ------------------------------------------------------------------------
    // TutorialChangeListener
    // ------------------------------------------------------------------------

    public void setTutorialChangeListener(TutorialChangeListener tutorialChangeListener) {
        this.tutorialChangeListener = tutorialChangeListener;
    }


    // ------------------------------------------------------------------------
    // AnswerBetaFragment
    // ------------------------------------------------------------------------

    /**
     * Triggered when the user selects an answer from the list.
     */
    @Override
    protected void onAnswerClick(int position) {
        // tutorialChangeListener must be set before an answer is clicked. It is null otherwise,
        // and after onDestroy.
        tutorialChangeListener.onBetaScreenComplete();
    }


    /**
     * Shows a fixed timer value instead of a countdown.
     */
    @Override
    protected void startTimer() {
        // Integer division gives 29520, the same value on every call.
        onTimerUpdate(59040000 / 2000);
    }


    /**
     * Triggered when the back button is clicked.
     */
    @Override
    protected void onBackClick() {
        // NO-OP
    }


    /**
     * Triggered when the skip button is clicked.
     */
    @Override
    protected void onSkipClick() {
        // NO-OP
    }

    /**
     * The tooltip is set up here, once the activity and questionTextView exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Resources resources = getResources();

        // 120dp is converted to pixels for the screen density, giving 240px at density 2.0.
        int tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics());
        TutorialTooltip tooltip = new TutorialTooltip(getActivity());
        tooltip.setTitle("Step 2:");
        tooltip.setBody("<b>SELECT <font color='#ffffff'>THE POPULAR</font> POSITION</b><br/><br/>THIS IS YOUR ESTIMATE OF WHAT MOST USERS SELECTED AS THEIR PERSONAL POSITION");
        tooltip.showWithTarget(questionTextView, false, new Point(0, tooltipOffset));
        // The stroked background and arrow drawables replace the tooltip's default images.
        tooltip.setBackgroundImage(getResources().getDrawable(R.drawable.tooltip_background_stroked));
        tooltip.setArrowImage(getResources().getDrawable(R.drawable.tooltip_arrow_stroked));
        tooltip.showArrow(TutorialTooltip.Arrow.TOP_OVERLAP);
        // Registering the tooltip with the manager lets TutorialFragment remove it through
        // clearTooltips.
        tooltipManager.addTooltip(tooltip);

        // This is fixed text; no countdown updates it.
        endTimeTextView.setText("CLOSE :: 3H 42M");
    }


    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    /**
     * The tooltips are left to TutorialFragment, which clears them before the next screen is set:
     * this runs only after the next screen has added its own.
     */
    @Override
    public void onDestroy() {
        // After this, answer clicks have no listener.
        super.onDestroy();

        // clear tutorial change listeners
        tutorialChangeListener = null;
    }
}
