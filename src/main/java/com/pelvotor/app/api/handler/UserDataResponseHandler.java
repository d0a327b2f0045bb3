/*
 * Handles the user data reply by first copying the pending zeta value from the response data onto
 * its User. It then notifies the UserDataResponseListener, so the listener reads a user with that
 * value already set.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.UserDataResponse;
import com.pelvotor.app.model.User;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserDataResponseHandler extends ResponseHandler<UserDataResponse,UserDataResponseHandler.UserDataResponseListener> {

    public UserDataResponseHandler(UserDataResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(UserDataResponse userDataResponse, Response httpResponse) {
        // Missing data or a missing user skips the copy, but the response is still delivered to
        // the listener.
        if (userDataResponse.getData() != null) {
            User user = userDataResponse.getData().getUser();
            if(user != null)
                user.setPendingZeta(userDataResponse.getData().getPendingZeta());
        }

        // Notification comes after the copy so the listener never sees the user without its
        // pending zeta.
        if (listener != null) {
            listener.onUserDataReceived(userDataResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Failures have no data to copy, so only the error is forwarded.
        if (listener != null) {
            listener.onUserDataRequestFailed(error);
        }
    }

    public interface UserDataResponseListener {
        public void onUserDataReceived(UserDataResponse userDataResponse);
        public void onUserDataRequestFailed(RetrofitError error);
    }
}
