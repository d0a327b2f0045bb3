/*
 * Builds an Answer from another's text and id, adding a percent starting at zero.
 */
package com.pelvotor.app.model;

public class AnswerSummary extends Answer {

	private int percent = 0;

	public AnswerSummary(Answer answer) {
		super(answer.getText(), answer.getId());
	}

	public int getPercent() {
		return percent;
	}
	
}
