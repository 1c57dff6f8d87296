/*
 * Drives the card game end to end: each test saves My Lesson words through the database, starts
 * the menu, checks lessons in the chooser and starts the game activity from the intent the chooser
 * asked for. Cards are read back by laying the grid out again after every step, because matched
 * pairs leave the adapter and later cards move down to lower positions. Scores, speech, the match
 * effects and the next-game dialog are checked through the static fields of MainMenu,
 * WordGameAdapter and DialogDiamondGamePlayingLoadXML, which AppTestBase resets before each test.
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
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.dialog.grid.ActivityGridFade;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;
import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The card game, its buttons and the next-game dialog. */
public class GameTest extends AppTestBase {
	/**
	 * Set by play, so grid, card, spoken and scoreText only work once a game has been started.
	 */
	private MainMenu menu;
	/**
	 * Taken right after the menu starts, because MainMenu creates its one static TextToSpeech in
	 * onCreate and every speak call goes through it.
	 */
	private TextToSpeech speech;
	private DialogDiamondGamePlayingLoadXML game;

	/** Starts the menu, checks the given lessons in My Lesson and starts the game from the chooser. */
	private DialogDiamondGamePlayingLoadXML play(int... lessonRows) {
		menu = startMenu();
		speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		// Row 0 of the chooser list is the My Lesson group row, so lesson rows start at 1 and run
		// newest first.
		for (int lessonRow : lessonRows) {
			row(DialogCategoryChooser.categoryList, lessonRow).findViewById(R.id.CheckBoxCategory).performClick();
		}
		// Save fills MainMenu.selectedLessons from the checked rows and asks for the game, which
		// startNext then builds from that intent.
		chooser.findViewById(R.id.buttonSave).performClick();
		game = startNext(chooser, DialogDiamondGamePlayingLoadXML.class);
		return game;
	}

