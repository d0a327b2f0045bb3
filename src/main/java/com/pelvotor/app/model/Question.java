/*
 * Holds a question's id, text and closing time, with the JSON key question mapped onto text.
 */
package com.pelvotor.app.model;

import com.google.gson.annotations.SerializedName;

public class Question {

	private int id;

	@SerializedName("question")
	private String text;

	private long endDate = 0L;

	public Question(String text, long endDate, int id) {
		this.text = text;
		this.endDate = endDate;
		this.id = id;
	}

	public Question() {
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	/**
	 * Scales the stored value by 1000, so a stored 90 reads as 90000; the default 0 stays 0.
	 */
	public long getEndDate() {
		return endDate * 1000L;
	}

}
