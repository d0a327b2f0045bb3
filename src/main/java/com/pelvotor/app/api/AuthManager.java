/*
 * Holds the current user and an HTTP Basic Authorization value built from a username and password;
 * isLoggedIn depends only on that value being non-empty.
 */
package com.pelvotor.app.api;

import android.util.Base64;

import com.pelvotor.app.model.User;

public class AuthManager {

    private User user;

    private String credentials;

    public User getUser() {
        return user;
    }

    public void setUser(User u) {
        // Clears observers on the outgoing user before replacing it.
        if (user != null) user.deleteObservers();
        user = u;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String username, String password) {
        String auth = username + ":" + password;
        // NO_WRAP keeps the encoded value on a single line, as a header value needs.
        credentials = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
    }

    public void clearCredentials() {
        // Empty rather than null, but isLoggedIn treats both as logged out.
        credentials = "";
    }

    public String getUsername() {
        return user != null ? user.getName() : "";
    }

    public boolean isLoggedIn() {
        return credentials != null && !credentials.isEmpty();
    }
}
