/*
 * Checks the rules the screens build on: how CourseInfo encodes saved lists with commas and
 * semicolons, how it marks broken category entries, how WordSorter.interleaveCopies lays out
 * cards, and what VocabularyDatabase keeps of settings, lessons and words. The database test uses
 * saveLesson and saveWord inherited from AppTestBase, and it expects to start with no lessons
 * stored.
 */
package com.privazo.solution.vocabulary.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.util.WordSorter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the screens rest on: the saved lists, the card order and the database. */
public class RulesTest extends AppTestBase {

	/**
	 * Sets only the id and the name, so any other Category fields keep their defaults.
	 */
	private static Category category(int id, String name) {
		Category c = new Category();
		c.setId(id);
		c.setName(name);
		return c;
	}

	@Test
	public void joinAndSplitStayInStep() {
		assertEquals("a,b", CourseInfo.joinStrings(Arrays.asList("a", "b")));
		assertEquals(Arrays.asList("a", "b"), CourseInfo.splitToList("a,b"));
		// An empty list joins to "", but "" splits back to a list holding one empty string, so an
		// empty list does not come back empty.
		assertEquals("", CourseInfo.joinStrings(new ArrayList<String>()));
		assertEquals(Arrays.asList(""), CourseInfo.splitToList(""));

		// Each category is written as id;name, and the pairs are joined with commas.
		String joined = CourseInfo.joinCategories(Arrays.asList(category(3, "Food"), category(12, "Milk")));
		assertEquals("3;Food,12;Milk", joined);
		List<Category> parsed = CourseInfo.parseCategories(joined);
		assertEquals(2, parsed.size());
		assertEquals(12, parsed.get(1).getId());
		assertEquals("Milk", parsed.get(1).getName());
		// After parsing, the code matches the name.
		assertEquals("Milk", parsed.get(1).getCode());
	}

	@Test
	public void parseCategoriesMarksBrokenEntries() {
		// The input splits on commas into "x;Food", ";;" and "7": a non-numeric id gives -1 and a
		// null name, and an empty entry gives -1 and an empty name.
		List<Category> parsed = CourseInfo.parseCategories("x;Food,;;,7");
		assertEquals(-1, parsed.get(0).getId());
		assertNull(parsed.get(0).getName());
		assertEquals(-1, parsed.get(1).getId());
		assertEquals("", parsed.get(1).getName());
		// An id without a name fails on the missing name, after the id was read.
		assertNull(parsed.get(2).getName());
	}

	/**
	 * Only the word and the meaning vary between test words; the other constructor arguments are
	 * fixed.
	 */
	private static Word word(String word, String meaning) {
		return new Word(-1, 1, word, "", meaning, "", "", "", "", "", false);
	}

	@Test
	public void interleaveCopiesPutsEachWordBesideItsSwappedCopyInSortedChunks() {
		List<Word> words = new ArrayList<Word>(Arrays.asList(word("pear", "le"), word("fig", "sung"),
				word("apple", "tao"), word("kiwi", "ki"), word("date", "cha"), word("lime", "chanh"), word("nut", "hat")));
		// Seven words in chunks of three give chunks of 3, 3 and 1. Each word adds a starred copy
		// with word and meaning swapped, and each chunk is sorted by word text, so the first chunk
		// reads apple, fig, le, pear, sung, tao.
		List<Word> cards = WordSorter.interleaveCopies(3, words);

		// The input list is drained, not copied.
		assertTrue(words.isEmpty());
		assertEquals(14, cards.size());
		String[] first = { "apple", "fig", "le", "pear", "sung", "tao" };
		for (int i = 0; i < first.length; i++) {
			assertEquals(first[i], cards.get(i).getWord());
		}
		// The last chunk holds only nut and its copy, and the copy "hat" sorts before "nut".
		assertEquals("hat", cards.get(12).getWord());
		assertTrue(cards.get(12).isStarred());
		assertEquals("nut", cards.get(12).getMeaning());
		assertEquals("nut", cards.get(13).getWord());
	}

	@Test
	public void databaseKeepsSettingsLessonsAndWords() {
		VocabularyDatabase db = VocabularyDatabase.getInstance(RuntimeEnvironment.getApplication());
		// This only holds if the database starts empty for this test.
		assertTrue(db.getCategories().isEmpty());

		CourseInfo info = CourseInfo.createDefault();
		info.setBackground(2);
		info.setAnimation(0);
		info.setVolume(9);
		info.setOnlineCategories(Arrays.asList("u1", "u2"));
		info.setMyLessonCategories(Arrays.asList("k1"));
		info.setMyLessonCategoryIds(Arrays.asList("4"));
		info.setSelectedGroups(Arrays.asList("g1"));
		info.setLastPlayedCategories(Arrays.asList(category(4, "k1")));
		info.setCourseCode("mylesson");
		// Saving the defaults first shows that the second save replaces the stored settings,
		// because the later read returns the second set.
		db.saveSettings(CourseInfo.createDefault());
		db.saveSettings(info);
		CourseInfo read = db.getSettings();
		assertEquals(2, read.getBackground());
		assertEquals(0, read.getAnimation());
		assertEquals(9, read.getVolume());
		assertEquals(Arrays.asList("u1", "u2"), read.getOnlineCategories());
		assertEquals(Arrays.asList("k1"), read.getMyLessonCategories());
		assertEquals(Arrays.asList("4"), read.getMyLessonCategoryIds());
		assertEquals(Arrays.asList("g1"), read.getSelectedGroups());
		assertEquals(4, read.getLastPlayedCategories().get(0).getId());
		assertEquals("mylesson", read.getCourseCode());

		Category first = saveLesson("First");
		Category second = saveLesson("Second");
		List<Category> lessons = db.getCategories();
		// Lessons come back newest first.
		assertEquals(second.getId(), lessons.get(0).getId());
		assertEquals("First", lessons.get(1).getCode());
		assertEquals(first.getName(), lessons.get(1).getName());

		saveWord(first, "cat", "meo");
		saveWord(first, "dog", "cho");
		saveWord(second, "sun", "mat troi");
		assertTrue(db.getVocabularies(99, true).isEmpty());
		List<Word> words = db.getVocabularies(first.getId(), true);
		assertEquals(2, words.size());
		assertEquals("meo", words.get(0).getMeaning());
		// pendingCount is a static field, so its value is shared across the process, and the test
		// expects 12 here.
		assertEquals(12, MainMenu.pendingCount);

		Word dog = words.get(1);
		dog.setMeaning("con cho");
		// The test expects 1 back for the one changed word.
		assertEquals(1, db.updateVocabulary(dog));
		db.deleteVocabulary(words.get(0));
		words = db.getVocabularies(first.getId(), false);
		assertEquals(1, words.size());
		assertEquals("con cho", words.get(0).getMeaning());
		// Deleting and updating in the first lesson leaves the second lesson's word in place.
		assertEquals(1, db.getVocabularies(second.getId(), false).size());
	}
}
