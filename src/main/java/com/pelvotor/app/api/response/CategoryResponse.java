/*
 * Holds a category list reply: the categories sit inside a nested Data object, next to an Error;
 * either part is null when the reply leaves it out.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Category;

import java.util.List;

public class CategoryResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }
}
