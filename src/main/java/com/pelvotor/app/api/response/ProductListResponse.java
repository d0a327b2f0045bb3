/*
 * Holds a product list reply: Data carries the Product list and a total, next to an Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Product;

import java.util.List;

public class ProductListResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private List<Product> products;
        /**
         * Kept apart from the list, so it need not equal products.size().
         */
        private int totalCount;

        public List<Product> getProducts() {
            return products;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

}
