/*
 * Pairs one category with its word list; the list starts empty, so getWords returns null only
 * after setWords(null), and setWords keeps the caller's list itself.
 */
package com.privazo.solution.vocabulary.diamond.model.wrapper;

import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.Word;

import java.util.ArrayList;
import java.util.List;

public final class Group {
	private Category category;
	private List<Word> list = new ArrayList<Word>();

	public final Category getCategory() {
		return category;
	}

	public final void setCategory(Category category) {
		this.category = category;
	}

	public final void setWords(List<Word> words) {
		list = words;
	}

	public final List<Word> getWords() {
		return list;
	}
}
