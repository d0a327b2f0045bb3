/*
 * Reduces a raw-response call to a bare success or failure signal. Neither the response nor the
 * RetrofitError reaches the listener, so callers that need status codes or error details must use
 * GenericResponseHandler instead.
 */
package com.pelvotor.app.api.handler;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PostResultResponseHandler extends ResponseHandler<Response,PostResultResponseHandler.PostResultResponseListener> {
    public PostResultResponseHandler(PostResultResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Response resultResponse, Response httpResponse) {
        // The response argument is ignored; only the fact of success is reported.
        if (listener != null) {
            listener.onPostResultSuccess();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onPostResultFailure();
        }
    }

    public interface PostResultResponseListener {
        public void onPostResultSuccess();
        public void onPostResultFailure();
    }
}
