/*
 * Holds one venture's question, answer options, betaChosen value, closing time and the zeta
 * ventured and gained.
 */
package com.pelvotor.app.model;

import java.util.List;

public class Venture {

	private int id;

	private String question;

	private List<Answer> answers;

	private int betaChosen;

	private long endDate;

	private long zetaVentured;

	private long zetaGained;

	//Public

	public int getId() {
		return id;
	}

	public String getQuestion() {
		return question;
	}

	public long getEndDate() {
		// Multiplies the stored endDate by 1000, so a stored 60 reads as 60000.
		return endDate * 1000;
	}

	public long getZetaVentured() {
		return zetaVentured;
	}

	public long getZetaGained() {
		return zetaGained;
	}

	public int getBetaChosen() {
		return betaChosen;
	}

	public List<Answer> getAnswers() {
		return answers;
	}

}
