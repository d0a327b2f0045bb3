/*
 * Routes the pending ventures reply to a PendingVenturesResponseListener: the parsed body when the
 * call succeeds and the RetrofitError when it fails.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.PendingVenturesResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PendingVenturesResponseHandler extends ResponseHandler<PendingVenturesResponse,PendingVenturesResponseHandler.PendingVenturesResponseListener> {

    /**
     * A null listener is allowed; it can be attached later with setListener.
     */
    public PendingVenturesResponseHandler(PendingVenturesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(PendingVenturesResponse pendingVenturesResponse, Response httpResponse) {
        // A listener removed while the request was in flight receives nothing, so a closed screen
        // is not updated.
        if (listener != null) {
            listener.onPendingVenturesRecieved(pendingVenturesResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onPendingVenturesRequestFailed(error);
        }
    }

    public interface PendingVenturesResponseListener {
        public void onPendingVenturesRecieved(PendingVenturesResponse pendingVenturesResponse);
        public void onPendingVenturesRequestFailed(RetrofitError error);
    }
}
