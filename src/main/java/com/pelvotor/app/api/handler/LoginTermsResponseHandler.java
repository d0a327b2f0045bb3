/*
 * Passes the login terms reply to a LoginTermsResponseListener: the parsed LoginTermsResponse on
 * success and the RetrofitError on failure.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.LoginTermsResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginTermsResponseHandler extends ResponseHandler<LoginTermsResponse,LoginTermsResponseHandler.LoginTermsResponseListener> {
    /**
     * The listener may be null; setListener or removeListener in the base class can change it
     * before the reply arrives.
     */
    public LoginTermsResponseHandler(LoginTermsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(LoginTermsResponse loginTermsResponse, Response httpResponse) {
        // No listener means the terms are dropped.
        if (listener != null) {
            listener.onLoginTermsReceived(loginTermsResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null) {
            listener.onLoginTermsResponseFailed(error);
        }
    }

    public interface LoginTermsResponseListener {
        public void onLoginTermsReceived(LoginTermsResponse loginTermsResponse);
        public void onLoginTermsResponseFailed(RetrofitError error);
    }
}