	/** Saves the lesson Food with the given words and meanings, in pairs, and plays it. */
	private void playFood(String... pairs) {
		Category food = saveLesson("Food");
		// Arguments alternate word and meaning, so they must come in pairs; an odd count would
		// read past the end at pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			saveWord(food, pairs[i], pairs[i + 1]);
		}
		// With Food the only lesson, it sits in row 1, just under the group row.
		play(1);
	}

	private GridView grid() {
		return game.findViewById(R.id.gridkio);
	}

	/**
	 * Each call lays the grid out afresh, so a position counts the cards still in the adapter, not
	 * the ones dealt at the start.
	 */
	private Button card(int position) {
		return (Button) row(grid(), position).findViewById(R.id.button_nicevoc);
	}

	private String cardText(int position) {
		return card(position).getText().toString();
	}

	/**
	 * Gives null when nothing has been spoken since the last clear.
	 */
	private String spoken() {
		return shadowOf(speech).getLastSpokenText();
	}

	private String scoreText() {
		return ((TextView) game.findViewById(R.id.TextViewDiamondScore)).getText().toString();
	}

	@Test
	public void gridHoldsEachWordBesideItsSwappedCopy() {
		// Milk is saved first, yet the assertions expect apple, milk, sua, tao from position 0 up.
		playFood("milk", "sua", "apple", "tao");

		assertEquals(4, grid().getAdapter().getCount());
		assertEquals("apple", cardText(0));
		assertEquals("milk", cardText(1));
		assertEquals("sua", cardText(2));
		assertEquals("tao", cardText(3));
		// Swapped copies show on the blue background.
		assertEquals(R.drawable.button_bg_blue, shadowOf(card(3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.button_bg_menu_lastplay_effect, shadowOf(card(0).getBackground()).getCreatedFromResId());
		// "apple" and "milk" count 5 + 3 + 4 + 3.
		assertEquals("0/15", scoreText());
	}

	@Test
	public void emptyLessonShowsTheNoVocabularyLine() {
		// A lesson with no words deals no cards, and the score line shows the no-vocabulary text
		// instead of a count.
		saveLesson("Empty");
		play(1);
		assertEquals(0, grid().getAdapter().getCount());
		assertEquals(game.getString(R.string.diamondGameNoVoc), scoreText());
	}

	@Test
	public void cardTapsSelectDeselectMatchAndMiss() {
		playFood("apple", "tao", "milk", "sua");
		TextView example = game.findViewById(R.id.textviewExample);

		// Selecting a card speaks its word and starts the example line with it.
		card(0).performClick();
		assertEquals("apple", spoken());
		assertTrue(example.getText().toString().startsWith("apple"));
		assertEquals(0, WordGameAdapter.selectedCard.getPosition());
		// A starred copy speaks its meaning, the word that it was swapped from.
		card(0).performClick();
		assertNull(WordGameAdapter.selectedCard);
		assertEquals(game.getString(R.string.pleaseChooseAWord), example.getText().toString());
		card(3).performClick();
		assertEquals("apple", spoken());
		card(3).performClick();

		// apple + tao: the pair leaves the grid and scores 5 + 3.
		card(0).performClick();
		// Both earlier deselects came at score 0, which cannot drop, so this match alone lifts the
		// score from 0 to 8.
		card(3).performClick();
		// The two matched cards leave, so the remaining cards close up and milk moves to position
		// 0.
		assertEquals(2, grid().getAdapter().getCount());
		assertEquals("milk", cardText(0));
		assertEquals(8, WordGameAdapter.score);
		assertEquals("8/15", scoreText());

		// milk + milk's own place: deselect costs 1; a wrong pair costs 2 and keeps the first card.
		card(0).performClick();
		card(0).performClick();
		assertEquals(7, WordGameAdapter.score);
		// Another select and deselect, now on position 1, costs 1 more: 7 to 6.
		card(1).performClick();
		card(1).performClick();
		assertEquals(6, WordGameAdapter.score);
	}

	@Test
	public void lastPairSavesTheStateAndOpensTheNextGameDialog() {
		playFood("apple", "tao");
		// Marks the shared state so that what the game saves can be told apart from the settings
		// loaded at start.
		MainMenu.state.setCourseCode("finished");

		card(0).performClick();
		card(1).performClick();

		// Matching the last pair empties the grid, brings the score to its maximum of 5 + 3 = 8
		// and shows the next-game dialog with that score.
		assertEquals(0, grid().getAdapter().getCount());
		assertEquals("8/8", scoreText());
		Dialog next = latestDialog();
		assertTrue(next.isShowing());
		assertEquals(game.getString(R.string.diamondYourScore) + " : 8/8",
				((TextView) next.findViewById(R.id.textViewTitle)).getText().toString());
		// The marker is read back from the database, so the game wrote MainMenu.state to storage
		// when the last pair went.
		assertEquals("finished", VocabularyDatabase.getInstance(game).getSettings().getCourseCode());
	}

	@Test
	public void matchEffectsTakeTwoIdsAndEachSoundReleasesTheLast() {
		playFood("apple", "tao", "milk", "sua");
		// Cut to two ids each, the fewest that the two draws of each effect allow.
		MainMenu.deluxeDrawableIds = new ArrayList<Integer>(Arrays.asList(R.drawable.deluxe1, R.drawable.deluxe2));
		MainMenu.hoamaiDrawableIds = new ArrayList<Integer>(Arrays.asList(R.drawable.hoamai1, R.drawable.hoamai2));
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Records the shadow of every MediaPlayer the game creates from here on.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		// apple + milk is wrong and plays a sound; apple + tao matches, fires the effects and plays the next.
		card(0).performClick();
		card(1).performClick();
		// The wrong pair left apple selected, so tapping tao at position 3 completes the match
		// without a new first tap.
		card(3).performClick();

		assertEquals(2, grid().getAdapter().getCount());
		// One player per sound, first the wrong pair's and then the match's; the first is expected
		// to have ended by the time the second exists.
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void wrongPairAndDeselectNeverTakeTheScoreBelowZero() {
		playFood("apple", "tao", "milk", "sua");
		// A deselect at score 0 leaves it at 0.
		card(0).performClick();
		card(0).performClick();
		assertEquals(0, WordGameAdapter.score);
		// Set to 1 so the wrong pair's cost of 2 is larger than the score; the expected result is
		// 1, so that cost is not taken at all rather than cut off at 0.
		WordGameAdapter.score = 1;
		card(0).performClick();
		card(1).performClick();
		assertEquals(1, WordGameAdapter.score);
	}

	@Test
	public void hintVoiceWordAndExampleButtons() {
		playFood("apple", "tao", "milk", "sua");

		// Selects milk; the hint then points at position 2, the card that pairs with it.
		card(1).performClick();
		game.findViewById(R.id.ButtonDiamondHint).performClick();
		assertEquals(2, DialogDiamondGamePlayingLoadXML.gameAdapter.hintPosition);

		// Clearing first makes each check below prove that the button just tapped spoke, not an
		// earlier tap.
		shadowOf(speech).clearLastSpokenText();
		game.findViewById(R.id.buttonVocImage).performClick();
		// The word button and the example line both speak the selected word, milk.
		assertEquals("milk", spoken());
		shadowOf(speech).clearLastSpokenText();
		game.findViewById(R.id.textviewExample).performClick();
		assertEquals("milk", spoken());

		game.findViewById(R.id.ToggleButtonDiamondVoice).performClick();
		assertFalse(DialogDiamondGamePlayingLoadXML.voiceEnabled);
		assertEquals(game.getString(R.string.diamondGameVoiceDisable), ShadowToast.getTextOfLatestToast());
		shadowOf(speech).clearLastSpokenText();
		// Position 1 deselects milk and position 0 selects apple; with voice off neither tap
		// speaks, so nothing is recorded.
		card(1).performClick();
		card(0).performClick();
		assertNull(spoken());
		game.findViewById(R.id.ToggleButtonDiamondVoice).performClick();
		assertTrue(DialogDiamondGamePlayingLoadXML.voiceEnabled);
		assertEquals(game.getString(R.string.diamondGameVoiceEnable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backSavesTheLessonState() {
		Category food = saveLesson("Food");
		Category animals = saveLesson("Animals");
		saveWord(food, "apple", "tao");
		// Animals is newer, so rows 1 and 2 are Animals and Food; both are checked, though only
		// Food has a word.
		play(1, 2);

		// Back closes the game and writes the lesson choice into the stored settings record.
		game.onBackPressed();

		assertTrue(game.isFinishing());
		assertTrue(MainMenu.clickEnabled);
		CourseInfo saved = VocabularyDatabase.getInstance(game).getSettings();
		assertEquals("mylesson", saved.getCourseCode());
		assertEquals(2, saved.getMyLessonCategories().size());
		assertTrue(saved.getMyLessonCategories().contains(food.getName()));
		assertTrue(saved.getMyLessonCategoryIds().contains(String.valueOf(animals.getId())));
		// Both played lessons are listed, and the assertions expect Food, the lesson from row 2,
		// at index 1 with its name and id.
		assertEquals(2, saved.getLastPlayedCategories().size());
		assertEquals(food.getName(), saved.getLastPlayedCategories().get(1).getName());
		assertEquals(food.getId(), saved.getLastPlayedCategories().get(1).getId());
		assertEquals("", saved.getOnlineCategories().get(0));
	}

	/**
	 * Plays a one-pair Food lesson to its end and returns the next-game dialog that the last match
	 * opens.
	 */
	private Dialog finishGame() {
		playFood("apple", "tao");
		card(0).performClick();
		card(1).performClick();
		return latestDialog();
	}

	@Test
	public void nextGameReplayStartsTheSameGameAgain() {
		Dialog next = finishGame();
		next.findViewById(R.id.ButtonRePlay).performClick();
		assertTrue(game.isFinishing());
		assertFalse(next.isShowing());
		// Replay asks for the same game activity again, with the same "db" type the chooser gives
		// My Lesson lessons.
		Intent replay = shadowOf(game).getNextStartedActivity();
		assertEquals(DialogDiamondGamePlayingLoadXML.class.getName(), replay.getComponent().getClassName());
		assertEquals("db", replay.getStringExtra("type"));
	}

	@Test
	public void nextGameCancelClosesTheGame() {
		Dialog next = finishGame();
		// Cleared by hand, so the assertion below proves that cancel sets it back.
		MainMenu.clickEnabled = false;
		next.findViewById(R.id.ButtonCancel).performClick();
		assertTrue(game.isFinishing());
		assertFalse(next.isShowing());
		assertTrue(MainMenu.clickEnabled);
	}

	@Test
	public void nextGameOtherGamesBroadcastsAndCloses() {
		Dialog next = finishGame();
		next.findViewById(R.id.ButtonOtherGame).performClick();
		assertTrue(game.isFinishing());
		// The other-games button sends its request as an app-wide broadcast instead of starting an
		// activity.
		assertEquals("OTHER_GAMES_PLEASE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void nextGameSharesOnFacebook() throws Exception {
		Dialog next = finishGame();
		next.findViewById(R.id.ButtonFacebook).performClick();
		// Runs the work the share click posted to the main looper.
		idle();
		assertFalse(latestDialog().isShowing());
		// With a share dialog present, the click closes the next-game dialog and logs once under
		// the UiLifecycleHelper tag.
		assertEquals(1, ShadowLog.getLogsForTag("UiLifecycleHelper").size());

		// Without the share dialog the share runs on a worker thread and shows the not-installed line.
		MainMenu.shareDialog = null;
		ExecutorService worker = Executors.newSingleThreadExecutor();
		// A real worker thread replaces the inline executor from AppTestBase; shutdown and
		// awaitTermination wait for the task, and idle then runs what it posted back to the main
		// looper so the toast appears.
		ShadowPausedAsyncTask.overrideExecutor(worker);
		next.findViewById(R.id.ButtonFacebook).performClick();
		worker.shutdown();
		assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
		idle();
		assertEquals(game.getString(R.string.diamondFacebookNotInstalled), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void demoGridSpeaksItsCards() {
		// The menu is started first so that MainMenu has the TextToSpeech the demo cards speak
		// through.
		menu = startMenu();
		speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
		ActivityGridFade demo = Robolectric.buildActivity(ActivityGridFade.class).setup().get();
		GridView demoGrid = demo.findViewById(R.id.grid);
		WordGameAdapter cards = (WordGameAdapter) demoGrid.getAdapter();
		assertEquals("9hoa mai", cards.getItem(19).getWord());
		assertEquals(12, cards.getCount());
		// Row 0 is laid out before its button is read.
		Button first = row(demoGrid, 0).findViewById(R.id.button_nicevoc);
		assertEquals("Congratulation0", first.getText().toString());
		first.performClick();
		assertEquals("Congratulation0", spoken());
	}

	@Test
	public void gameSwitchesWifiOnWhenOffline() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		saveLesson("Food");
		menu = startMenu();
		DialogCategoryChooser chooser = openCourse(menu, R.id.ButtonMyLesson, DialogCategoryChooser.class);
		chooser.findViewById(R.id.buttonSave).performClick();
		// Opening the chooser turns Wi-Fi on by itself, so it is switched off only after that
		// step; the check below then covers the game's own start.
		wifi.setWifiEnabled(false);
		startNext(chooser, DialogDiamondGamePlayingLoadXML.class);
		assertTrue(wifi.isWifiEnabled());
	}
}
