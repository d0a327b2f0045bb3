package com.pelvotor.app.api.request;

/**
 * Body of the password change request. Gson writes the field as the "password" key.
 */
public class SetUserPasswordRequest {
	private String password;

	public void setPassword(String password) {
		this.password = password;
	}
}
