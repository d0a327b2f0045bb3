package com.pelvotor.app.model;

/**
 * Encapsulates a singular transaction that has begun in the store.
 */
public class Transaction {

	/**
	 * Set only by deserialization; the class has no setter or constructor for it.
	 */
	private String secretKey;

	public String getSecretKey() {
		return secretKey;
	}
}
