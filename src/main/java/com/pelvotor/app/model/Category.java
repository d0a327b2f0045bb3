package com.pelvotor.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A question category. Gson fills id, name and parentId; parent and children are linked after
 * parsing, so they are transient.
 */
public class Category {

	private int id;
	private String name;
	/**
	 * Null for a root category.
	 */
	private Integer parentId;

	private transient Category parent;
	private transient List<Category> children;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getParentId() {
		return parentId;
	}

	public Category getParent() {
		return parent;
	}

	public void setParent(Category parent) {
		this.parent = parent;
	}

	public void addChild(Category child) {
		if (children == null) children = new ArrayList<>();
		children.add(child);
	}

	/**
	 * Returns this category or the first descendant with the given id, else null.
	 */
	public Category searchChildrenById(int id) {
		if (this.id == id) {
			return this;
		}
		if (children != null) {
			for (Category child : children) {
				Category search = child.searchChildrenById(id);
				if (search != null) {
					return search;
				}
			}
		}
		return null;
	}
}
