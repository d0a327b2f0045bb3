/*
 * Holds a pending ventures reply: the Venture list sits inside a nested Data object, next to an
 * Error; either part is null when absent.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Venture;

import java.util.List;

public class PendingVenturesResponse {

    Data data;
    Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private List<Venture> pendingVentures;

        public List<Venture> getPendingVentures() {
            return pendingVentures;
        }
    }
}
