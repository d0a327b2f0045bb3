package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.ProductListResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Passes the outcome of any product list request, paged or not, to a ProductListResponseListener:
 * the parsed list on success, the RetrofitError on failure.
 */
public class ProductListResponseHandler extends ResponseHandler<ProductListResponse,ProductListResponseHandler.ProductListResponseListener> {
    /**
     * The same handler serves getReviewProducts and both getProducts overloads, since all return
     * ProductListResponse.
     */
    public ProductListResponseHandler(ProductListResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(ProductListResponse productListResponse, Response httpResponse) {
        // A cleared listener means the page of products is discarded.
        if (listener != null) {
            listener.onProductListRetrieved(productListResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onProductResponseFailure(error);
        }
    }

    public interface ProductListResponseListener {
        public void onProductListRetrieved(ProductListResponse productListResponse);
        public void onProductResponseFailure(RetrofitError error);
    }
}
