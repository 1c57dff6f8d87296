/*
 * Covers the path from the start screen to a game: the course buttons, the lesson chooser they
 * open and the settings dialog the chooser offers. Each test builds the menu with startMenu,
 * clicks a course button and starts the chooser from the intent the menu asked for, then checks
 * intents, the static fields of MainMenu and what the database holds. Settings a test needs at
 * start are saved before the menu is built, because onCreate loads MainMenu.state from the
 * database.
 */
package com.privazo.solution.vocabulary.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main menu, the lesson chooser and the settings dialog. */
public class MainMenuTest extends AppTestBase {

	@Test
	public void menuShowsOneButtonPerCourseAndLoadsTheSavedState() {
		// Starts from the default record and changes two fields, so the loaded state can be told
		// apart from a default one.
		CourseInfo saved = CourseInfo.createDefault();
		saved.setBackground(2);
		saved.setCourseCode("mylesson");
		VocabularyDatabase.getInstance(RuntimeEnvironment.getApplication()).saveSettings(saved);

		MainMenu menu = startMenu();

		// Both arrays run in the same order, pairing each button with its title string.
		int[] ids = { R.id.ButtonChildren, R.id.ButtonSchool, R.id.ButtonTOEIC, R.id.ButtonCommon, R.id.ButtonMyLesson };
		int[] titles = { R.string.diamondChildrenTitle, R.string.diamondSchoolTitle, R.string.diamondTOEICTitle,
				R.string.diamondCommonTitle, R.string.diamondMyLessonTitle };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(menu.getString(titles[i]), ((Button) menu.findViewById(ids[i])).getText().toString());
		}
		assertEquals(2, MainMenu.state.getBackground());
		assertEquals("mylesson", MainMenu.state.getCourseCode());
	}

	@Test
	public void courseButtonOpensTheChooserWithThatCourseOnce() {
		MainMenu menu = startMenu();
		// The first click clears MainMenu.clickEnabled and records the TOEIC code before asking
		// for the chooser.
		menu.findViewById(R.id.ButtonTOEIC).performClick();
		// A second click while the chooser opens is ignored.
		menu.findViewById(R.id.ButtonMyLesson).performClick();

		DialogCategoryChooser chooser = startNext(menu, DialogCategoryChooser.class);
		// No second start was recorded, so the My Lesson click did nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals("toeictuvungkimcuong", MainMenu.currentCategory);
		assertEquals(menu.getString(R.string.diamondTOEICTitle),
				((TextView) chooser.findViewById(R.id.TextViewEnglishProgram)).getText().toString());
		// The built-in course arrays stay hidden, so a built-in course lists nothing.
		assertEquals(0, ((ExpandableListView) chooser.findViewById(R.id.ExpandableListCategoryChooser)).getExpandableListAdapter().getGroupCount());
		// Building the chooser has set clickEnabled back, so the menu answers clicks again.
		assertTrue(MainMenu.clickEnabled);
	}

	@Test
	public void myLessonListsTheUsersLessons() {
		saveLesson("Food");
		saveLesson("Animals");
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);

		assertEquals(menu.getString(R.string.diamondMyLessonTitle),
				((TextView) chooser.findViewById(R.id.TextViewEnglishProgram)).getText().toString());
		ExpandableListView list = chooser.findViewById(R.id.ExpandableListCategoryChooser);
		// Row 0 is the group header with the My Lesson title; the lessons follow, newest first, so
		// Animals comes before Food.
		assertEquals(menu.getString(R.string.mylesson), ((TextView) row(list, 0).findViewById(R.id.textSecName)).getText().toString());
		assertEquals("Animals", ((TextView) row(list, 1).findViewById(R.id.TextViewCategory)).getText().toString());
		assertEquals("Food", ((TextView) row(list, 2).findViewById(R.id.TextViewCategory)).getText().toString());
	}

	@Test
	public void chooserSaveStartsTheGameWithTheCheckedLessons() {
		saveLesson("Food");
		saveLesson("Animals");
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		ExpandableListView list = chooser.findViewById(R.id.ExpandableListCategoryChooser);
		// Row 2 is Food, the only lesson checked.
		row(list, 2).findViewById(R.id.CheckBoxCategory).performClick();

		chooser.findViewById(R.id.buttonSave).performClick();

		Intent game = shadowOf(chooser).getNextStartedActivity();
		assertEquals(DialogDiamondGamePlayingLoadXML.class.getName(), game.getComponent().getClassName());
		// My Lesson lessons are sent to the game as type "db"; a built-in course gives "xml", as
		// the next test shows.
		assertEquals("db", game.getStringExtra("type"));
		assertEquals(1, MainMenu.selectedLessons.size());
		assertEquals("Food", MainMenu.selectedLessons.get(0).getCode());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void builtInCourseSavesToTheXmlGame() {
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonCommon, DialogCategoryChooser.class);
		// The built-in list is empty, so nothing is checked, yet save still starts the game, here
		// with type "xml".
		chooser.findViewById(R.id.buttonSave).performClick();
		assertEquals("xml", shadowOf(chooser).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void chooserCancelAndBackCloseIt() {
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonSchool, DialogCategoryChooser.class);
		// Cleared by hand, so the assertion below proves that cancel sets it back; the back key
		// gets the same check further down.
		MainMenu.clickEnabled = false;
		chooser.findViewById(R.id.buttonCancel).performClick();
		assertTrue(chooser.isFinishing());
		assertTrue(MainMenu.clickEnabled);
		assertNull(shadowOf(chooser).getNextStartedActivity());

		// The menu opens the chooser again only because clickEnabled was restored.
		DialogCategoryChooser again = openCourse(menu, R.id.ButtonSchool, DialogCategoryChooser.class);
		MainMenu.clickEnabled = false;
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertTrue(MainMenu.clickEnabled);
	}

	@Test
	public void chooserSwitchesWifiOnWhenOffline() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Switched off before the menu starts; opening the chooser turns it back on.
		wifi.setWifiEnabled(false);
		MainMenu menu = startMenu();
		openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void settingsPreviewSaveAndKeepAcrossARestart() {
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		chooser.findViewById(R.id.ButtonSetting).performClick();
		Dialog settings = latestDialog();
		Button preview = settings.findViewById(R.id.ButtonPreview);

		// Three steps forward and then steps back through the background styles, each checked on
		// the preview button's background.
		settings.findViewById(R.id.ButtonNextBg).performClick();
		settings.findViewById(R.id.ButtonNextBg).performClick();
		settings.findViewById(R.id.ButtonNextBg).performClick();
		assertEquals(R.drawable.button_bg_green, shadowOf(preview.getBackground()).getCreatedFromResId());
		settings.findViewById(R.id.ButtonPreviousBg).performClick();
		assertEquals(R.drawable.button_bg_menu_lastplay_effect, shadowOf(preview.getBackground()).getCreatedFromResId());
		settings.findViewById(R.id.ButtonPreviousBg).performClick();
		// Two steps forward give a translate, one back an alpha, and one more forward the
		// translate again, which is the style that gets saved.
		settings.findViewById(R.id.ButtonNextAnimation).performClick();
		settings.findViewById(R.id.ButtonNextAnimation).performClick();
		assertTrue(preview.getAnimation() instanceof TranslateAnimation);
		settings.findViewById(R.id.ButtonPreviousAnimation).performClick();
		assertTrue(preview.getAnimation() instanceof AlphaAnimation);
		settings.findViewById(R.id.ButtonNextAnimation).performClick();
		((SeekBar) settings.findViewById(R.id.seekBarVolumn)).setProgress(5);

		// Save closes the dialog and applies the styles to MainMenu.primaryDrawable and
		// MainMenu.buttonAnimation at once.
		settings.findViewById(R.id.ButtonSave).performClick();

		assertFalse(settings.isShowing());
		assertEquals(R.drawable.button_bg_menu_my_lesson_effect, shadowOf(MainMenu.primaryDrawable).getCreatedFromResId());
		assertTrue(MainMenu.buttonAnimation instanceof TranslateAnimation);
		// Saved on a fresh install, the settings are still there when the app starts again.
		startMenu();
		// The new menu has loaded MainMenu.state from the database, so these values come from
		// storage: background 0, animation 2 and volume 5.
		assertEquals(0, MainMenu.state.getBackground());
		assertEquals(2, MainMenu.state.getAnimation());
		assertEquals(5, MainMenu.state.getVolume());
	}

	@Test
	public void settingsStartAtTheSavedStyles() {
		CourseInfo saved = CourseInfo.createDefault();
		saved.setBackground(2);
		saved.setAnimation(2);
		// Stored before the menu starts, so the settings dialog opens on background 2 and
		// animation 2.
		VocabularyDatabase.getInstance(RuntimeEnvironment.getApplication()).saveSettings(saved);
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);

		// Moving only the volume keeps the saved background and animation.
		chooser.findViewById(R.id.ButtonSetting).performClick();
		Dialog settings = latestDialog();
		((SeekBar) settings.findViewById(R.id.seekBarVolumn)).setProgress(4);
		settings.findViewById(R.id.ButtonSave).performClick();
		// Read back from the database, not from MainMenu.state.
		saved = VocabularyDatabase.getInstance(menu).getSettings();
		assertEquals(2, saved.getBackground());
		assertEquals(2, saved.getAnimation());
		assertEquals(4, saved.getVolume());

		// The first "previous" steps down from the saved style.
		chooser.findViewById(R.id.ButtonSetting).performClick();
		// A new dialog is opened so it starts from the values just saved.
		settings = latestDialog();
		Button preview = settings.findViewById(R.id.ButtonPreview);
		settings.findViewById(R.id.ButtonPreviousBg).performClick();
		assertEquals(R.drawable.button_bg_menu_lastplay_effect, shadowOf(preview.getBackground()).getCreatedFromResId());
		settings.findViewById(R.id.ButtonPreviousAnimation).performClick();
		assertTrue(preview.getAnimation() instanceof AlphaAnimation);
	}

	@Test
	public void settingsCancelKeepsTheSavedSettings() {
		MainMenu menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		chooser.findViewById(R.id.ButtonSetting).performClick();
		Dialog settings = latestDialog();
		// Two background steps are previewed and then dropped by cancel, so the stored background
		// stays at 1, its value on a fresh install.
		settings.findViewById(R.id.ButtonNextBg).performClick();
		settings.findViewById(R.id.ButtonNextBg).performClick();
		settings.findViewById(R.id.ButtonCancel).performClick();
		assertFalse(settings.isShowing());
		assertEquals(1, VocabularyDatabase.getInstance(menu).getSettings().getBackground());
	}
}
