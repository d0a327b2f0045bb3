/*
 * Holds a single transaction reply: the Transaction sits inside a nested Data object, next to an
 * Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Transaction;

public class TransactionResponse {

    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        private Transaction transaction;

        public Transaction getTransaction() {
            return transaction;
        }
    }
}
