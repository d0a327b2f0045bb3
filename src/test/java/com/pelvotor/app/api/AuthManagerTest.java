/*
 * Tests AuthManager on its own: the login flag follows setting and clearing credentials, a fresh
 * manager has an empty username, and replacing the user detaches the old user's observers.
 */
package com.pelvotor.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvotor.app.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    @Test
    public void credentialsAreBasicAuthUntilCleared() {
        AuthManager authManager = new AuthManager();
        assertFalse(authManager.isLoggedIn());
        authManager.setCredentials("a", "b");
        // getCredentials returns the whole Authorization value with the Basic scheme prefix, not
        // just the encoded pair.
        assertEquals("Basic YTpi", authManager.getCredentials());
        assertTrue(authManager.isLoggedIn());
        authManager.clearCredentials();
        assertFalse(authManager.isLoggedIn());
    }

    @Test
    public void replacingTheUserDetachesTheOldUsersObservers() {
        AuthManager authManager = new AuthManager();
        // Before any user is set, the username is an empty string rather than null.
        assertEquals("", authManager.getUsername());
        User old = new User();
        old.addObserver((o, arg) -> { });
        authManager.setUser(old);
        authManager.setUser(new User());
        // One observer was added to the old user, so a count of 0 shows that setUser removed it
        // when the second user replaced it.
        assertEquals(0, old.countObservers());
    }
}
