/*
 * Holds the login terms text, nested in Data, or an Error in its place.
 */
package com.pelvotor.app.api.response;

public class LoginTermsResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private String loginTerms;

        public String getLoginTerms() {
            return loginTerms;
        }
    }
}
