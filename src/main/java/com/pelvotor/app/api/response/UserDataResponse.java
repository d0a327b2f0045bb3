/*
 * Holds a user data reply: Data carries the User, a pending total and a terms flag, next to an
 * Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.User;

public class UserDataResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private User user;
        private long pendingZeta;
        /**
         * A primitive boolean, so when it is never set it reads as false, meaning not accepted.
         */
        private boolean userAcceptedTerms;

        public User getUser() {
            return user;
        }

        public long getPendingZeta() {
            return pendingZeta;
        }

        public boolean hasUserAcceptedTerms() {
            return userAcceptedTerms;
        }
    }
}
