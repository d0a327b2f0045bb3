package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.ProductDetailResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relays the product details reply to a ProductDetailResponseListener: the parsed
 * ProductDetailResponse on success and the RetrofitError on failure.
 */
public class ProductDetailResponseHandler extends ResponseHandler<ProductDetailResponse,ProductDetailResponseHandler.ProductDetailResponseListener> {

    /**
     * The listener may be null and can be replaced through the base class before the reply
     * arrives.
     */
    public ProductDetailResponseHandler(ProductDetailResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(ProductDetailResponse productDetailResponse, Response httpResponse) {
        // If the listener was cleared before the details arrived, the reply is dropped.
        if (listener != null) {
            listener.onProductDetailReceived(productDetailResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onProductDetailResponseFailed(error);
        }
    }

    public interface ProductDetailResponseListener {
        public void onProductDetailReceived(ProductDetailResponse productDetailResponse);
        public void onProductDetailResponseFailed(RetrofitError error);
    }
}
