/*
 * Forwards the outcome of a call whose body is left as a raw Retrofit Response to a
 * ResponseListener, passing the error on failure.
 */
package com.pelvotor.app.api.handler;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GenericResponseHandler extends ResponseHandler<Response,GenericResponseHandler.ResponseListener> {

    public GenericResponseHandler(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Response genericResponse, Response httpResponse) {
        if (listener != null) {
            listener.onResponseSuccess(genericResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // With no listener set, the failure is ignored without logging.
        if (listener != null) {
            listener.onResponseFailure(error);
        }
    }

    public interface ResponseListener {
        public void onResponseSuccess(Response genericResponse);
        public void onResponseFailure(RetrofitError error);
    }
}
