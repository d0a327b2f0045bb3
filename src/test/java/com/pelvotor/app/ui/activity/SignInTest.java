/*
 * Exercises the sign-in screen from launch through the manifest to the main screen, using Driver
 * to launch, fill the form and click. The tests cover correct and wrong passwords, local field
 * checks, the remembered alias carried to the next launch, and the register and invite buttons.
 * Driver.signIn returns the MainActivity on success and null on failure, and the tests rely on
 * that to tell the two apart.
 */
package com.pelvotor.app.ui.activity;

import static com.pelvotor.app.Screens.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.R;
import com.pelvotor.app.config.Config;
import com.pelvotor.app.config.WebApp;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.dialog.InviteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void theManifestStartsTheSignInScreen() throws Exception {
        // Launching through the manifest gives a LoginActivity running under PelvotorApplication,
        // with its form visible.
        Activity launched = Driver.launch();
        assertTrue(launched instanceof LoginActivity);
        assertTrue(launched.getApplication() instanceof PelvotorApplication);
        assertEquals(View.VISIBLE, launched.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void rightCredentialsOpenTheMainScreenWithTheUsersBalances() throws Exception {
        MainActivity main = Driver.signIn("ana", "secret12");
        assertNotNull(main);
        // Balances are shown with grouping separators; available 17,400 plus pending 1,200 gives
        // the total 18,600.
        assertEquals("17,400", balance(main.getWindow().getDecorView(), R.id.available_zeta_textView));
        assertEquals("1,200", balance(main.getWindow().getDecorView(), R.id.pending_zeta_textView));
        assertEquals("18,600", balance(main.getWindow().getDecorView(), R.id.total_zeta_textView));
    }

    @Test
    public void aWrongPasswordFailsAndShowsTheFormAgain() throws Exception {
        Activity login = Driver.launch();
        // A refused password yields null, a failure toast and the form shown again.
        assertNull(Driver.signIn(login, "ana", "not-her-password"));
        assertEquals("Login failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void fieldChecksShowTheirErrorAndSendNothing() throws Exception {
        LoginActivity login = (LoginActivity) Driver.launch();
        // Each call breaks one rule: an empty user name, an empty password, a 3-character password
        // and a 31-character one, and each shows its error on the matching field.
        assertRefused(login, "", "secret12", login.userNameView, R.string.error_field_required);
        assertRefused(login, "ana", "", login.passwordView, R.string.password_error_field_required);
        assertRefused(login, "ana", "abc", login.passwordView, R.string.password_error_field_too_short);
        assertRefused(login, "ana", "a234567890b234567890c234567890d", login.passwordView, R.string.password_error_field_too_long);
    }

    @Test
    public void passwordsOfFourToThirtyCharactersAreSent() throws Exception {
        // Passwords of 4 and 30 characters mark the accepted bounds: neither gets a field error,
        // and both reach the server, where they fail as wrong passwords.
        for (String password : new String[] {"abcd", "a234567890b234567890c234567890"}) {
            LoginActivity login = (LoginActivity) Driver.launch();
            assertNull(Driver.signIn(login, "ana", password));
            assertNull(login.passwordView.getError());
            assertEquals("Login failed!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRememberedAliasIsFilledInAtTheNextStartAndAForgottenOneIsNot() throws Exception {
        LoginActivity login = (LoginActivity) Driver.launch();
        // Checking the box before signing in makes the next launch start with the box checked and
        // the user name filled in.
        login.rememberAliasCheckbox.setChecked(true);
        assertNotNull(Driver.signIn(login, "ana", "secret12"));
        LoginActivity next = (LoginActivity) Driver.launch();
        assertTrue(next.rememberAliasCheckbox.isChecked());
        assertEquals("ana", next.userNameView.getText().toString());

        // Unchecking the box and signing in again leaves the next launch with an empty user name.
        next.rememberAliasCheckbox.setChecked(false);
        assertNotNull(Driver.signIn(next, "ana", "secret12"));
        LoginActivity last = (LoginActivity) Driver.launch();
        assertEquals("", last.userNameView.getText().toString());
    }

    @Test
    public void registerOpensTheRegisterPage() throws Exception {
        Activity login = Driver.launch();
        // Register starts a view intent for the web page whose address holds the register route.
        Driver.click(login.findViewById(R.id.register_button));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("#!/register"));
    }

    @Test
    public void inviteShowsTheInviteDialogWhichHandsOnItsLink() throws Exception {
        Activity login = Driver.launch();
        Driver.click(login.findViewById(R.id.invite_button));
        assertTrue(login.getFragmentManager().findFragmentByTag("invite") instanceof InviteDialog);
        // The dialog's positive button starts a chooser that wraps an ACTION_SEND intent whose
        // text is the request-access link built from Config and WebApp.
        Driver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = shadowOf(login).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Config.WEB_APP_URL + WebApp.REQUEST_ACCESS, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Fills the form, clicks sign in and expects the given error on the given field, the form
     * still visible and no toast, since a sign-in that reaches the server and fails shows a toast.
     */
    private static void assertRefused(LoginActivity login, String user, String password, EditText field, int error) {
        login.userNameView.setText(user);
        login.passwordView.setText(password);
        Driver.click(login.findViewById(R.id.sign_in_button));
        assertEquals(login.getString(error), String.valueOf(field.getError()));
        assertEquals(View.VISIBLE, login.loginFormView.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }
}
