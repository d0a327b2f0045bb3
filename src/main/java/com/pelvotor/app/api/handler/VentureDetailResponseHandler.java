/*
 * Sends the venture detail reply to a VentureDetailResponseListener: the parsed
 * VentureDetailResponse on success and the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.VentureDetailResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VentureDetailResponseHandler extends ResponseHandler<VentureDetailResponse,VentureDetailResponseHandler.VentureDetailResponseListener> {

    /**
     * The listener may be null; setListener can attach one before the reply arrives.
     */
    public VentureDetailResponseHandler(VentureDetailResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(VentureDetailResponse ventureDetailResponse, Response httpResponse) {
        // A listener cleared with removeListener while the request was pending receives nothing.
        if (listener != null) {
            listener.onVentureDetailReceived(ventureDetailResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onVentureDetailRequestFailed(error);
        }
    }

    public interface VentureDetailResponseListener {
        public void onVentureDetailReceived(VentureDetailResponse ventureDetailResponse);
        public void onVentureDetailRequestFailed(RetrofitError error);
    }
}
