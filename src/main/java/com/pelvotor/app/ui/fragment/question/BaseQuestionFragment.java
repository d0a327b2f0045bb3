/*
 * Keeps the question and its countdown for the question screens. setQuestionData stores the
 * question and resets availableTime to the allotted time. startTimer runs a TimerTask from
 * availableTime with this fragment as listener, and each update writes the remaining time back
 * into availableTime and shows it. When the countdown ends, the screen switches to
 * OverviewFragment in the TIMEOUT state. A skip opens a fresh AnswerAlphaFragment without question
 * data, which makes it fetch a new question. The timer is stopped on skip, on answer and on
 * detach.
 */
package com.pelvotor.app.ui.fragment.question;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.api.response.NextQuestionResponse;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.util.Time;
import com.pelvotor.app.util.TimerTask;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BaseQuestionFragment extends BaseFragment
        implements TimerTask.TimerListener {

    @Inject
    protected QuestionClient questionApiClient;
    @Bind(R.id.timer_textView)
    protected TextView timerTextView;
    @Bind(R.id.end_time_textView)
    protected TextView endTimeTextView;

    protected NextQuestionResponse.Data questionData;
    private TimerTask timer;
    /**
     * Milliseconds; 30000 ms (30 s) applies only until setQuestionData replaces it.
     */
    protected long availableTime = 30000L;

    @Override
    public void onDetach() {
        super.onDetach();
        clearTimer();
    }

    public void setQuestionData(NextQuestionResponse.Data questionData) {
        this.questionData = questionData;
        // questionData must not be null here; its allotted time becomes the new countdown length.
        availableTime = questionData.getResponse().getTimeAllotted();
    }

    @Nullable
    @OnClick(R.id.skip_button)
    protected void onSkipClick() {
        if (questionData != null) {
            AnswerAlphaFragment answerFragment = newInstance(AnswerAlphaFragment.class);

            getBaseActivity().setFragment(answerFragment, false, true);

            clearTimer();
        }
    }

    protected void startTimer() {
        // Each call replaces the stored reference, so clearTimer stops only the most recently
        // started task.
        timer = new TimerTask(availableTime, 72L, this);
        timer.start();
    }

    protected void clearTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    protected void renderEndTime() {
        if (questionData != null) {
            String endTime = Time.getFormattedTimeTill(questionData.getQuestion().getEndDate());
            endTimeTextView.setText(String.format(getString(R.string.time_close), endTime));
        }
    }

    protected int getResponseId() {
        // -1 when no question is loaded; callers pass it to the API as is.
        return questionData != null ? questionData.getResponse().getId() : -1;
    }

    @Override
    public void onTimerUpdate(long time) {
        availableTime = time;

        // Worked example: 83456 ms gives 1 minute, 83 % 60 = 23 seconds and 456 / 10 = 45
        // hundredths, shown as "01:23:45". Minutes do not wrap, so an hour or more shows 60 or
        // above.
        String formattedTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1),
                (time % TimeUnit.SECONDS.toMillis(1)) / 10);

        timerTextView.setText(formattedTime);
    }

    @Override
    public void onTimerComplete() {
        OverviewFragment overview = newInstance(OverviewFragment.class);
        if (overview != null) {
            overview.setState(OverviewFragment.State.TIMEOUT);
        }

        getBaseActivity().setFragment(overview);
    }
}
