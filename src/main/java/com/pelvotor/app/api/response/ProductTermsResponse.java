/*
 * Holds the product terms text, nested in Data, or an Error in its place.
 */
package com.pelvotor.app.api.response;

public class ProductTermsResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private String productTerms;

        public String getProductTerms() {
            return productTerms;
        }
    }
}
