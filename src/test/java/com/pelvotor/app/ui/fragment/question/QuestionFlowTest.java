/*
 * Follows the question flow across its screens: the alpha answer, the beta answer, the zeta
 * venture, then back to the overview. It also covers the beta back button and its reduced time,
 * skipping, countdown timeouts, the category drawer, and the case with no question left. Tests
 * sign in as different accounts, and Screens.answered checks which requests reached the server.
 * The answer helper taps a row on either answer screen and idles so the next screen can load.
 */
package com.pelvotor.app.ui.fragment.question;

import static com.pelvotor.app.Screens.answered;
import static com.pelvotor.app.Screens.awaitScreen;
import static com.pelvotor.app.Screens.balance;
import static com.pelvotor.app.Screens.signInPastTutorial;
import static com.pelvotor.app.Screens.text;
import static com.pelvotor.app.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvotor.app.R;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.OverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionFlowTest {

    @Test
    public void alphaBetaAndZetaVentureTheChosenAmount() throws Exception {
        MainActivity main = signInPastTutorial("eve", "eve-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        assertTrue(alpha.questionTextView.getText().length() > 0);
        // The alpha screen shows the question, its close time and more than one answer.
        assertTrue(alpha.endTimeTextView.getText().toString().startsWith("CLOSE :: "));
        assertTrue(alpha.answerListView.getCount() > 1);
        // A tick lets the countdown draw, giving hours, minutes and seconds with zero hours.
        tick();
        assertTrue(alpha.timerTextView.getText().toString().matches("00:\\d\\d:\\d\\d"));
        String question = alpha.questionTextView.getText().toString();

        answer(alpha, 0);
        AnswerBetaFragment beta = awaitScreen(main, AnswerBetaFragment.class);
        // The beta screen repeats the same question text and offers a back button.
        assertEquals(question, beta.questionTextView.getText().toString());
        assertEquals(View.VISIBLE, beta.backButton.getVisibility());

        answer(beta, 1);
        VentureZetaFragment zeta = awaitScreen(main, VentureZetaFragment.class);
        // Dragging to a quarter gives 25%, and the increment button adds one percent.
        VentureSliderViewTest.drag(zeta.ventureSliderView, 0.25f);
        assertEquals("25%", text(zeta.ventureSliderView, R.id.percent_textView));
        Driver.click(zeta.ventureSliderView.findViewById(R.id.increment_up_button));
        assertEquals("26%", text(zeta.ventureSliderView, R.id.percent_textView));
        long ventured = zeta.ventureSliderView.getCurrentVenturedZeta();
        // This account holds 22,500 available, so 26% is 5,850, checked with a tolerance of 225,
        // one percent of the balance.
        assertEquals(22500 * 26 / 100, ventured, 225);

        Driver.click(zeta.getView().findViewById(R.id.submit_button));
        OverviewFragment overview = awaitScreen(main, OverviewFragment.class);
        assertEquals(View.VISIBLE, overview.getView().findViewById(R.id.time_container).getVisibility());
        assertEquals(main.getString(R.string.action_continue_venturing), text(overview.getView(), R.id.start_button));
        // After submitting, the overview is in review and the available balance falls by the
        // ventured amount while pending equals it, both with grouping separators.
        Driver.await(() -> balance(overview.getView(), R.id.available_zeta_textView).equals(String.format("%,d", 22500 - ventured)));
        assertEquals(String.format("%,d", ventured), balance(overview.getView(), R.id.pending_zeta_textView));
    }

    @Test
    public void betasBackButtonReopensAlphaOnceWithAQuarterOfTheTimeLeft() throws Exception {
        MainActivity main = signInPastTutorial("finn", "finn-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        // The time allotted by the server is read before answering, to check the second view's
        // time against it.
        long allotted = alpha.questionData.getResponse().getTimeAllotted();
        answer(alpha, 0);
        AnswerBetaFragment beta = awaitScreen(main, AnswerBetaFragment.class);

        Driver.click(beta.backButton);
        AnswerAlphaFragment second = awaitScreen(main, AnswerAlphaFragment.class);
        assertFalse(second.firstView);
        // Answered at once, the second view gets a quarter of the allotted time with a floor of
        // 5000 ms; for example 60,000 allotted gives 15,000.
        assertEquals(Math.max(allotted / 4, 5000), second.availableTime);
        // Reopening alpha reports a second view to the server.
        Driver.await(() -> answered("/second-alpha-view"));

        answer(second, 1);
        AnswerBetaFragment secondBeta = awaitScreen(main, AnswerBetaFragment.class);
        // The second answer is sent with its answer id, and this beta screen hides the back
        // button, so alpha can be reopened only once.
        assertTrue(answered("/second-alpha/" + second.questionData.getAnswers().get(1).getId()));
        assertEquals(View.GONE, secondBeta.backButton.getVisibility());
    }

    @Test
    public void theSecondViewGetsAtLeastFiveSeconds() throws Exception {
        MainActivity main = signInPastTutorial("finn", "finn-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        // Idling until 12 seconds remain makes a quarter of what is left 3,000, under the floor,
        // so the second view gets 5,000; this shows the quarter is taken from the time remaining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(alpha.availableTime - 12000));
        answer(alpha, 0);
        Driver.click(awaitScreen(main, AnswerBetaFragment.class).backButton);
        assertEquals(5000, awaitScreen(main, AnswerAlphaFragment.class).availableTime);
    }

    @Test
    public void skippingAlphaOrBetaRecordsTheSkipAndOpensAFreshQuestion() throws Exception {
        MainActivity main = signInPastTutorial("eve", "eve-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        // Skipping alpha records the skip under the response id and opens a question with a
        // different id.
        int skipped = alpha.questionData.getQuestion().getId();
        Driver.click(alpha.skipButton);
        AnswerAlphaFragment next = awaitScreen(main, AnswerAlphaFragment.class);
        assertNotEquals(skipped, next.questionData.getQuestion().getId());
        Driver.await(() -> answered("/" + alpha.getResponseId() + "/first-alpha-skip"));

        answer(next, 0);
        AnswerBetaFragment beta = awaitScreen(main, AnswerBetaFragment.class);
        // Skipping beta also records its skip and opens a new alpha question.
        Driver.click(beta.skipButton);
        AnswerAlphaFragment fresh = awaitScreen(main, AnswerAlphaFragment.class);
        assertNotEquals(next.questionData.getQuestion().getId(), fresh.questionData.getQuestion().getId());
        Driver.await(() -> answered("/" + beta.getResponseId() + "/beta-skip"));
    }

    @Test
    public void aCountdownThatRunsOutRecordsTheTimeoutAndShowsTheNotice() throws Exception {
        MainActivity main = signInPastTutorial("finn", "finn-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        // The countdown steps by its interval per tick, so it may run behind the clock.
        for (int second = 0; second < 120 && main.getCurrentFragment() == alpha; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        OverviewFragment overview = awaitScreen(main, OverviewFragment.class);
        // A timeout returns to the overview with the time-out notice visible and records the
        // timeout for the response.
        assertEquals(View.VISIBLE, overview.getView().findViewById(R.id.time_out_textView).getVisibility());
        Driver.await(() -> answered("/" + alpha.getResponseId() + "/first-alpha-timeout"));
    }

    @Test
    public void theCategoryDrawerListsCategoriesUnderTheirParentsAndOpensOneOfThem() throws Exception {
        MainActivity main = signInPastTutorial("dev", "dev-pass");
        ListView categories = (ListView) main.findViewById(R.id.category_nav_view);
        Driver.await(() -> categories.getAdapter() != null);
        // The drawer lists seven rows, and a child row such as the one at position 1 is indented
        // more than the root above it.
        assertEquals(7, categories.getCount());
        View root = categories.getAdapter().getView(0, null, categories);
        View child = categories.getAdapter().getView(1, null, categories);
        assertEquals("Phones", ((TextView) child).getText().toString());
        assertTrue(child.getPaddingLeft() > root.getPaddingLeft());

        // Tapping that child opens an answer screen and requests a question for category 2.
        categories.performItemClick(null, 1, 1);
        Driver.idle();
        awaitScreen(main, AnswerAlphaFragment.class);
        assertTrue(answered("/question?c=2"));
    }

    @Test
    public void noQuestionLeftSaysSoAndShowsTheOverview() throws Exception {
        MainActivity main = signInPastTutorial("dev", "dev-pass");
        ListView categories = (ListView) main.findViewById(R.id.category_nav_view);
        Driver.await(() -> categories.getAdapter() != null);
        // The category at position 6 has no question left, so a dialog says so and the overview is
        // shown.
        categories.performItemClick(null, 6, 6);
        Driver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No More Questions", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        awaitScreen(main, OverviewFragment.class);
    }

    /**
     * Works for both alpha and beta screens through their shared base class; the idle lets the
     * next screen load.
     */
    public static void answer(BaseAnswerFragment screen, int position) {
        screen.answerListView.performItemClick(null, position, position);
        Driver.idle();
    }
}
