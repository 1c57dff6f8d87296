package com.privazo.solution.vocabulary.diamond.model;

/**
 * A vocabulary entry. The default constructor leaves every string null, index and wordId at 0, and
 * starred false.
 */
public final class Word {

	private int index;
	private int wordId;

	private String word;
	private String phonetic;
	private String meaning;
	private String example;
	private String usage;
	private String synonyms;
	private String antonyms;
	private String tag;
	private boolean starred;

	public Word() {

	}

	/**
	 * The index and starredWord arguments are not stored: index starts at -1 and starred at false,
	 * so use setIndex and setStarred to change them.
	 */
	public Word(int index, int wordid, String word, String phonetic, String define, String example, String usage,
			String synonyms, String antonyms, String tag, boolean starredWord) {
		this.index = -1;
		this.wordId = wordid;
		this.word = word;
		this.phonetic = phonetic;
		this.meaning = define;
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

	public final void setWordId(int m) {
		this.wordId = m;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final void setStarred(boolean m) {
		this.starred = m;
	}

	public final int getWordId() {
		return wordId;
	}

	public final void setIndex(int id) {
		this.index = id;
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
