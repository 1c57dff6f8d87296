/*
 * A titled list of categories, built by LanguageLoader.loadSections only when the list is
 * non-empty; both fields stay null until they are set.
 */
package com.privazo.solution.vocabulary.diamond.model.wrapper;

import com.privazo.solution.vocabulary.diamond.model.Category;

import java.util.List;

public final class Section {
	private String title;
	private List<Category> categories;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public final List<Category> getCategories() {
		return categories;
	}
}
