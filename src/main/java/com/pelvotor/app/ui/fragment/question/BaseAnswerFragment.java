/*
 * Shared logic for the alpha and beta answer screens. When its view is created, it either fetches
 * a new question for the user's selected category or renders the question it was given. Rendering
 * sets the question text, fills the list using the item layout the subclass chose, starts the
 * countdown and shows the closing time. Subclasses must set listItemLayoutResourceId in
 * onCreateView, before onViewCreated renders. firstView and alphaTimeRemaining carry state between
 * the alpha and beta screens through their setters.
 */
package com.pelvotor.app.ui.fragment.question;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.handler.NextQuestionResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.api.response.NextQuestionResponse;
import com.pelvotor.app.model.Answer;
import com.pelvotor.app.model.AnswerSummary;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.adapter.ChoiceListAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.OverviewFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class BaseAnswerFragment extends BaseQuestionFragment
        implements NextQuestionResponseHandler.NextQuestionResponseListener {

    /**
     * Passed to the adapter as the initial selection; -1 is outside every list index.
     */
    private static final int NO_ANSWER_SELECTED = -1;

    @Inject
    protected AuthManager authManager;
    @Bind(R.id.title_textView)
    protected TextView titleTextView;
    @Bind(R.id.question_textView)
    protected TextView questionTextView;
    @Bind(R.id.answer_listView)
    protected ListView answerListView;
    @Bind(R.id.skip_button)
    protected TextView skipButton;
    @Bind(R.id.back_button)
    protected TextView backButton;

    /**
     * True on the first alpha-to-beta pass; set to false when the alpha screen is reopened from
     * the beta screen.
     */
    protected boolean firstView = true;
    protected int listItemLayoutResourceId;
    /**
     * -1 means no time was handed over; AnswerAlphaFragment only shortens its countdown when this
     * value is above -1.
     */
    protected long alphaTimeRemaining = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getApplication().getComponent().inject(this);

        // questionData is null when the fragment was opened without setQuestionData, such as the
        // fresh AnswerAlphaFragment created by a skip, so a new question is fetched and rendered
        // once it arrives.
        if (questionData == null) {
            ResponseHandler responseHandler = questionApiClient.getNewQuestion(getCategoryId(), this);
            addResponseHandler(responseHandler);

            showLoading();
        } else {
            setupQuestion();
        }
    }

    public void setFirstView(boolean firstView) {
        this.firstView = firstView;
    }

    public void setAlphaTimeRemaining(long alphaTimeRemaining) {
        this.alphaTimeRemaining = alphaTimeRemaining;
    }

    @Override
    public void onNextQuestionRecieved(NextQuestionResponse nextQuestionResponse) {
        // If the response has no data, no question is rendered and no timer starts, but the
        // loading indicator is still hidden.
        if (nextQuestionResponse.getData() != null) {
            setQuestionData(nextQuestionResponse.getData());
            setupQuestion();
        }

        hideLoading();
    }

    @Override
    public void onNextQuestionRequestFailed(RetrofitError error) {
        // Any request failure shows this message. The OK handler does nothing beyond closing the
        // dialog, and the switch to OverviewFragment below happens without waiting for it.
        new AlertDialog.Builder(getBaseActivity())
                .setTitle("No More Questions")
                .setMessage("There are no more questions available. Please try again later.")
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

        OverviewFragment overview = newInstance(OverviewFragment.class);
        getBaseActivity().setFragment(overview);

        hideLoading();
    }

    @OnItemClick(R.id.answer_listView)
    protected void onAnswerClick(int position) {
        // Subclasses call this first, so the countdown stops before the answer is posted and
        // onTimerComplete cannot navigate away while the post is in flight.
        clearTimer();
    }

    protected int getCategoryId() {
        User user = authManager.getUser();
        // With no user this returns -1, which is passed to getNewQuestion unchanged.
        return user != null ? user.getSelectedCategory() : -1;
    }

    protected void setupQuestion() {
        questionTextView.setText(questionData.getQuestion().getText());

        List<AnswerSummary> answers = new ArrayList<>();
        // Answers are wrapped in the order of getAnswers(), so list positions map directly back to
        // Answer objects.
        for (Answer answer : questionData.getAnswers()) {
            answers.add(new AnswerSummary(answer));
        }

        answerListView.setAdapter(
            new ChoiceListAdapter(getBaseActivity(), answers, listItemLayoutResourceId, NO_ANSWER_SELECTED));

        // The timer starts from availableTime, which was set to the allotted time by
        // setQuestionData unless AnswerAlphaFragment shortened it before this ran.
        startTimer();
        renderEndTime();
    }

    @Override
    protected void transitionFragmentTheme(TransitionManager.ThemeColor to) {
        super.transitionFragmentTheme(to);

        int color;
        // Dark themes (GREY, BLACK) get white skip text and WHITE gets black. Any other ThemeColor
        // throws, so a new constant needs a case here.
        switch (to) {
            case GREY:
            case BLACK:
                color = ContextCompat.getColor(getActivity(), R.color.white);

                break;
            case WHITE:
                color = ContextCompat.getColor(getActivity(), R.color.black);

                break;
            default:
                throw new RuntimeException("Please specify a valid theme color.");
        }

        skipButton.setTextColor(color);
    }
}
