/*
 * Robolectric tests of the venture lists reached from the account screen. They cover the pending
 * and closed lists with their counts, rows and empty message, and the detail screens with answer
 * percentages and the chosen answer highlighted. They also check that a venture made through the
 * question flow shows as pending, and that leaving a detail before its failed request returns is
 * harmless. openList and awaitDetail open a screen and wait for its loader to hide, row builds a
 * fresh list row from the adapter, and assertHighlighted compares answer colours.
 */
package com.pelvotor.app.ui.fragment.venture;

import static com.pelvotor.app.Screens.awaitScreen;
import static com.pelvotor.app.Screens.balance;
import static com.pelvotor.app.Screens.signInPastTutorial;
import static com.pelvotor.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvotor.app.R;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.LegalFragmentTest;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.question.AnswerBetaFragment;
import com.pelvotor.app.ui.fragment.question.QuestionFlowTest;
import com.pelvotor.app.ui.fragment.question.VentureSliderViewTest;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment;
import com.pelvotor.app.ui.view.VentureSliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VenturesTest {

    @Test
    public void pendingVenturesListAndOpenTheirDetail() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        PendingVentureListFragment list = openList(main, R.id.pending_ventures_button, PendingVentureListFragment.class);
        assertEquals("PENDING VENTURES", list.titleTextView.getText().toString());
        // This user has two pending ventures, so the empty message is hidden.
        assertEquals("2", list.ventureCountTextView.getText().toString());
        assertEquals(View.GONE, list.messageTextView.getVisibility());
        View row = row(list.ventureListView, 0);
        assertEquals("Who will win the next football league?", text(row, R.id.question_textView));
        assertEquals("800", balance(row, R.id.amount_ventured_textView));
        // Time left is minutes with optional days and hours in front, for example "2D 5H 30M" or
        // "45M".
        assertTrue(text(row, R.id.time_textView).matches("(\\d+D )?(\\d+H )?\\d+M"));

        list.ventureListView.performItemClick(null, 0, 0);
        PendingVentureDetailFragment detail = awaitDetail(main, PendingVentureDetailFragment.class);
        assertEquals("Who will win the next football league?", detail.questionTextView.getText().toString());
        assertEquals("800", balance(detail.getView(), R.id.amount_ventured_textView));
        assertTrue(detail.timeRemainingTextView.getText().toString().matches("(\\d+D )?(\\d+H )?\\d+M"));
        // The first answer was chosen, so only its row carries the accent colour.
        assertHighlighted(detail.answerListView, 0);
    }

    @Test
    public void closedVenturesListAndOpenTheirDetailWithPercents() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        ClosedVentureListFragment list = openList(main, R.id.closed_ventures_button, ClosedVentureListFragment.class);
        assertEquals("5", list.ventureCountTextView.getText().toString());
        View row = row(list.ventureListView, 0);
        assertEquals("Which streaming service has the best shows?", text(row, R.id.question_textView));
        assertEquals("1,200", balance(row, R.id.amount_ventured_textView));
        assertEquals("2,400", balance(row, R.id.amount_gained_textView));
        // A closed venture's time is negative and counts back in days.
        assertTrue(text(row, R.id.time_textView).startsWith("-3D "));

        list.ventureListView.performItemClick(null, 0, 0);
        ClosedVentureDetailFragment detail = awaitDetail(main, ClosedVentureDetailFragment.class);
        assertEquals("2,400", balance(detail.getView(), R.id.amount_earned_textView));
        // The two answers' shares are shown as percents that add up to 100.
        assertEquals("75%", text(row(detail.answerListView, 0), R.id.percent_textView));
        assertEquals("25%", text(row(detail.answerListView, 1), R.id.percent_textView));
        assertHighlighted(detail.answerListView, 0);
    }

    @Test
    public void aDetailLeftBeforeItsRequestFailsIsLeftAlone() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        PendingVentureListFragment list = openList(main, R.id.pending_ventures_button, PendingVentureListFragment.class);
        // The detail asks with a wrong password, and Back is pressed before the refusal comes.
        LegalFragmentTest.authManager(main).setCredentials("ana", "wrong");
        list.ventureListView.performItemClick(null, 0, 0);
        // Runs one task at a time until the detail is current, so its request is sent with the
        // wrong password but the reply has not yet been handled.
        while (!(main.getCurrentFragment() instanceof PendingVentureDetailFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The password is restored so that the later waits on the list screen do not fail.
        LegalFragmentTest.authManager(main).setCredentials("ana", "secret12");
        main.onBackPressed();
        // Runs the pop now, ahead of an answer that may already wait on the main thread.
        main.getFragmentManager().executePendingTransactions();
        // The logged 401 shows the refusal has arrived, and the idle that follows lets its
        // callback run after the detail is gone.
        Driver.await(() -> ShadowLog.getLogsForTag("REQUEST").stream().anyMatch(item -> item.msg.startsWith("<--- HTTP 401")));
        Driver.idle();
        // The app must stay on the list rather than react to the refusal for a screen that was
        // left.
        assertTrue(awaitScreen(main, PendingVentureListFragment.class) != null);
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        // This user has no pending ventures, so the count is 0 and the empty message shows.
        MainActivity main = signInPastTutorial("dev", "dev-pass");
        PendingVentureListFragment list = openList(main, R.id.pending_ventures_button, PendingVentureListFragment.class);
        assertEquals("0", list.ventureCountTextView.getText().toString());
        assertEquals(View.VISIBLE, list.messageTextView.getVisibility());
    }

    @Test
    public void aVentureFromTheQuestionFlowIsPending() throws Exception {
        MainActivity main = signInPastTutorial("cleo", "cleo-pass");
        Driver.click(main.findViewById(R.id.start_button));
        AnswerAlphaFragment alpha = awaitScreen(main, AnswerAlphaFragment.class);
        String question = text(alpha.getView(), R.id.question_textView);
        QuestionFlowTest.answer(alpha, 0);
        QuestionFlowTest.answer(awaitScreen(main, AnswerBetaFragment.class), 0);
        View zeta = awaitScreen(main, VentureZetaFragment.class).getView();
        // Half of the slider's height puts half of the available amount on the venture.
        VentureSliderViewTest.drag((VentureSliderView) zeta.findViewById(R.id.ventureSliderView), 0.5f);
        Driver.click(zeta.findViewById(R.id.submit_button));
        awaitScreen(main, OverviewFragment.class);

        PendingVentureListFragment list = openList(main, R.id.pending_ventures_button, PendingVentureListFragment.class);
        assertEquals("1", list.ventureCountTextView.getText().toString());
        assertEquals(question, text(row(list.ventureListView, 0), R.id.question_textView));
        main.onBackPressed();
        View account = awaitScreen(main, AccountFragment.class).getView();
        // The account screen's pending count may update after the screen appears, so the test
        // waits for it.
        Driver.await(() -> text(account, R.id.pending_count_textView).equals("1"));
    }

    /**
     * Always starts from a fresh account screen, so it works from any screen, and it returns only
     * after the list's loader is hidden.
     */
    static <T extends BaseVentureListFragment> T openList(MainActivity main, int button, Class<T> type) {
        main.setFragment(BaseFragment.newInstance(AccountFragment.class));
        AccountFragment account = awaitScreen(main, AccountFragment.class);
        Driver.click(account.getView().findViewById(button));
        T list = awaitScreen(main, type);
        Driver.await(() -> list.loaderView.getVisibility() == View.GONE);
        return list;
    }

    private static <T extends BaseVentureDetailFragment> T awaitDetail(MainActivity main, Class<T> type) {
        T detail = awaitScreen(main, type);
        Driver.await(() -> detail.loaderView.getVisibility() == View.GONE);
        return detail;
    }

    private static View row(ListView list, int position) {
        // Passing no view to reuse makes the adapter build a new row, whether or not that position
        // is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Only the row of the chosen beta answer has the accent colour.
     */
    private static void assertHighlighted(ListView answers, int chosen) {
        // The accent colour is resolved from the list's own context so it compares equal to the
        // colour the rows set.
        int accent = ContextCompat.getColor(answers.getContext(), R.color.accent_active);
        for (int i = 0; i < answers.getCount(); i++) {
            int color = ((TextView) row(answers, i).findViewById(R.id.answer_textView)).getCurrentTextColor();
            if (i == chosen) {
                assertEquals(accent, color);
            } else {
                assertNotEquals(accent, color);
            }
        }
    }
}
