/*
 * Holds a single product reply: the Product sits inside a nested Data object, next to an Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Product;

public class ProductDetailResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private Product product;

        public Product getProduct() {
            return product;
        }
    }
}
