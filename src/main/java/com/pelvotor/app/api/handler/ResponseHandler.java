/*
 * Base Retrofit callback that holds the listener its subclasses notify; the listener can be
 * swapped or cleared while a request is in flight.
 */
package com.pelvotor.app.api.handler;

import retrofit.Callback;

public abstract class ResponseHandler<T,L> implements Callback<T> {

    protected L listener;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }
}
