/*
 * Drives MainActivity through Robolectric to check the header, both drawers, each navigation row,
 * logout, feedback, the inactivity timeout, password change and the terms check at start. Most
 * tests sign in past the tutorial with the Screens helper and then act on real views. Each test
 * asserts on the current fragment, started intents, dialogs, toasts and the AuthManager's login
 * state. The main looper is advanced by hand where timing matters, and the tap helpers idle after
 * each click so fragment transactions finish before anything is asserted.
 */
package com.pelvotor.app.ui.activity;

import static com.pelvotor.app.Screens.settle;
import static com.pelvotor.app.Screens.signInPastTutorial;
import static com.pelvotor.app.Screens.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.widget.EditText;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.dialog.InviteDialog;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.ChangePasswordFragment;
import com.pelvotor.app.ui.fragment.LegalFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theHeaderFollowsChangesOfTheUser() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        // Changing the balance on the user object is enough to update the header without any
        // refresh call; 2,500,000 is shown abbreviated as 2.50 M in both the available and total
        // fields.
        main.authManager.getUser().setAvailableZeta(2500000);
        assertEquals("2.50 M", balance(main.getWindow().getDecorView(), R.id.available_zeta_textView));
        assertEquals("2.50 M", balance(main.getWindow().getDecorView(), R.id.total_zeta_textView));
    }

    @Test
    public void theToolbarButtonsOpenTheDrawersUnlessLocked() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        Driver.click(main.mainNavButton);
        // Opening a drawer is animated, so the looper is settled before its state is read.
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        Driver.click(main.catNavButton);
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.END));

        // Once locked, clicking both buttons leaves both drawers closed.
        main.setDrawersLocked(true);
        settle(main);
        Driver.click(main.mainNavButton);
        Driver.click(main.catNavButton);
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void eachNavigationItemDoesWhatItsCaseSays() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        String[] items = main.getResources().getStringArray(R.array.main_nav_options);
        // The six rows, positions 0 to 5, are the ones tapped below, and their labels come from
        // the main_nav_options array.
        assertEquals(6, main.mainNavListView.getCount());
        assertEquals(items[2], main.mainNavListView.getAdapter().getItem(2));

        // A category is selected first so the test can show that row 0 resets it to -1 before it
        // opens the first answer screen.
        main.authManager.getUser().setSelectedCategory(4);
        assertNavigatesTo(main, 0, AnswerAlphaFragment.class);
        assertEquals(-1, main.authManager.getUser().getSelectedCategory());
        assertNavigatesTo(main, 1, AccountFragment.class);
        assertNavigatesTo(main, 2, StoreFragment.class);
        assertNavigatesTo(main, 3, TutorialFragment.class);

        // Row 4 opens a web page only when some activity can handle it; with no handler registered
        // the tap starts nothing.
        tap(main, 4);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Registering a resolver for exactly the page's view intent makes the second tap start it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://info.example/guide")), browser);
        tap(main, 4);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        // Row 5 shows the invite dialog under the tag invite instead of replacing the fragment.
        tap(main, 5);
        assertTrue(main.getFragmentManager().findFragmentByTag("invite") instanceof InviteDialog);
    }

    @Test
    public void logoutClearsTheCredentialsAndReturnsToSignIn() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        // Logout takes effect at once: the credentials are cleared, sign-in is started,
        // MainActivity finishes and a toast is shown, all before the next assertion.
        Driver.click(main.findViewById(R.id.logout_button));
        assertFalse(main.authManager.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("Logged Out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAsksToLogOutThenOpensTheFeedbackPage() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        Driver.click(main.findViewById(R.id.feedback_button));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout?", shadowOf(dialog).getTitle().toString());
        // Confirming logs the user out and then starts two activities in order, the feedback page
        // first and sign-in second, which is the order getNextStartedActivity returns them.
        Driver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(main.authManager.isLoggedIn());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("#!/home/feedback"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveMinutesWithoutAFragmentChangeEndTheSession() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        // Four minutes pass, then a fragment change restarts the timer. After four more minutes,
        // eight in all, the user is still logged in, and one minute and two seconds later the
        // session has ended, just past five minutes after the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        main.setFragment(new AccountFragment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(main.authManager.isLoggedIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        assertFalse(main.authManager.isLoggedIn());

        // The timeout passes SESSION_TIMEOUT to sign-in, and a LoginActivity built from that
        // intent shows its logout message.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(LoginActivity.SESSION_TIMEOUT, false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, login.logoutMessageTextView.getVisibility());
    }

    @Test
    public void changePasswordChecksTheEntriesAndThenUsesTheNewPassword() throws Exception {
        // This test signs in with a separate account, and that account's password is changed later
        // in the test.
        MainActivity main = Driver.signIn("gail", "gail-pass");
        Driver.click(main.findViewById(R.id.change_password_button));
        ChangePasswordFragment fragment = (ChangePasswordFragment) main.getCurrentFragment();
        EditText first = (EditText) fragment.getView().findViewById(R.id.new_password_editText);
        EditText second = (EditText) fragment.getView().findViewById(R.id.confirm_new_password_editText);

        // Two different entries are refused locally with a mismatch dialog.
        first.setText("gail-new-1");
        second.setText("gail-new-2");
        Driver.click(fragment.getView().findViewById(R.id.submit_button));
        assertEquals("Password Mismatch", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        second.setText("gail-new-1");
        Driver.click(fragment.getView().findViewById(R.id.submit_button));
        // The update goes through the API, so the test polls for the success dialog, and
        // confirming it returns to the overview.
        Driver.await(() -> "Password Updated".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        Driver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.getCurrentFragment() instanceof OverviewFragment);

        // Afterwards the old password is refused and the new one signs in.
        assertNull(Driver.signIn("gail", "gail-pass"));
        MainActivity again = Driver.signIn("gail", "gail-new-1");
        assertNotNull(again);

        // Leaving for the tutorial, which asks the API nothing, before the change is answered.
        Driver.click(again.findViewById(R.id.change_password_button));
        android.view.View form = again.getCurrentFragment().getView();
        ((EditText) form.findViewById(R.id.new_password_editText)).setText("gail-new-2");
        ((EditText) form.findViewById(R.id.confirm_new_password_editText)).setText("gail-new-2");
        // The submit is clicked directly and row 3 is tapped at once, so the request is still
        // pending when the form's fragment is replaced.
        form.findViewById(R.id.submit_button).performClick();
        again.mainNavListView.performItemClick(null, 3, 3);
        again.getFragmentManager().executePendingTransactions();
        // The expected credentials are built by a fresh AuthManager so they can be compared by
        // equals with what the app's manager holds once the change completes.
        AuthManager expected = new AuthManager();
        expected.setCredentials("gail", "gail-new-2");
        // The credentials still switch to the new password, so a change that is answered after the
        // form has gone is still applied.
        Driver.await(() -> expected.getCredentials().equals(again.authManager.getCredentials()));
        assertTrue(again.getCurrentFragment() instanceof TutorialFragment);
    }

    @Test
    public void startedWithoutTheTermsFlagItShowsTheTerms() throws Exception {
        signInPastTutorial("ana", "secret12");
        // An empty intent carries no terms flag, so a signed-in start shows LegalFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertTrue(main.getCurrentFragment() instanceof LegalFragment);
    }

    /**
     * Positions are passed as both position and id, and the idle lets the resulting fragment
     * transaction run.
     */
    private static void tap(MainActivity main, int position) {
        main.mainNavListView.performItemClick(null, position, position);
        Driver.idle();
    }

    /**
     * Passes when the screen shown after the tap is an instance of the given fragment class.
     */
    private static void assertNavigatesTo(MainActivity main, int position, Class<?> fragment) {
        tap(main, position);
        assertTrue(fragment.isInstance(main.getCurrentFragment()));
    }
}
