/*
 * Holds a dashboard reply: Data carries the User and three long totals, next to an Error; the
 * totals read 0 when unset.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.User;

public class DashboardResponse {
    Data data;
    Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        User user;
        long pendingZeta;
        long pendingVentures;
        long closedVentures;

        public User getUser() {
            return user;
        }

        public long getPendingZeta() {
            return pendingZeta;
        }

        /**
         * Returns the pendingVentures field; only the getter name marks it as a count.
         */
        public long getPendingVentureCount() {
            return pendingVentures;
        }

        public long getClosedVentureCount() {
            return closedVentures;
        }
    }
}
