package com.privazo.solution.vocabulary.diamond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

/**
 * Runs the app from MainMenu in Robolectric. The app keeps its shared state in static fields,
 * which live on from one test to the next, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetStaticState() throws Exception {
		Field instance = VocabularyDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		MainMenu.state = null;
		MainMenu.currentCategory = null;
		MainMenu.clickEnabled = true;
		MainMenu.pendingCount = 0;
		MainMenu.pendingLessons = new ArrayList<Category>();
		MainMenu.primaryLessons = new ArrayList<Category>();
		MainMenu.secondaryLessons = new ArrayList<Category>();
		MainMenu.selectedLessons = new ArrayList<Category>();
		MainMenu.buttonAnimation = null;
		MainMenu.primaryDrawable = null;
		MainMenu.secondaryDrawable = null;
		WordGameAdapter.selectedCard = null;
		WordGameAdapter.secondCard = null;
		WordGameAdapter.inputEnabled = true;
		WordGameAdapter.score = 0;
		DialogDiamondGamePlayingLoadXML.voiceEnabled = true;
		// Background tasks run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static MainMenu startMenu() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/** Starts the activity that the given one asked for, after checking that it is the expected one. */
	static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a course button of the menu and starts the chooser that it opens. */
	static <T extends Activity> T openCourse(MainMenu menu, int buttonId, Class<T> chooser) {
		menu.findViewById(buttonId).performClick();
		return startNext(menu, chooser);
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the list out again and returns its row at the given index. */
	static View row(ViewGroup list, int index) {
		idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 4000);
		return list.getChildAt(index);
	}

	/** Saves a lesson of My Lesson, named as the create dialog names it. */
	static Category saveLesson(String name) {
		VocabularyDatabase db = VocabularyDatabase.getInstance(RuntimeEnvironment.getApplication());
		db.insertCategory(new Category(-1, -1, "My Lesson", String.valueOf(new Date().getTime()) + name, name, "", null));
		return db.getCategories().get(0);
	}

	static void saveWord(Category lesson, String word, String meaning) {
		VocabularyDatabase.getInstance(RuntimeEnvironment.getApplication())
				.insertVocabulary(new Word(-1, lesson.getId(), word, "transcribe", meaning, "", "", "", "", "", false));
	}
}
