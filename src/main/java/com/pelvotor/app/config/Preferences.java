/*
 * Stores small per-device settings in one private SharedPreferences file: a first-time flag kept
 * per user, and a remember-alias flag with the alias stored alongside it. The constructor opens
 * the file once, and every setter writes through its own editor.
 */
package com.pelvotor.app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static final String PREF_NAME = "UnonPrefs";
    private static final String PREF_FIRST_TIME = "FirstTime";
    private static final String PREF_REMEMBER_ALIAS = "RememberAlias";
    private static final String PREF_ALIAS = "Alias";

    private SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTime(String username) {
        // The key joins the prefix and the username, for example "FirstTime_u1". A username never
        // stored reads as true, and a null username turns into the key "FirstTime_null".
        return sharedPreferences.getBoolean(PREF_FIRST_TIME + "_" + username, true);
    }

    public void setFirstTime(String username, boolean isFirstTime) {
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        prefEditor.putBoolean(PREF_FIRST_TIME + "_" + username, isFirstTime);

        prefEditor.apply();
    }

    /**
     * Keeps the flag and the alias in step: when the flag is true the alias is stored, and when it
     * is false the alias is removed, so getAlias then returns null.
     */
    public void setRememberAlias(boolean rememberAlias, String alias) {
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        prefEditor.putBoolean(PREF_REMEMBER_ALIAS, rememberAlias);

        if (rememberAlias) {
            prefEditor.putString(PREF_ALIAS, alias);
        }
        else {
            prefEditor.remove(PREF_ALIAS);
        }

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the flag and the alias change together in one edit.
        prefEditor.apply();
    }

    public boolean getRememberAlias() {
        return sharedPreferences.getBoolean(PREF_REMEMBER_ALIAS, false);
    }

    public String getAlias() {
        // Returns null if no alias has been stored or it has been removed.
        return sharedPreferences.getString(PREF_ALIAS, null);
    }
}
