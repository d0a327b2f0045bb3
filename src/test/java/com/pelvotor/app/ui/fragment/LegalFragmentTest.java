/*
 * Covers the terms screen shown after sign-in: accepting the terms once moves on to the tutorial
 * and stops later sign-ins from landing on the terms, and failing to fetch the terms sends the
 * user back to sign-in. The authManager helper reaches the app-wide AuthManager through the
 * application's component, so a test can alter the credentials the screen will use.
 */
package com.pelvotor.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegalFragmentTest {

    @Test
    public void termsAreAcceptedOnceAndThenSkipped() throws Exception {
        // This account has not accepted the terms, so sign-in lands on LegalFragment, whose
        // content appears only after it loads, hence the wait.
        MainActivity main = Driver.signIn("newbie", "welcome1");
        LegalFragment legal = (LegalFragment) main.getCurrentFragment();
        Driver.await(() -> legal.mainContainer.getVisibility() == View.VISIBLE);
        assertTrue(legal.contentTextView.getText().toString().startsWith("Terms of use"));
        // The navigation toolbar button stays hidden while the terms are shown.
        assertEquals(View.GONE, main.findViewById(R.id.nav_toolbar_button).getVisibility());

        // Accepting opens the tutorial and brings the toolbar button back.
        Driver.click(legal.getView().findViewById(R.id.accept_button));
        assertTrue(main.getCurrentFragment() instanceof TutorialFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_toolbar_button).getVisibility());

        // Acceptance is stored through the server, so sign-in is retried until it no longer lands
        // on the terms; a checked exception from sign-in is rethrown as an AssertionError and
        // fails the test.
        Driver.await(() -> {
            try {
                return !(Driver.signIn("newbie", "welcome1").getCurrentFragment() instanceof LegalFragment);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void termsThatCannotBeHadReturnToSignIn() throws Exception {
        MainActivity main = Driver.signIn("ben", "bens-pass");
        // Replacing the password on the shared AuthManager makes the terms request fail, which
        // shows a toast, finishes MainActivity and starts sign-in.
        authManager(main).setCredentials("ben", "wrong");
        main.setFragment(BaseFragment.newInstance(LegalFragment.class));
        Driver.await(() -> "Unable to retrieve terms.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The app's one AuthManager, as its component injects it.
     */
    public static AuthManager authManager(MainActivity main) {
        // The ExitFragment is used only as an injection target from which the injected AuthManager
        // is read.
        ExitFragment probe = new ExitFragment();
        ((PelvotorApplication) main.getApplication()).getComponent().inject(probe);
        return probe.authManager;
    }
}
