/*
 * Robolectric tests that sign in, open the account fragment and check its counts, balances and
 * balance-history chart. Driver.await runs the main looper until the asynchronous API answers
 * appear on screen. The chart is checked through drawn(), which records every string the chart
 * draws, so the assertions compare label text rather than pixels. Of the four range buttons, index
 * 0 is selected after loading and 1, 2 and 3 show the 12-month, 30-day and week ranges; the
 * selected button is the one with a background.
 */
package com.pelvotor.app.ui.view;

import static com.pelvotor.app.Screens.awaitScreen;
import static com.pelvotor.app.Screens.balance;
import static com.pelvotor.app.Screens.signInPastTutorial;
import static com.pelvotor.app.Screens.text;
import static com.pelvotor.app.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pelvotor.app.R;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void theDashboardShowsBalancesCountsAndTheAllTimeHistory() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        main.setFragment(BaseFragment.newInstance(AccountFragment.class));
        View account = awaitScreen(main, AccountFragment.class).getView();
        // Waits until the profile answer is on screen; the asserts after it read the other fields
        // without waiting again.
        Driver.await(() -> text(account, R.id.closed_count_textView).equals("5"));
        assertEquals("2", text(account, R.id.pending_count_textView));
        assertEquals("17,400", balance(account, R.id.available_zeta_textView));
        assertEquals("1,200", balance(account, R.id.pending_zeta_textView));
        assertEquals("18,600", balance(account, R.id.total_zeta_textView));

        HistoryGraphView graph = (HistoryGraphView) account.findViewById(R.id.history_graphView);
        // A new graph that has no data draws only the loading text, so the whole list is that one
        // string.
        assertEquals("[Loading...]", drawn(new HistoryGraphView(main, null)).toString());
        Driver.await(() -> !drawn(graph).contains("Loading..."));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -420);
        start.add(Calendar.MONTH, -1);
        // Two single quotes in the pattern give a literal apostrophe, so the expected label is the
        // month abbreviation, an apostrophe and a two-digit year, in upper case to match the
        // chart.
        assertTrue(drawn(graph).contains(new SimpleDateFormat("MMM ''yy", Locale.US).format(start.getTime()).toUpperCase()));
        assertSelected(graph, 0);
    }

    @Test
    public void theRangeButtonsSwitchThePointsAndTheHighlight() throws Exception {
        HistoryGraphView graph = openGraph("ana", "secret12");

        Calendar now = Calendar.getInstance();
        Driver.click(graph.timeButtons.get(3));
        List<String> week = drawn(graph);
        assertTrue(week.contains(new SimpleDateFormat("EEE", Locale.US).format(now.getTime()).toUpperCase()));
        // Exactly three texts are made only of digits and commas. The empty string below is a
        // blank axis label, as in the last test.
        assertEquals(3, numbers(week));
        assertTrue(week.contains(""));
        assertSelected(graph, 3);

        Driver.click(graph.timeButtons.get(1));
        Calendar yearStart = Calendar.getInstance();
        yearStart.add(Calendar.MONTH, -12);
        assertTrue(drawn(graph).contains(new SimpleDateFormat("MMM", Locale.US).format(yearStart.getTime()).toUpperCase()));
        assertSelected(graph, 1);

        Driver.click(graph.timeButtons.get(2));
        Calendar monthStart = Calendar.getInstance();
        monthStart.add(Calendar.DAY_OF_YEAR, -30);
        assertTrue(drawn(graph).contains(new SimpleDateFormat("MM/dd", Locale.US).format(monthStart.getTime())));
        assertSelected(graph, 2);
    }

    @Test
    public void aRangeWithNoChangeInItStartsAtTheBalanceCarriedIn() throws Exception {
        HistoryGraphView graph = openGraph("hugo", "hugo-pass");
        Driver.click(graph.timeButtons.get(3));
        // hugo's 400 has not changed this week, so the week is flat at 400, the top of the y axis.
        assertEquals(Arrays.asList("", "100", "200", "300", ""), drawn(graph).subList(0, 5));
    }

    /**
     * Signs in, opens the account fragment and returns its graph once the loading text is gone.
     */
    private static HistoryGraphView openGraph(String user, String password) throws Exception {
        MainActivity main = signInPastTutorial(user, password);
        main.setFragment(BaseFragment.newInstance(AccountFragment.class));
        HistoryGraphView graph = (HistoryGraphView) awaitScreen(main, AccountFragment.class).getView().findViewById(R.id.history_graphView);
        Driver.await(() -> !drawn(graph).contains("Loading..."));
        return graph;
    }

    /**
     * Passes only if the button at the given index has a background and every other button's
     * background is null.
     */
    private static void assertSelected(HistoryGraphView graph, int selected) {
        for (int i = 0; i < graph.timeButtons.size(); i++) {
            if (i == selected) {
                assertNotNull(graph.timeButtons.get(i).getBackground());
            } else {
                assertNull(graph.timeButtons.get(i).getBackground());
            }
        }
    }

    private static int numbers(List<String> texts) {
        int count = 0;
        for (String text : texts) {
            // The pattern needs at least one digit or comma, so "17,400" counts, while "" and day
            // or month labels do not.
            if (text.matches("[\\d,]+")) count++;
        }
        return count;
    }

    /**
     * The texts the chart draws, in order.
     */
    static List<String> drawn(HistoryGraphView graph) {
        tick();
        final List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is overridden, so text drawn
        // through any other overload is not recorded.
        graph.chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
