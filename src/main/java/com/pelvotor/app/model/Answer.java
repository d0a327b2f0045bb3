/*
 * One answer choice: Gson reads the text from the JSON key "answer" and the id from "id".
 */
package com.pelvotor.app.model;

import com.google.gson.annotations.SerializedName;

public class Answer {

	private int id;

	@SerializedName("answer")
	private String text;

	public Answer(String text, int id) {
		this.text = text;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
