/*
 * Routes the outcome of the closed ventures request to a ClosedVenturesResponseListener: the
 * parsed body when the call succeeds, the RetrofitError when it fails.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.ClosedVenturesResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClosedVenturesResponseHandler extends ResponseHandler<ClosedVenturesResponse,ClosedVenturesResponseHandler.ClosedVenturesResponseListener> {

    /**
     * The listener can be null or swapped later through setListener in the base class.
     */
    public ClosedVenturesResponseHandler(ClosedVenturesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(ClosedVenturesResponse closedVenturesResponse, Response httpResponse) {
        // Skipping a null listener lets a screen detach with removeListener while the request is
        // still pending.
        if (listener != null) {
            listener.onClosedVenturesRecieved(closedVenturesResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onClosedVenturesRequestFailed(error);
        }
    }

    public interface ClosedVenturesResponseListener {
        public void onClosedVenturesRecieved(ClosedVenturesResponse closedVenturesResponse);
        public void onClosedVenturesRequestFailed(RetrofitError error);
    }
}
