/*
 * Holds a balance history reply: the JSON "data" object becomes a BalanceHistory, and any failure
 * arrives as an Error instead.
 */
package com.pelvotor.app.api.response;

import com.google.gson.annotations.SerializedName;
import com.pelvotor.app.model.BalanceHistory;

public class BalanceHistoryResponse {
    @SerializedName("data")
    private BalanceHistory balanceHistory;
    private Error error;

    public BalanceHistory getBalanceHistory() {
        return balanceHistory;
    }

    public Error getError() {
        return error;
    }
}
