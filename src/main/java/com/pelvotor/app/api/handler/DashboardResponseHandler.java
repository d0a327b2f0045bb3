/*
 * Handles the dashboard reply by first copying the pending zeta value from the response data onto
 * its User. Only then does it notify the DashboardResponseListener, so listener code reading that
 * user sees the value already set.
 */
package com.pelvotor.app.api.handler;

import com.pelvotor.app.api.response.DashboardResponse;
import com.pelvotor.app.model.User;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DashboardResponseHandler extends ResponseHandler<DashboardResponse,DashboardResponseHandler.DashboardResponseListener> {

    public DashboardResponseHandler(DashboardResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(DashboardResponse dashboardResponse, Response httpResponse) {
        // With no data, or data without a user, the copy is skipped and the response still reaches
        // the listener unchanged.
        if (dashboardResponse.getData() != null) {
            User user = dashboardResponse.getData().getUser();
            if(user != null)
                user.setPendingZeta(dashboardResponse.getData().getPendingZeta());
        }

        // Runs after the copy so the listener never sees the user without its pending zeta.
        if (listener != null) {
            listener.onDashboardReceived(dashboardResponse);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Failures carry no data, so nothing is copied and only the error is passed on.
        if (listener != null) {
            listener.onDashboardResponseFailed(error);
        }
    }

    public interface DashboardResponseListener {
        public void onDashboardReceived(DashboardResponse dashboardResponse);
        public void onDashboardResponseFailed(RetrofitError error);
    }
}
