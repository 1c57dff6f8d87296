/*
 * Exercises My Lesson inside the chooser: checking lessons, playing one at once, creating lessons
 * and adding, editing and deleting their words. The setup saves Food with one word and then
 * Animals, starts the menu and opens My Lesson, so every test begins with the same three rows.
 * Most checks go through the dialogs the chooser opens, fetched with latestDialog, and then
 * compare the database and the static lesson lists of MainMenu.
 */
package com.privazo.solution.vocabulary.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.Word;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The user's own lessons and words in the My Lesson chooser. */
public class MyLessonTest extends AppTestBase {
	private Category food;
	private Category animals;
	private DialogCategoryChooser chooser;
	private VocabularyDatabase db;

	@Before
	public void openMyLesson() {
		food = saveLesson("Food");
		animals = saveLesson("Animals");
		saveWord(food, "apple", "qua tao");
		MainMenu menu = startMenu();
		// The same database object the app uses, since getInstance hands out one shared instance
		// until AppTestBase clears it.
		db = VocabularyDatabase.getInstance(menu);
		chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
	}

	/**
	 * The chooser keeps its list in a static field, which the tests read instead of searching the
	 * view tree.
	 */
	private ExpandableListView list() {
		return DialogCategoryChooser.categoryList;
	}

	@Test
	public void checkAndUncheckOneLesson() {
		// Rows: the group, then Animals (newest first), then Food.
		assertEquals(animals.getCode(), ((TextView) row(list(), 1).findViewById(R.id.TextViewCategory)).getText().toString());
		// Food holds the one word saved in setup.
		assertEquals(chooser.getString(R.string.diamondTotalVoc) + " 1", ((TextView) row(list(), 2).findViewById(R.id.TextViewTotalVoc)).getText().toString());
		// Checking one lesson updates three places: secondaryLessons, pendingLessons and the
		// lesson names kept in MainMenu.state.
		row(list(), 2).findViewById(R.id.CheckBoxCategory).performClick();
		assertEquals(1, MainMenu.secondaryLessons.size());
		assertEquals(food.getName(), MainMenu.pendingLessons.get(0).getName());
		assertTrue(MainMenu.state.getMyLessonCategories().contains(food.getName()));
		// Read after a new layout, so the row shows the checked state the chooser stored.
		assertTrue(((CheckBox) row(list(), 2).findViewById(R.id.CheckBoxCategory)).isChecked());

		// A second click undoes all three.
		row(list(), 2).findViewById(R.id.CheckBoxCategory).performClick();
		assertTrue(MainMenu.secondaryLessons.isEmpty());
		assertTrue(MainMenu.pendingLessons.isEmpty());
		assertFalse(MainMenu.state.getMyLessonCategories().contains(food.getName()));
	}

	@Test
	public void checkAndUncheckAllLessons() {
		// The select-all box on the group row checks both lessons and records the group name among
		// the state's selected groups.
		row(list(), 0).findViewById(R.id.CheckBoxSelectAll).performClick();
		assertEquals(2, MainMenu.secondaryLessons.size());
		assertEquals(2, MainMenu.pendingLessons.size());
		assertTrue(MainMenu.state.getSelectedGroups().contains(chooser.getString(R.string.mylesson)));
		assertTrue(((CheckBox) row(list(), 1).findViewById(R.id.CheckBoxCategory)).isChecked());

		row(list(), 0).findViewById(R.id.CheckBoxSelectAll).performClick();
		assertTrue(MainMenu.secondaryLessons.isEmpty());
		assertTrue(MainMenu.pendingLessons.isEmpty());
		assertFalse(MainMenu.state.getSelectedGroups().contains(chooser.getString(R.string.mylesson)));
	}

