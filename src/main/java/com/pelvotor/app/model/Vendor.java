package com.pelvotor.app.model;

/**
 * The maker of a product. Details arrive as HTML.
 */
public class Vendor {

	private String name;
	private String details;
	private String url;

	public String getName() {
		return name;
	}

	public String getDetails() {
		return details;
	}

	public String getUrl() {
		return url;
	}
}
