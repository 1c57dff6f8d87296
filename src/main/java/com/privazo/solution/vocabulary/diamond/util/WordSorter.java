/*
 * Doubles a word list with swapped copies and sorts it in blocks, and also holds the two-field
 * result of LanguageLoader.parseEntry. interleaveCopies takes words from the front of the list in
 * blocks of size and adds each with its copyStarred twin. It sorts each block by word text and
 * appends it, and the leftover words form a last block.
 */
package com.privazo.solution.vocabulary.diamond.util;

import com.privazo.solution.vocabulary.diamond.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordSorter {
	String first;
	String second;

	WordSorter(LanguageLoader loader) {
	}

	/**
	 * Swaps word and meaning and marks the copy starred. categoryId is not copied and stays 0.
	 */
	public static Word copyStarred(Word w) {
		Word word = new Word();
		word.setIndex(-1);
		word.setWord(w.getMeaning());
		word.setPhonetic(w.getPhonetic());
		word.setMeaning(w.getWord());
		word.setExample(w.getExample());
		word.setUsage(w.getUsage());
		word.setSynonyms(w.getSynonyms());
		word.setAntonyms(w.getAntonyms());
		word.setTag(w.getTag());
		word.setStarred(true);
		return word;
	}

	/**
	 * The input list is emptied. size must be at least 1, or the first loop never ends for a
	 * non-empty list. With size 2 and five words, two blocks of four entries are followed by a
	 * last block of two, ten in all. With exactly four words, one loop block runs and the other
	 * two form the final block.
	 */
	public static List<Word> interleaveCopies(int size, List<Word> list) {
		List<Word> interleavedList = new ArrayList<Word>();
		List<Word> splitList = new ArrayList<Word>();
		while (list.size() > size) {
			for (int i = 0; i < size; i++) {
				Word w = list.get(0);
				splitList.add(w);
				splitList.add(copyStarred(w));
				list.remove(0);
			}
			interleavedList.addAll(sortByWord(splitList));
			splitList = new ArrayList<Word>();
		}
		System.out.println("after seperating: " + list.size());

		splitList = new ArrayList<Word>();
		while (list.size() > 0) {
			Word w = list.get(0);
			splitList.add(w);
			splitList.add(copyStarred(w));
			list.remove(0);
		}

		interleavedList.addAll(sortByWord(splitList));

		return interleavedList;
	}

	/**
	 * Sorts in place and returns the same list; the size check only skips sorting an empty list.
	 */
	public static List<Word> sortByWord(List<Word> input) {
		if (input.size() > 0)
			Collections.sort(input, new WordComparator());
		return input;
	}
}
