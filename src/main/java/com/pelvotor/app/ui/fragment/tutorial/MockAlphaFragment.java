package com.pelvotor.app.ui.fragment.tutorial;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.dialog.TutorialTooltip;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;

import javax.inject.Inject;

/**
 * Used during the tutorial process to mock the {@link AnswerAlphaFragment} screen and show its tooltips.
 */
public class MockAlphaFragment extends AnswerAlphaFragment {

    /**
     * Set by the injection in onCreateView, which runs after super.onCreateView. It is available
     * by onActivityCreated.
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

        transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
    }


    /**
     * Tooltips are set up here, once both the activity and the anchor views (questionTextView,
     * skipButton) exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Offsets are given in dp and converted to pixels for the screen density. 120dp becomes
        // 240px at density 2.0, and the int cast truncates any fraction.
        Resources resources = getResources();

        // setup first tooltip (position the tooltip appropriately)
        int tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics());
        TutorialTooltip tooltip = new TutorialTooltip(getActivity());
        tooltip.setTitle("Step 1:");
        tooltip.setBody("SELECT <font color='#ffffff'>YOUR PERSONAL</font> POSITION");
        tooltip.showWithTarget(questionTextView, false, new Point(0, tooltipOffset));
        tooltip.showArrow(TutorialTooltip.Arrow.TOP);
        // Registering the tooltip with the manager lets TutorialFragment remove it through
        // clearTooltips.
        tooltipManager.addTooltip(tooltip);

        // setup second tooltip (position the tooltip appropriately)
        tooltipOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -80, resources.getDisplayMetrics());
        // The offset here is -80dp, which is -160px at density 2.0.
        tooltip = new TutorialTooltip(getActivity());
        tooltip.setBody("QUESTIONS MAY ALSO BE SKIPPED");
        tooltip.showWithTarget(skipButton, false, new Point(0, tooltipOffset));
        tooltip.showArrow(TutorialTooltip.Arrow.BOTTOM_RIGHT);
        tooltipManager.addTooltip(tooltip);

        // This is fixed text; no countdown updates it.
        endTimeTextView.setText("CLOSE :: 3H 42M");
    }


    // ------------------------------------------------------------------------
    // TutorialChangeListener
    // ------------------------------------------------------------------------

    public void setTutorialChangeListener(TutorialChangeListener tutorialChangeListener) {
        this.tutorialChangeListener = tutorialChangeListener;
    }


    // ------------------------------------------------------------------------
    // AnswerAlphaFragment
    // ------------------------------------------------------------------------

    /**
     * Triggered when the user selects an answer from the list.
     */
    @Override
    protected void onAnswerClick(int position) {
        // tutorialChangeListener must be set before an answer is clicked. It is null otherwise,
        // and after onDestroy.
        tutorialChangeListener.onAlphaScreenComplete();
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
     * Triggered when the user clicks the skip button.
     */
    @Override
    protected void onSkipClick() {
        // NO-OP
    }


    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    /**
     * Cleans up. The tooltips are left to TutorialFragment, which clears them before the next
     * screen is set: this runs only after the next screen has added its own.
     */
    @Override
    public void onDestroy() {
        // After this, answer clicks have no listener.
        super.onDestroy();

        // clear tutorial change listeners
        tutorialChangeListener = null;
    }
}