	@Test
	public void playOneLessonAtOnce() {
		// Animals is checked first, yet play-single on Food starts a game with Food alone, while
		// secondaryLessons is expected to hold two lessons.
		row(list(), 1).findViewById(R.id.CheckBoxCategory).performClick();
		row(list(), 2).findViewById(R.id.ButtonPlaySingle).performClick();

		Intent game = shadowOf(chooser).getNextStartedActivity();
		assertEquals(DialogDiamondGamePlayingLoadXML.class.getName(), game.getComponent().getClassName());
		assertEquals("db", game.getStringExtra("type"));
		assertEquals(1, MainMenu.selectedLessons.size());
		assertEquals(food.getId(), MainMenu.selectedLessons.get(0).getId());
		assertEquals(2, MainMenu.secondaryLessons.size());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void createLessonSavesANamedOneOnly() {
		row(list(), 0).findViewById(R.id.ImageViewAddNew).performClick();
		Dialog create = latestDialog();
		TextView name = create.findViewById(R.id.EditTextEnterCatName);

		// A name made only of spaces is refused: the dialog stays open and no lesson is added.
		name.setText("   ");
		create.findViewById(R.id.ButtonSave).performClick();
		assertTrue(create.isShowing());
		assertEquals(2, db.getCategories().size());

		name.setText("  Colours ");
		// Spaces around the name are cut off, and the new lesson, being the newest, lands at row
		// 1.
		create.findViewById(R.id.ButtonSave).performClick();
		assertFalse(create.isShowing());
		assertEquals("Colours", db.getCategories().get(0).getCode());
		// Group 0 now holds three lessons.
		assertEquals(3, list().getExpandableListAdapter().getChildrenCount(0));
		assertEquals("Colours", ((TextView) row(list(), 1).findViewById(R.id.TextViewCategory)).getText().toString());

		row(list(), 0).findViewById(R.id.ImageViewAddNew).performClick();
		Dialog again = latestDialog();
		// Cancel closes the dialog without saving, so the count stays at 3.
		again.findViewById(R.id.ButtonCancel).performClick();
		assertFalse(again.isShowing());
		assertEquals(3, db.getCategories().size());
	}

	/** Opens the word list of Food, the second lesson row. */
	private Dialog openFoodWords() {
		// Food is row 2; its manage button opens the word list dialog.
		row(list(), 2).findViewById(R.id.ButtonVocManagement).performClick();
		return latestDialog();
	}

	@Test
	public void addWordThroughTheWordList() {
		Dialog words = openFoodWords();
		ExpandableListView wordList = words.findViewById(R.id.ExpandableListCategoryChooser);
		// Row 1, under the word list's header, shows the origin label followed by the word.
		assertEquals(chooser.getString(R.string.diamondOrigin) + " apple",
				((TextView) row(wordList, 1).findViewById(R.id.TextViewCategory)).getText().toString());

		row(wordList, 0).findViewById(R.id.ImageViewAddNew).performClick();
		Dialog add = latestDialog();
		((TextView) add.findViewById(R.id.EditTextOrigin)).setText("pear");
		// A word with no meaning is refused and the dialog stays open.
		add.findViewById(R.id.ButtonSave).performClick();
		assertTrue(add.isShowing());
		((TextView) add.findViewById(R.id.EditTextMeaning)).setText("qua le");
		add.findViewById(R.id.ButtonSave).performClick();
		assertFalse(add.isShowing());

		// Pear follows apple in the stored list, and its phonetic is expected to be "transcribe",
		// the same as the words saved by saveWord.
		List<Word> saved = db.getVocabularies(food.getId(), false);
		assertEquals(2, saved.size());
		assertEquals("pear", saved.get(1).getWord());
		assertEquals("qua le", saved.get(1).getMeaning());
		assertEquals("transcribe", saved.get(1).getPhonetic());
		// Fetched again after the save before its children are counted.
		wordList = words.findViewById(R.id.ExpandableListCategoryChooser);
		assertEquals(2, wordList.getExpandableListAdapter().getChildrenCount(0));

		// Save closes the word list and refreshes the chooser's counts.
		words.findViewById(R.id.buttonSave).performClick();
		assertFalse(words.isShowing());
		assertEquals(chooser.getString(R.string.diamondTotalVoc) + " 2", ((TextView) row(list(), 2).findViewById(R.id.TextViewTotalVoc)).getText().toString());
	}

	@Test
	public void editAndDeleteWords() {
		// Milk is added before the list opens, so rows 1 and 2 are apple and milk.
		saveWord(food, "milk", "sua");
		Dialog words = openFoodWords();
		ExpandableListView wordList = words.findViewById(R.id.ExpandableListCategoryChooser);

		row(wordList, 1).findViewById(R.id.ButtonEditVoc).performClick();
		Dialog edit = latestDialog();
		TextView origin = edit.findViewById(R.id.EditTextOrigin);
		assertEquals("apple", origin.getText().toString());
		origin.setText("green apple");
		// Only the origin changes; the stored phonetic stays as it was.
		edit.findViewById(R.id.ButtonSave).performClick();
		assertFalse(edit.isShowing());
		assertEquals("green apple", db.getVocabularies(food.getId(), false).get(0).getWord());
		assertEquals("transcribe", db.getVocabularies(food.getId(), false).get(0).getPhonetic());

		row(wordList, 1).findViewById(R.id.ButtonEditVoc).performClick();
		Dialog cancelled = latestDialog();
		((TextView) cancelled.findViewById(R.id.EditTextOrigin)).setText("pie");
		// Cancel drops the typed "pie", so the later check still finds "green apple".
		cancelled.findViewById(R.id.ButtonCancel).performClick();
		assertFalse(cancelled.isShowing());

		wordList = words.findViewById(R.id.ExpandableListCategoryChooser);
		// Row 2, milk, is deleted; the list and the header total both drop to one.
		row(wordList, 2).findViewById(R.id.ButtonDelete).performClick();
		List<Word> left = db.getVocabularies(food.getId(), false);
		assertEquals(1, left.size());
		assertEquals("green apple", left.get(0).getWord());
		assertEquals(1, wordList.getExpandableListAdapter().getChildrenCount(0));
		assertEquals(chooser.getString(R.string.diamondTotalVoc) + " 1",
				((TextView) row(wordList, 0).findViewById(R.id.TextViewTotalCategory)).getText().toString());
	}
}
