/*
 * Holds a response's id, its question id and the time allotted to it.
 */
package com.pelvotor.app.model;

public class Response {

	private int id;

	private int questionId;

	private int timeAllotted;

	public Response(){

	}

	public Response(int id, int questionId, int timeAllotted){
        this.id = id;
        this.questionId = questionId;
		this.timeAllotted = timeAllotted;
    }

	public int getId() {
    	return id;
    }

	public int getQuestionId() {
    	return questionId;
    }

	public int getTimeAllotted() {
    	// Multiplies by 1000, so 20 gives 20000; zero or a negative value falls back to 30000.
    	return timeAllotted > 0 ? timeAllotted * 1000 : 30000;
    }
}
