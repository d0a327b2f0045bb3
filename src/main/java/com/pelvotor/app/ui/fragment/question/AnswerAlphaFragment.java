/*
 * First answer screen of a question: it lists the answers in black items under a white theme and
 * reports a chosen answer, a skip or a timeout to questionApiClient along with the firstView flag.
 * A chosen answer is posted with this fragment as the listener. On success the activity moves to
 * AnswerBetaFragment with the same question data, the firstView flag and the time still left. On
 * failure it returns to OverviewFragment with a toast. When reopened from the beta screen with
 * firstView false, it records the second view and shortens its countdown.
 */
package com.pelvotor.app.ui.fragment.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.api.handler.PostResultResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.model.Answer;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.OverviewFragment;

public class AnswerAlphaFragment extends BaseAnswerFragment
        implements PostResultResponseHandler.PostResultResponseListener {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer, container, false);
        ButterKnife.bind(this, view);
        getApplication().getComponent().inject(this);

        listItemLayoutResourceId = R.layout.list_item_answer_black;

        // A second view relies on questionData already being set, as
        // AnswerBetaFragment.onBackClick does before showing this fragment; getResponse is called
        // on it directly.
        if (!firstView) {
            questionApiClient.recordSecondAlphaViewed(questionData.getResponse().getId(),
                    null);
        }

        titleTextView.setText(getActivity().getString(R.string.title_answer));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For example, 60000 ms handed back gives 15000 ms, while 12000 ms gives 3000 ms, which is
        // raised to 5000. This must run before super.onViewCreated, because setupQuestion starts
        // the timer from availableTime.
        if (!firstView && alphaTimeRemaining > -1) {
            // Second alpha view gets a quarter of the remaining time, at least 5 seconds
            availableTime = Math.max(alphaTimeRemaining / 4L, 5000L);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);

        trackScreenView("Alpha Screen");
    }

    @Override
    protected void onAnswerClick(int position) {
        super.onAnswerClick(position);

        Answer answer = questionData.getAnswers().get(position);
        ResponseHandler responseHandler = questionApiClient
                .recordAlphaAnswer(getResponseId(), answer.getId(), firstView, this);

        addResponseHandler(responseHandler);
        showLoading();
    }

    @Override
    protected void onSkipClick() {
        super.onSkipClick();

        // The base class has already stopped the timer and opened a fresh AnswerAlphaFragment; a
        // null listener means the result of this report is not observed.
        questionApiClient.recordAlphaSkipped(getResponseId(), firstView, null);
    }

    @Override
    public void onTimerComplete() {
        // The base class has already switched to OverviewFragment in the TIMEOUT state; this call
        // only reports the timeout.
        super.onTimerComplete();

        questionApiClient.recordAlphaTimeout(getResponseId(), firstView, null);
    }

    @Override
    public void onPostResultSuccess() {
        AnswerBetaFragment betaFragment = newInstance(AnswerBetaFragment.class);

        // If newInstance returns null, the screen stays as it is, but the loading indicator is
        // still hidden.
        if (betaFragment != null) {
            betaFragment.setQuestionData(questionData);
            betaFragment.setFirstView(firstView);
            // availableTime holds the remaining milliseconds, because onTimerUpdate overwrites it
            // on each tick and the timer was stopped when the answer was clicked.
            betaFragment.setAlphaTimeRemaining(availableTime);

            getBaseActivity().setFragment(betaFragment);
        }

        hideLoading();
    }

    @Override
    public void onPostResultFailure() {
        OverviewFragment overview = newInstance(OverviewFragment.class);
        getBaseActivity().setFragment(overview);

        Toast.makeText(getBaseActivity(), "Unable to record answer.", Toast.LENGTH_SHORT).show();

        hideLoading();
    }
}
