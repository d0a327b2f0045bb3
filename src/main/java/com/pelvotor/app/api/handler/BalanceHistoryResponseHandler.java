/*
 * Turns Retrofit's outcome for the balance history request into calls on a
 * BalanceHistoryResponseListener: the parsed body on success, the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.BalanceHistoryResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BalanceHistoryResponseHandler extends ResponseHandler<BalanceHistoryResponse, BalanceHistoryResponseHandler.BalanceHistoryResponseListener> {

    /**
     * The listener may be null here and can be replaced or cleared later through the base class.
     */
    public BalanceHistoryResponseHandler(BalanceHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(BalanceHistoryResponse balanceHistoryResponse, Response httpResponse) {
        // If removeListener ran before the reply arrived, the result is dropped and nobody is
        // notified.
        if (listener != null) {
            listener.onBalanceHistoryReceived(balanceHistoryResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onBalanceHistoryResponseFailed(error);
        }
    }

    public interface BalanceHistoryResponseListener {
        public void onBalanceHistoryReceived(BalanceHistoryResponse balanceHistoryResponse);
        public void onBalanceHistoryResponseFailed(RetrofitError error);
    }
}
