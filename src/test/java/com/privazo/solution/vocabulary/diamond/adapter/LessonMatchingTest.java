/*
 * Holds CategoryAdapter and MyLessonAdapter to the same name-matching rules through their static
 * containsName and removeMatching helpers. Names compare without regard to case, but only whole
 * names match.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privazo.solution.vocabulary.diamond.model.Category;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The name matching that keeps the lesson lists free of repeats. */
public class LessonMatchingTest {

	/**
	 * Builds lessons that carry only a name, because matching looks at nothing else.
	 */
	private static List<Category> lessons(String... names) {
		List<Category> list = new ArrayList<Category>();
		for (String name : names) {
			Category c = new Category();
			c.setName(name);
			list.add(c);
		}
		return list;
	}

	@Test
	public void containsNameIgnoresCase() {
		assertTrue(CategoryAdapter.containsName(lessons("Food", "Milk"), "milk"));
		// A longer name that starts with the lesson name does not count as a match.
		assertFalse(CategoryAdapter.containsName(lessons("Food"), "Foods"));
		// An empty list never matches.
		assertFalse(MyLessonAdapter.containsName(lessons(), "Food"));
		assertTrue(MyLessonAdapter.containsName(lessons("a", "FOOD"), "food"));
	}

	@Test
	public void removeMatchingRemovesEveryMatchIgnoringCase() {
		List<Category> list = lessons("Food", "milk", "MILK", "tea");
		// Both "milk" and "MILK" go, and Food and tea keep their order.
		CategoryAdapter.removeMatching(list, "Milk");
		assertEquals(2, list.size());
		assertEquals("tea", list.get(1).getName());

		List<Category> mine = lessons("x", "food", "Food");
		MyLessonAdapter.removeMatching(mine, "FOOD");
		assertEquals(1, mine.size());
		assertEquals("x", mine.get(0).getName());
	}
}
