/*
 * Data class for one vocabulary entry, which LanguageLoader, WordSorter and the grid screen build
 * and read through its setters and getters. With the empty constructor the fields start as the
 * class comment states, while the full constructor stores most of its arguments as given. Callers
 * that need their own values change index and starred afterwards through the setters.
 */
package com.privazo.solution.vocabulary.diamond.model;

/**
 * A vocabulary entry. The default constructor leaves every string null, index and categoryId at 0,
 * and starred false.
 */
public final class Word {

	private int index;
	private int categoryId;

	/**
	 * Word and meaning are the two sides of a pair: copyStarred swaps them, and WordComparator
	 * orders entries by word, so a null word throws a NullPointerException during sorting.
	 */
	private String word;
	private String phonetic;
	private String meaning;
	private String example;
	private String usage;
	private String synonyms;
	private String antonyms;
	private String tag;
	/**
	 * Only setStarred changes this; copyStarred sets it on the swapped copy, so in an interleaved
	 * list it tells copies from the loaded words, which stay false.
	 */
	private boolean starred;

	public Word() {

	}

	/**
	 * The index and starredWord arguments are ignored: after this constructor index is always -1
	 * and starred always false, so only setIndex or setStarred can change them.
	 */
	public Word(int index, int categoryId, String word, String phonetic, String meaning, String example, String usage,
			String synonyms, String antonyms, String tag, boolean starredWord) {
		this.index = -1;
		this.categoryId = categoryId;
		this.word = word;
		this.phonetic = phonetic;
		this.meaning = meaning;
		this.example = example;
		this.usage = usage;
		this.synonyms = synonyms;
		this.antonyms = antonyms;
		this.tag = tag;
		this.starred = false;
	}

	public final String getTag() {
		return tag;
	}

	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final void setStarred(boolean starred) {
		this.starred = starred;
	}

	public final int getCategoryId() {
		return categoryId;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setSynonyms(String synonyms) {
		this.synonyms = synonyms;
	}

	public final String getSynonyms() {
		return synonyms;
	}

	public final void setAntonyms(String antonyms) {
		this.antonyms = antonyms;
	}

	public final String getAntonyms() {
		return antonyms;
	}

	public final void setPhonetic(String phonetic) {
		this.phonetic = phonetic;
	}

	public final int getIndex() {
		return index;
	}

	public final void setWord(String word) {
		this.word = word;
	}

	public final String getPhonetic() {
		return phonetic;
	}

	public final void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public final String getWord() {
		return word;
	}

	public final void setExample(String example) {
		this.example = example;
	}

	public final String getMeaning() {
		return meaning;
	}

	public final void setUsage(String usage) {
		this.usage = usage;
	}

	public final String getExample() {
		return example;
	}

	public final String getUsage() {
		return usage;
	}

	public final boolean isStarred() {
		return starred;
	}

}
