/*
 * Second answer screen of a question: white list items on a black theme, with a light title. A
 * chosen answer goes through recordBetaAnswer. On success the activity moves to
 * VentureZetaFragment with the same question data, and on failure it returns to OverviewFragment
 * with a toast. Skips and timeouts are also reported. Back, whether from the button or the
 * hardware key, either reopens the alpha screen for a second look on the first pass or falls back
 * to the activity's own back handling.
 */
package com.pelvotor.app.ui.fragment.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.handler.PostResultResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.model.Answer;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.OverviewFragment;

public class AnswerBetaFragment extends BaseAnswerFragment
        implements PostResultResponseHandler.PostResultResponseListener {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer, container, false);
        ButterKnife.bind(this, view);
        getApplication().getComponent().inject(this);

        listItemLayoutResourceId = R.layout.list_item_answer_white;

        // The back button is shown only on the first pass, so the alpha screen can be revisited at
        // most once through it; the hardware key still reaches onBackClick afterwards.
        backButton.setVisibility(firstView ? View.VISIBLE : View.GONE);

        titleTextView.setText(getActivity().getString(R.string.title_beta));
        titleTextView.setTextColor(getResources().getColor(R.color.text_light));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable in touch mode and hold focus, or key events never reach
        // the OnKeyListener set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean handled = false;
                // Only the back key is consumed; every other key is passed on. The listener sees
                // both the press and the release, and only the release goes back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) onBackClick();

                    // Returning true for the press as well as the release consumes both events, so
                    // the activity does not also act on the back key.
                    handled = true;
                }

                return handled;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);

        trackScreenView("Beta Screen");
    }

    @Override
    protected void onAnswerClick(int position) {
        super.onAnswerClick(position);

        Answer answer = questionData.getAnswers().get(position);
        ResponseHandler responseHandler = questionApiClient
                .recordBetaAnswer(getResponseId(), answer.getId(), this);

        addResponseHandler(responseHandler);
        showLoading();
    }

    @Override
    protected void onSkipClick() {
        super.onSkipClick();

        questionApiClient.recordBetaSkipped(getResponseId(), null);
    }

    @OnClick(R.id.back_button)
    protected void onBackClick() {
        if (firstView) {
            // The reopened alpha screen gets firstView false, so it records the second view and
            // runs for a quarter of alphaTimeRemaining, at least 5 seconds; for example, 20000 ms
            // left gives 5000 ms.
            AnswerAlphaFragment answerFragment = newInstance(AnswerAlphaFragment.class);

            if (answerFragment != null) {
                answerFragment.setQuestionData(questionData);
                answerFragment.setFirstView(false);
                answerFragment.setAlphaTimeRemaining(alphaTimeRemaining);

                getBaseActivity().setFragment(answerFragment);
            }
        } else {
            // On a later pass there is no alpha screen to return to, so the activity's default
            // back behaviour applies.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onTimerComplete() {
        // The base class switches to OverviewFragment in the TIMEOUT state before the timeout is
        // reported.
        super.onTimerComplete();

        questionApiClient.recordBetaTimeout(getResponseId(), null);
    }

    @Override
    public void onPostResultSuccess() {
        // Only the question data is passed on; firstView and the remaining time are not carried
        // past this screen.
        VentureZetaFragment ventureFragment = newInstance(VentureZetaFragment.class);

        if (ventureFragment != null) {
            ventureFragment.setQuestionData(questionData);

            getBaseActivity().setFragment(ventureFragment);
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
