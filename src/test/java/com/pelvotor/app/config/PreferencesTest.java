/*
 * Checks the two kinds of state Preferences stores: a first-time flag kept per user name, and a
 * remember-alias switch with the alias that goes with it. A new Preferences is built over the
 * Robolectric application for each test, and each test starts from empty storage.
 */
package com.pelvotor.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    @Test
    public void theFirstTimeFlagIsKeptPerUserAndStartsTrue() {
        preferences.setFirstTime("alice", false);
        assertFalse(preferences.isFirstTime("alice"));
        assertTrue(preferences.isFirstTime("bob"));
        // A second instance still reads the flag as false, so the value is persisted in storage
        // and not held in the first object.
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).isFirstTime("alice"));
    }

    @Test
    public void turningRememberingOffDropsTheAlias() {
        // Nothing has been stored yet, so the alias reads null.
        assertNull(preferences.getAlias());
        preferences.setRememberAlias(true, "alice");
        assertTrue(preferences.getRememberAlias());
        assertEquals("alice", preferences.getAlias());
        // Passing false clears the stored alias even though an alias is passed in, so that
        // argument is dropped while remembering is off.
        preferences.setRememberAlias(false, "alice");
        assertFalse(preferences.getRememberAlias());
        assertNull(preferences.getAlias());
    }
}
