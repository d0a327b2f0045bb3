/*
 * Forwards the product terms reply to a ProductTermsResponseListener: the parsed
 * ProductTermsResponse on success and the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.ProductTermsResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductTermsResponseHandler extends ResponseHandler<ProductTermsResponse,ProductTermsResponseHandler.ProductTermsResponseListener> {
    /**
     * The listener can be null or swapped later with setListener.
     */
    public ProductTermsResponseHandler(ProductTermsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(ProductTermsResponse productTermsResponse, Response httpResponse) {
        // If the listener was removed while the request was pending, the terms are silently
        // dropped.
        if (listener != null) {
            listener.onProductTermsReceived(productTermsResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The RetrofitError is handed over unchanged, so the listener decides between network and
        // HTTP errors.
        if (listener != null) {
            listener.onProductTermsResponseFailed(error);
        }
    }

    public interface ProductTermsResponseListener {
        public void onProductTermsReceived(ProductTermsResponse productTermsResponse);
        public void onProductTermsResponseFailed(RetrofitError error);
    }
}
