/*
 * Runs a three-step tutorial in a child container. Each mock screen (alpha, beta, zeta) gets the
 * same locally built question data and this fragment as its listener, and each screen's completion
 * callback swaps in the next screen. onCreateView builds that data before onViewCreated shows the
 * first screen, so this order must hold. Finishing the zeta screen records that the current user
 * has done the tutorial and sends the activity to the overview. Navigation drawers are locked
 * while it shows, and unlocked on completion and again on destroy.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.response.NextQuestionResponse;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.model.Answer;
import com.pelvotor.app.model.Question;
import com.pelvotor.app.model.Response;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialChangeListener {

    @Inject
    Preferences preferences;

    @Inject
    AuthManager authManager;

    @Inject
    TooltipManager tooltipManager;

    /**
     * Shared by all three mock screens; it is set in onCreateView, so it stays null until the view
     * exists.
     */
    private NextQuestionResponse.Data questionData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, view);
        // Injection runs here, before onViewCreated, so the injected fields are ready when the
        // first screen is set.
        getApplication().getComponent().inject(this);

        questionData = generateQuestionData();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MockAlphaFragment alphaFragment = BaseFragment.newInstance(MockAlphaFragment.class);
        if (alphaFragment != null) {
            alphaFragment.setQuestionData(questionData);
            alphaFragment.setTutorialChangeListener(this);
        }
        setFragment(alphaFragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        super.transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
        getBaseActivity().setDrawersLocked(true);
        getBaseActivity().enableNavigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tooltipManager.clearTooltips();
        // Clears tooltips and unlocks the drawers even if the tutorial is left before the zeta
        // screen.
        getBaseActivity().setDrawersLocked(false);
    }

    /**
     * Builds one fixed question with two answers locally, so the tutorial makes no request for
     * question data.
     */
    private NextQuestionResponse.Data generateQuestionData() {
        Question question = new Question("Which is best?", 0L, 0);

        ArrayList<Answer> answers = new ArrayList<>();
        answers.add(new Answer("iPhone", 0));
        answers.add(new Answer("Android", 1));

        Response response = new Response(0, 0, 30);

        return new NextQuestionResponse.Data(question, answers, response);
    }

    private void setFragment(BaseFragment fragment) {
        // Tooltips from the outgoing screen are cleared before the swap so they don't linger over
        // the new one.
        tooltipManager.clearTooltips();
        // The mock screens live in this fragment's own manager, so they go with its view.
        getChildFragmentManager().beginTransaction().replace(R.id.screen_container, fragment).commit();
    }

    @Override
    public void onAlphaScreenComplete() {
        MockBetaFragment betaFragment = BaseFragment.newInstance(MockBetaFragment.class);
        if (betaFragment != null) {
            betaFragment.setQuestionData(questionData);
            betaFragment.setTutorialChangeListener(this);
        }
        setFragment(betaFragment);
        // Each step change resets the main activity's interaction timer; getMainActivity casts, so
        // the host must be a MainActivity.
        getMainActivity().resetInteractionTimer();
    }

    @Override
    public void onBetaScreenComplete() {
        MockZetaFragment zetaFragment = BaseFragment.newInstance(MockZetaFragment.class);
        if (zetaFragment != null) {
            zetaFragment.setQuestionData(questionData);
            zetaFragment.setTutorialChangeListener(this);
        }
        setFragment(zetaFragment);
        getMainActivity().resetInteractionTimer();
    }

    @Override
    public void onZetaScreenComplete() {
        // The flag is stored per username, so it is cleared only for the user signed in now.
        preferences.setFirstTime(authManager.getUsername(), false);
        getBaseActivity().setDrawersLocked(false);

        BaseFragment fragment = BaseFragment.newInstance(OverviewFragment.class);
        getBaseActivity().setFragment(fragment);
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getBaseActivity();
    }
}
