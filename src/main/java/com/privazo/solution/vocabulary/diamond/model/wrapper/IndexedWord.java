/*
 * Pairs a word with a position, both fixed at construction with no setters, though the Word it
 * holds can still change.
 */
package com.privazo.solution.vocabulary.diamond.model.wrapper;

import com.privazo.solution.vocabulary.diamond.model.Word;

public final class IndexedWord {

	private int position;
	private Word word;

	public IndexedWord(int position, Word word) {
		this.position = position;
		this.word = word;
	}

	public final int getPosition() {
		return position;
	}

	public final Word getWord() {
		return word;
	}

}
