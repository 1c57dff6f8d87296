package com.privazo.solution.vocabulary.diamond.model;

import com.privazo.solution.vocabulary.diamond.settings.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Course state plus helpers that turn its lists into comma-separated text and back.
 */
public final class CourseInfo {

	private int level;
	private int count;
	private int position;

	private String title;
	private List<String> units;
	private List<String> hints;
	private List<String> keys;
	private List<String> words;

	private List<Category> categories;

	/**
	 * Inverse of joinStrings. An empty string gives a one-element list holding "", and trailing
	 * empty entries are dropped by String.split.
	 */
	public static List<String> splitToList(String content) {
		List<String> list;
		String[] entries = content.split(",");
		list = new ArrayList<String>();
		for (int i = 0; i < entries.length; i++) {
			list.add(entries[i]);
		}
		return list;
	}

	// Entries are "id;name", separated by commas
	public static List<Category> parseCategories(String content) {
		List<Category> list = new ArrayList<Category>();

		String[] s = content.split(",");
		for (int i = 0; i < s.length; i++) {
			// An entry of only semicolons splits to an empty array and takes the else branch.
			String[] m = s[i].split(";");
			Category c = new Category();
			// "3;Food" gives id 3 with name and code "Food". A non-numeric id or a missing name
			// ends in the catch with id -1 and the name left null.
			try {
				if (m.length > 0) {
					c.setId(Integer.parseInt(m[0]));
					c.setName(m[1]);
					c.setCode(m[1]);
				} else {
					c.setId(-1);
					c.setName("");
					c.setCode("");
				}
			} catch (Exception e) {
				c.setId(-1);
			}

			c.setUrl("downloads.example");
			list.add(c);
		}

		return list;
	}

	/**
	 * ["a","b"] becomes "a,b"; an empty list gives "".
	 */
	public static String joinStrings(List<String> list) {
		String units = "";
		for (int i = 0; i < list.size(); i++) {
			if (i < list.size() - 1)
				units += list.get(i) + ",";
			else
				units += list.get(i);
		}
		return units;
	}

	public static List<String> categoryNames(List<Category> categories) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < categories.size(); i++)
			list.add(String.valueOf(categories.get(i).getName()));
		return list;
	}

	/**
	 * Writes the "id;name" format that parseCategories reads, e.g. id 3 and name Food give
	 * "3;Food".
	 */
	public static String joinCategories(List<Category> list) {
		String units = "";
		for (int i = 0; i < list.size(); i++) {
			if (i < list.size() - 1)
				units += list.get(i).getId() + ";" + list.get(i).getName() + ",";
			else
				units += list.get(i).getId() + ";" + list.get(i).getName();
		}
		System.out.println("Insert lasplaying Info: " + units);
		return units;
	}

	/**
	 * Hints start as an empty list, so a default course can be saved before its first game.
	 */
	public static CourseInfo createDefault() {
		CourseInfo courseInfo = new CourseInfo();

		courseInfo.count = 1;
		courseInfo.level = 1;
		courseInfo.position = AppConfig.defaultSize;
		courseInfo.units = new ArrayList<String>();
		courseInfo.units.add("toeictuvungkimcuong1");

		courseInfo.words = new ArrayList<String>();
		courseInfo.words.add("toeictuvungkimcuong");
		courseInfo.keys = new ArrayList<String>();
		courseInfo.hints = new ArrayList<String>();
		courseInfo.categories = new ArrayList<Category>();
		courseInfo.title = "toeictuvungkimcuong";

		return courseInfo;
	}

	public final List<Category> getCategories() {
		return categories;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public final int getLevel() {
		return level;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setUnits(List<String> units) {
		this.units = units;
	}

	public final int getCount() {
		return count;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setWords(List<String> words) {
		this.words = words;
	}

	public final int getPosition() {
		return position;
	}

	public final void setKeys(List<String> keys) {
		this.keys = keys;
	}

	public final List<String> getUnits() {
		return units;
	}

	public final void setHints(List<String> hints) {
		this.hints = hints;
	}

	public final List<String> getWords() {
		return words;
	}

	public final List<String> getKeys() {
		return keys;
	}

	public final String getTitle() {
		return title;
	}

	public final List<String> getHints() {
		return hints;
	}
}
