/*
 * A title and subtitle pair; LanguageLoader uses the title to look up a category array and the
 * subtitle as the section heading.
 */
package com.privazo.solution.vocabulary.diamond.model;

public final class Topic {
	private String title;
	private String subtitle;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
