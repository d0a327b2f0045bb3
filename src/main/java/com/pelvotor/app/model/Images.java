/*
 * Holds one image's references at several sizes as read by Gson, with the two cropped fields
 * mapped from snake_case JSON names.
 */
package com.pelvotor.app.model;

import com.google.gson.annotations.SerializedName;

public class Images {

	@SerializedName("cropped_large")
	private String croppedLarge;

	@SerializedName("cropped_small")
	private String croppedSmall;

	private String medium;

	private String original;

	public String getOriginal() {
		return original;
	}

	public String getMedium() {
		return medium;
	}

	public String getCroppedLarge() {
		return croppedLarge;
	}

	public String getCroppedSmall() {
		return croppedSmall;
	}
}
