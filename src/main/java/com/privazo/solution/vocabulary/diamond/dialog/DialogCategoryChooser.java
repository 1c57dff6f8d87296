/*
 * Activity where the player picks the lessons for a game. onCreate resets the shared
 * pending-lesson list and titles the screen from MainMenu.currentCategory. It then fills an
 * expandable list, either from the database for "mylesson" or from LanguageLoader sections for
 * other categories. The save, cancel and settings buttons hand off to listeners that read and
 * write MainMenu's static fields. On each create and resume a CategoryLoadTask calls
 * connectIfOffline in the background. categoryList and categoryAdapter are static so the lesson
 * dialogs in this package can rebuild the list while the activity is open.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.adapter.CategoryAdapter;
import com.privazo.solution.vocabulary.diamond.adapter.MyLessonAdapter;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;
import com.privazo.solution.vocabulary.diamond.util.LanguageLoader;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DialogCategoryChooser extends Activity {

	/**
	 * Static so CreateCategorySaveListener and VocListSaveListener can swap its adapter. It holds
	 * the list view of the most recently created chooser.
	 */
	public static ExpandableListView categoryList;
	public static MyLessonAdapter categoryAdapter;
	private Button cancelButton;
	private Button saveButton;
	private Button settingsButton;
	private TextView titleView;

	/**
	 * Returns true when a DNS lookup of a fixed host name resolves. Any exception, such as an
	 * unknown host, falls through to false.
	 */
	private static boolean isOnline() {
		try {
			InetAddress ipAddress = InetAddress.getByName("google.com");
			if (ipAddress != null && !ipAddress.equals("")) {

				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Turns Wi-Fi on when it is off and returns false only if that throws. It does not wait for a
	 * connection to come up.
	 */
	private boolean enableWifi() {
		boolean result = true;
		try {
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			if (!wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(true);
			}

		} catch (Exception ex) {
			result = false;
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Called by CategoryLoadTask off the main thread. It tries Wi-Fi only when the lookup fails,
	 * and it ignores enableWifi's result.
	 */
	final void connectIfOffline(){
		if(!isOnline()){
			try {
				enableWifi();
			}
			catch(Exception ex){}
		}
	}
	
	/**
	 * Starts the game activity with the source type in the "type" extra, which the game's onCreate
	 * reads to choose between database and XML words.
	 */
	final void openGame(String engine){
		Intent i = new Intent(this, DialogDiamondGamePlayingLoadXML.class);
		i.putExtra("type", engine);
		startActivity(i);
	}
	
	/**
	 * Re-enables clicks in MainMenu before closing. Unlike the cancel button, it leaves
	 * pendingLessons as it is.
	 */
	public void onBackPressed() {
		MainMenu.clickEnabled = true;
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each visit begins with a new empty pending list, so picks from an earlier visit do not
		// carry over.
		MainMenu.pendingLessons = new ArrayList<Category>();
		setContentView(R.layout.dialog_category_chooser_holder);
		saveButton = (Button) findViewById(R.id.buttonSave);
		settingsButton = (Button) findViewById(R.id.ButtonSetting);
		cancelButton = (Button) findViewById(R.id.buttonCancel);
		titleView = (TextView) findViewById(R.id.TextViewEnglishProgram);
		categoryList = (ExpandableListView) findViewById(R.id.ExpandableListCategoryChooser);

		String title = "";
		// These title matches are exact and case-sensitive, and any other category leaves the
		// title empty.
		if (MainMenu.currentCategory
				.equals("childrentuvungkimcuong")) {
			title = getString(R.string.diamondChildrenTitle);
		} else if (MainMenu.currentCategory
				.equals("schooltuvungkimcuong")) {
			title = getString(R.string.diamondSchoolTitle);
		} else if (MainMenu.currentCategory
				.equals("mylesson")) {
			title = getString(R.string.diamondMyLessonTitle);
		} else if (MainMenu.currentCategory
				.equals("toeictuvungkimcuong")) {
			title = getString(R.string.diamondTOEICTitle);
		} else if (MainMenu.currentCategory
				.equals("commontuvungkimcuong")) {
			title = getString(R.string.diamondCommonTitle);
		}

		titleView.setText(title);
		List<Section> sections = new ArrayList<Section>();
		// This check ignores case, unlike the title checks above, so "MyLesson" gets the database
		// list but an empty title.
		if (MainMenu.currentCategory.equalsIgnoreCase("mylesson")) {
			Section section = new Section();
			section.setTitle(getString(R.string.mylesson));
			section.setCategories(VocabularyDatabase.getInstance(this)
					.getCategories());
			sections.add(section);
			categoryAdapter = new MyLessonAdapter(this, sections);
			categoryList.setAdapter(categoryAdapter);
			categoryList.expandGroup(0);
		} else {

			LanguageLoader loader = new LanguageLoader(this);
			List<Section> secs = loader.loadSections(MainMenu.currentCategory);

			CategoryAdapter adapter = new CategoryAdapter(this, secs);
			categoryList.setAdapter(adapter);
		}
		com.google.a.a.a.n.b().c("ACTION_OPEN_CATEGORY_LIST");

		saveButton.setOnClickListener(new CategorySaveListener(this));
		com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_PLAY_MULTIPLE", "ACTION_PLAY_MULTIPLE", 1L);
		cancelButton.setOnClickListener(new CategoryCancelListener(this));
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		// onResume also runs right after onCreate, so on first start the background connectivity
		// check runs twice.
		try{
			new CategoryLoadTask(this).execute();
		}
		catch(Exception ex){
			
		}
	}

	protected void onResume() {
		super.onResume();
		MainMenu.clickEnabled = true;
		try{
			// The lookup may not run on the main thread, so it goes through the task as in onCreate.
			new CategoryLoadTask(this).execute();
		}
		catch(Exception ex){}
	}

}
