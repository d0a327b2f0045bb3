/*
 * Read-only store item with vendor, pricing, stock, schedule and image data; with no setters and
 * no constructor arguments, its fields can only be filled reflectively, for example by a JSON
 * parser.
 */
package com.pelvotor.app.model;

public class Product {

	private int id;

	private Vendor vendor;

	private String name;

	private String summary;

	private String url;

	private long quantity;

	private long cost;

	private float wholesaleCost;

	private long startDate;

	private long endDate;

	private boolean active;

	private boolean isFeatured;

	private Images images;

	private String redemptionInstructions;

	// Public
	public int getId() {
		return id;
	}

	public Vendor getVendor() {
		return vendor;
	}

	public String getName() {
		return name;
	}

	public String getSummary() {
		return summary;
	}

	public String getUrl() {
		return url;
	}

	public long getQuantity() {
		return quantity;
	}

	public long getCost() {
		return cost;
	}

	public float getWholesaleCost() {
		return wholesaleCost;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isFeatured() {
		return isFeatured;
	}

	public Images getImages() {
		return images;
	}

	public String getRedemptionInstructions() {
		return redemptionInstructions;
	}

	/**
	 * Availability depends only on the remaining quantity; the active flag and the start and end
	 * dates are not checked here.
	 */
	public boolean isAvailable() {
		return quantity > 0;
	}
}
