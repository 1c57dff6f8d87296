package com.privazo.solution.vocabulary.diamond.mobile.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.animation.Animation;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Start screen with one button per course. Its static fields hold the state that the chooser, the
 * game and the adapters share.
 */
public class MainMenu extends Activity implements TextToSpeech.OnInitListener {
	public static CourseInfo state;
	public static String currentCategory;
	/**
	 * Cleared while a course screen opens, so a second click does not open another; the chooser
	 * and the game set it back.
	 */
	public static boolean clickEnabled = true;
	public static int pendingCount;
	public static List<Category> pendingLessons = new ArrayList<Category>();
	public static List<Category> primaryLessons = new ArrayList<Category>();
	public static List<Category> secondaryLessons = new ArrayList<Category>();
	public static List<Category> selectedLessons = new ArrayList<Category>();
	public static Animation buttonAnimation;
	public static Drawable primaryDrawable;
	public static Drawable secondaryDrawable;
	/**
	 * Particle drawables of the match effects. Each effect draws twice from its list, so each
	 * holds at least two ids.
	 */
	public static List<Integer> deluxeDrawableIds;
	public static List<Integer> hoamaiDrawableIds;
	public static UiLifecycleHelper uiLifecycleHelper;
	public static FacebookDialog shareDialog;

	private static TextToSpeech tts;

	/**
	 * Speaks the text in US English. Nothing is spoken before the menu has set up speech.
	 */
	public static void speak(String text) {
		if (tts != null) {
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		state = VocabularyDatabase.getInstance(this).getSettings();
		tts = new TextToSpeech(this, this);
		deluxeDrawableIds = new ArrayList<Integer>(Arrays.asList(R.drawable.deluxe1, R.drawable.deluxe2, R.drawable.deluxe3));
		hoamaiDrawableIds = new ArrayList<Integer>(Arrays.asList(R.drawable.hoamai1, R.drawable.hoamai2, R.drawable.hoamai3));
		uiLifecycleHelper = new UiLifecycleHelper(this);
		shareDialog = new FacebookDialog(this);

		findViewById(R.id.ButtonChildren).setOnClickListener(new CourseClickListener(this, "childrentuvungkimcuong"));
		findViewById(R.id.ButtonSchool).setOnClickListener(new CourseClickListener(this, "schooltuvungkimcuong"));
		findViewById(R.id.ButtonTOEIC).setOnClickListener(new CourseClickListener(this, "toeictuvungkimcuong"));
		findViewById(R.id.ButtonCommon).setOnClickListener(new CourseClickListener(this, "commontuvungkimcuong"));
		findViewById(R.id.ButtonMyLesson).setOnClickListener(new CourseClickListener(this, "mylesson"));
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("MainMenu", "Language is not available.");
			}
		} else {
			Log.e("MainMenu", "Could not initialize TextToSpeech.");
		}
	}
}
