/*
 * Runs a timed question screen where the user picks an amount of Zeta on a slider and submits it.
 * onCreateView binds the views, injects the fields and takes the slider's available amount from
 * the logged-in user, and onViewCreated then starts the countdown. Submitting stops the timer and
 * posts the amount through questionApiClient with this fragment as the listener. Success opens
 * OverviewFragment in review state for the current question, and failure opens a plain
 * OverviewFragment with a toast. If the timer runs out before a submit, a timeout is recorded
 * instead.
 */
package com.pelvotor.app.ui.fragment.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.handler.PostResultResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.view.VentureSliderView;

import javax.inject.Inject;

public class VentureZetaFragment extends BaseQuestionFragment implements PostResultResponseHandler.PostResultResponseListener {
    @Inject
    protected AuthManager authManager;

    @Bind(R.id.ventureSliderView) protected VentureSliderView ventureSliderView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venture, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come after binding and before authManager is read on the next line.
        getApplication().getComponent().inject(this);

        User user = authManager.getUser();
        // With no logged-in user, setAvailableZeta is skipped, so the slider's limit is not set
        // here.
        if(user != null) {
            ventureSliderView.setAvailableZeta(user.getAvailableZeta());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        super.transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
        trackScreenView("Zeta Screen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startTimer();
        renderEndTime();
    }

    @Override
    public void onTimerComplete() {
        super.onTimerComplete();
        // Passes null where onSubmitClick passes this fragment as the listener.
        questionApiClient.recordZetaTimeout(this.getResponseId(), null);
    }

    /**
     * Handles user click on the submit button.
     */
    @OnClick(R.id.submit_button)
    protected void onSubmitClick() {
        // The timer is cleared before the amount is posted, so the countdown and the submission
        // are not both pending.
        clearTimer();
        ResponseHandler responseHandler = questionApiClient.recordZetaAmount(this.getResponseId(), ventureSliderView.getCurrentVenturedZeta(), this);
        addResponseHandler(responseHandler);

        // The loading state stays up until one of the two result callbacks below hides it.
        showLoading();
    }

    @Override
    public void onPostResultSuccess() {
        OverviewFragment overviewFragment = BaseFragment.newInstance(OverviewFragment.class);

        if(overviewFragment != null) {
            overviewFragment.setState(OverviewFragment.State.REVIEW);
            // The review screen is given the question that this fragment was answering.
            overviewFragment.setQuestion(questionData.getQuestion());
        }

        getBaseActivity().setFragment(overviewFragment);
        hideLoading();
    }

    @Override
    public void onPostResultFailure() {
        OverviewFragment overviewFragment = BaseFragment.newInstance(OverviewFragment.class);
        getBaseActivity().setFragment(overviewFragment);
        Toast.makeText(getBaseActivity(), "Unable to record venture.", Toast.LENGTH_SHORT).show();
        hideLoading();
    }
}
