/*
 * Holds one course's display settings and its lists of categories and groups. Static helpers turn
 * those lists to and from comma-separated text. splitToList reverses joinStrings for plain
 * strings, and parseCategories reverses joinCategories for "id;name" entries. categoryNames pulls
 * the names out of a category list. createDefault builds a starting instance in which every list
 * is non-null.
 */
package com.privazo.solution.vocabulary.diamond.model;

import com.privazo.solution.vocabulary.diamond.settings.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class CourseInfo {

	private int background;
	private int animation;
	private int volume;

	private String courseCode;
	private List<String> onlineCategories;
	private List<String> myLessonCategoryIds;
	private List<String> myLessonCategories;
	private List<String> selectedGroups;

	private List<Category> lastPlayedCategories;

	/**
	 * String.split drops trailing empty strings, so "a,b," gives [a, b], while empty content gives
	 * one empty entry and null content throws.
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
			// An entry with no semicolon gives one element, so m[1] throws; the catch then resets
			// id to -1 and leaves name and code null, so "7" yields id -1. A non-numeric id such
			// as "x;Verbs" also lands in the catch before the name is set, and ";" gives an empty
			// array and takes the else branch.
			String[] m = s[i].split(";");
			Category c = new Category();
			try {
				if (m.length > 0) {
					c.setId(Integer.parseInt(m[0]));
					// Name and code both take the second field, so code equals name for every
					// entry parsed in full.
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
	 * Joins with commas and adds no trailing comma, so [a, b, c] gives "a,b,c" and an empty list
	 * gives "".
	 */
	public static String joinStrings(List<String> list) {
		String joined = "";
		for (int i = 0; i < list.size(); i++) {
			if (i < list.size() - 1)
				joined += list.get(i) + ",";
			else
				joined += list.get(i);
		}
		return joined;
	}

	/**
	 * String.valueOf turns a null name into the text "null" rather than a null element.
	 */
	public static List<String> categoryNames(List<Category> categories) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < categories.size(); i++)
			list.add(String.valueOf(categories.get(i).getName()));
		return list;
	}

	/**
	 * Writes each category as "id;name" so parseCategories can read it back; ids 4 and 9 named A
	 * and B give "4;A,9;B". Only id and name survive the round trip: code comes back equal to
	 * name, and rank and url are not written.
	 */
	public static String joinCategories(List<Category> list) {
		String joined = "";
		for (int i = 0; i < list.size(); i++) {
			if (i < list.size() - 1)
				joined += list.get(i).getId() + ";" + list.get(i).getName() + ",";
			else
				joined += list.get(i).getId() + ";" + list.get(i).getName();
		}
		System.out.println("Insert lasplaying Info: " + joined);
		return joined;
	}

	/**
	 * The my-lesson ids start as an empty list, so a default course can be saved before its first
	 * game.
	 */
	public static CourseInfo createDefault() {
		CourseInfo courseInfo = new CourseInfo();

		courseInfo.animation = 1;
		courseInfo.background = 1;
		// Volume comes from AppConfig.defaultSize, so changing that setting changes new default
		// courses.
		courseInfo.volume = AppConfig.defaultSize;
		courseInfo.onlineCategories = new ArrayList<String>();
		courseInfo.onlineCategories.add("toeictuvungkimcuong1");

		courseInfo.selectedGroups = new ArrayList<String>();
		courseInfo.selectedGroups.add("toeictuvungkimcuong");
		courseInfo.myLessonCategories = new ArrayList<String>();
		courseInfo.myLessonCategoryIds = new ArrayList<String>();
		// Every list field gets a new modifiable list, so callers can add to any of them without a
		// null check.
		courseInfo.lastPlayedCategories = new ArrayList<Category>();
		courseInfo.courseCode = "toeictuvungkimcuong";

		return courseInfo;
	}

	public final List<Category> getLastPlayedCategories() {
		return lastPlayedCategories;
	}

	public final void setBackground(int background) {
		this.background = background;
	}

	public final void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through the getter; the other list setters do the same.
	 */
	public final void setLastPlayedCategories(List<Category> lastPlayedCategories) {
		this.lastPlayedCategories = lastPlayedCategories;
	}

	public final int getBackground() {
		return background;
	}

	public final void setAnimation(int animation) {
		this.animation = animation;
	}

	public final void setOnlineCategories(List<String> onlineCategories) {
		this.onlineCategories = onlineCategories;
	}

	public final int getAnimation() {
		return animation;
	}

	public final void setVolume(int volume) {
		this.volume = volume;
	}

	public final void setSelectedGroups(List<String> selectedGroups) {
		this.selectedGroups = selectedGroups;
	}

	public final int getVolume() {
		return volume;
	}

	public final void setMyLessonCategories(List<String> myLessonCategories) {
		this.myLessonCategories = myLessonCategories;
	}

	public final List<String> getOnlineCategories() {
		return onlineCategories;
	}

	public final void setMyLessonCategoryIds(List<String> myLessonCategoryIds) {
		this.myLessonCategoryIds = myLessonCategoryIds;
	}

	public final List<String> getSelectedGroups() {
		return selectedGroups;
	}

	public final List<String> getMyLessonCategories() {
		return myLessonCategories;
	}

	public final String getCourseCode() {
		return courseCode;
	}

	public final List<String> getMyLessonCategoryIds() {
		return myLessonCategoryIds;
	}
}
