package com.pelvotor.app.model;

/**
 * One labelled value of a balance history graph.
 */
public class GraphPoint {

	private String label;
	private Number value;

	public GraphPoint(String label, Number value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public Number getValue() {
		return value;
	}
}
