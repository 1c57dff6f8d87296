/*
 * Orders words by String.compareTo on their text, so it is case-sensitive and "Z" sorts before
 * "a"; a null word throws.
 */
package com.privazo.solution.vocabulary.diamond.util;

import com.privazo.solution.vocabulary.diamond.model.Word;

import java.util.Comparator;

final class WordComparator implements Comparator<Word> {

	@Override
	public final int compare(Word e1, Word e2) {
		return e1.getWord().compareTo(e2.getWord());

	}

}
