/*
 * Carries a numeric code and text for a failed reply; same-package classes that name Error get
 * this type, not java.lang.Error.
 */
package com.pelvotor.app.api.response;

import com.google.gson.annotations.SerializedName;

public class Error {
    @SerializedName("code")
    int code;
    /**
     * The JSON key "title", not "message", fills this field.
     */
    @SerializedName("title")
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
