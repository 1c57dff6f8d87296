/*
 * Plain holder for a category's id, rank, name, code and url, filled through setters by
 * CourseInfo.parseCategories and LanguageLoader.
 */
package com.privazo.solution.vocabulary.diamond.model;

import java.util.Date;

public final class Category {
	int id;
	private int rank;
	String name;
	String code;
	String url;

	public Category() {

	}

	/**
	 * The id, rank, category_type and when arguments are not stored: id and rank become -1, and
	 * the other two are dropped.
	 */
	public Category(int id, int rank, String category_type, String name, String code, String url, Date when) {
		this.id = -1;
		this.rank = -1;
		this.name = name;
		this.code = code;
		this.url = url;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getCode() {
		return code;
	}

	public final void setUrl(String url) {
		this.url = url;

	}

	/**
	 * Rank has no setter, so it stays 0 after the empty constructor and -1 after the full one.
	 */
	public final int getRank() {
		return rank;
	}

	public final String getUrl() {
		return url;
	}

}
