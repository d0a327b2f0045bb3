/*
 * Relays the outcome of either next-question request to a NextQuestionResponseListener: the parsed
 * NextQuestionResponse on success, the RetrofitError otherwise.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.NextQuestionResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class NextQuestionResponseHandler extends ResponseHandler<NextQuestionResponse,NextQuestionResponseHandler.NextQuestionResponseListener> {

    /**
     * The same handler type serves both getNextQuestion overloads, with or without a category.
     */
    public NextQuestionResponseHandler(NextQuestionResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(NextQuestionResponse nextQuestionResponse, Response httpResponse) {
        // When the listener was cleared before the reply came back, the question is discarded.
        if (listener != null) {
            listener.onNextQuestionRecieved(nextQuestionResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onNextQuestionRequestFailed(error);
        }
    }

    public interface NextQuestionResponseListener {
        public void onNextQuestionRecieved(NextQuestionResponse nextQuestionResponse);
        public void onNextQuestionRequestFailed(RetrofitError error);
    }
}
