package com.pelvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void theManifestStartsTheSignInScreen() throws Exception {
        Activity launched = Driver.launch();
        assertTrue(launched instanceof LoginActivity);
        assertTrue(launched.getApplication() instanceof PelvotorApplication);
        assertEquals(View.VISIBLE, launched.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void rightCredentialsOpenTheMainScreenWithTheUsersBalances() throws Exception {
        MainActivity main = Driver.signIn("ana", "secret12");
        assertNotNull(main);
        assertEquals("17,400", text(main, R.id.available_zeta_textView));
        assertEquals("1,200", text(main, R.id.pending_zeta_textView));
        assertEquals("18,600", text(main, R.id.total_zeta_textView));
    }

    @Test
    public void aWrongPasswordFailsAndShowsTheFormAgain() throws Exception {
        Activity login = Driver.launch();
        assertNull(Driver.signIn(login, "ana", "not-her-password"));
        assertEquals("Login failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }

    /** The balance after the ZetaTextView's icon placeholder "Z ". */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().substring(2);
    }
}
