/*
 * Relays the result of creating a product transaction to a TransactionResponseListener: the parsed
 * TransactionResponse on success and the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.TransactionResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransactionResponseHandler extends ResponseHandler<TransactionResponse,TransactionResponseHandler.TransactionResponseListener> {

    /**
     * The listener may be null and can later be replaced or cleared through the base class.
     */
    public TransactionResponseHandler(TransactionResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(TransactionResponse transactionResponse, Response response) {
        // The second Response argument is unused; a cleared listener means the transaction result
        // is dropped.
        if (listener != null) {
            listener.onTransactionReceived(transactionResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onTransactionResponseFailed(error);
        }
    }

    public interface TransactionResponseListener {
        public void onTransactionReceived(TransactionResponse transactionResponse);
        public void onTransactionResponseFailed(RetrofitError error);
    }
}
