/*
 * Forwards the outcome of the question category request to a CategoriesResponseListener: the
 * parsed CategoryResponse on success, the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.CategoryResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CategoriesResponseHandler extends ResponseHandler<CategoryResponse,CategoriesResponseHandler.CategoriesResponseListener> {

    /**
     * A null listener is accepted; callbacks then do nothing until setListener supplies one.
     */
    public CategoriesResponseHandler(CategoriesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(CategoryResponse categoryResponse, Response httpResponse) {
        // A cleared listener means a late reply is silently discarded.
        if (listener != null) {
            listener.onCategoriesReceived(categoryResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onCategoriesRequestFailed(error);
        }
    }

    public interface CategoriesResponseListener {
        public void onCategoriesReceived(CategoryResponse categoryResponse);
        public void onCategoriesRequestFailed(RetrofitError error);
    }
}
