/*
 * Activity that runs the game grid for the lessons in MainMenu.selectedLessons. onCreate reads the
 * "type" extra and loads the words in one of two ways. Database words are fetched per lesson and
 * passed through WordSorter.interleaveCopies; XML words come from LanguageLoader. The words are
 * shown in a grid through a static WordGameAdapter, and its views and voice flag are public static
 * fields. Leaving with back saves the course state to the database, releases tones and broadcasts
 * a request for other games.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.util.AlarmToneManager;
import com.privazo.solution.vocabulary.diamond.util.LanguageLoader;
import com.privazo.solution.vocabulary.diamond.util.WordSorter;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DialogDiamondGamePlayingLoadXML extends Activity {
	
	/**
	 * Public static so other classes can reach them; each new instance's onCreate points them at
	 * its own views.
	 */
	public static TextView scoreView;
	public static WordGameAdapter gameAdapter;
	private static GridView vocabGrid;
	public static boolean voiceEnabled;
	ToggleButton voiceToggle;
	private Button hintButton;
	public static String lastType;
	public static  Button imageButton;
	public static TextView exampleView;	
	static {
		voiceEnabled = true;		
	}
	
	/**
	 * Returns true when the fixed host name resolves, and false on any exception.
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
	 * Tries to turn Wi-Fi on only when the lookup fails.
	 */
	final void connectIfOffline(){
		if(!isOnline()){
			try{
				enableWifi();
			}
			catch(Exception ex){
				
			}
		}
	}
	
	/**
	 * The null check must come first, since every setter below writes into MainMenu.state. The
	 * filled state then goes to the database in one saveSettings call.
	 */
	public void onBackPressed() {
		MainMenu.clickEnabled = true;
        if(MainMenu.state==null){
        	MainMenu.state=CourseInfo.createDefault();
        }
        MainMenu.state.setOnlineCategories(CourseInfo.categoryNames(MainMenu.primaryLessons));
        MainMenu.state.setMyLessonCategories(CourseInfo.categoryNames(MainMenu.secondaryLessons));
        List<Category> secondaryLessons = MainMenu.secondaryLessons;
        // The my-lesson ids hold each secondary lesson id as text, in list order. For example, ids 3
        // and 12 give ["3", "12"].
        List<String> lessonIds = new ArrayList<String>();
        for (int i = 0; i < secondaryLessons.size(); i++) {
        	lessonIds.add(String.valueOf(secondaryLessons.get(i).getId()));
        }
        MainMenu.state.setMyLessonCategoryIds(lessonIds);
        MainMenu.state.setCourseCode(MainMenu.currentCategory);
        MainMenu.state.setLastPlayedCategories(MainMenu.selectedLessons);
        VocabularyDatabase.getInstance(this).saveSettings(MainMenu.state);
        AlarmToneManager.releaseAll();
        com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_CANCEL_GAME", "ACTION_CANCEL_GAME", 1L);
        finish();
        // finish() only schedules the close, so this activity's context can still send the
        // broadcast afterwards.
        sendBroadcast(new Intent("OTHER_GAMES_PLEASE"));
    }
	/**
	 * onResume also follows onCreate, so on first start LoadGameTask runs twice, once from each
	 * method.
	 */
	protected void onResume() {
		super.onResume();	
		try{
		new LoadGameTask(this).execute();}
		catch(Exception ex){}
	}
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_playing);      
        voiceToggle = (ToggleButton) findViewById(R.id.ToggleButtonDiamondVoice);
        voiceToggle.setChecked(voiceEnabled);

        scoreView = (TextView) findViewById(R.id.TextViewDiamondScore);
        hintButton = (Button) findViewById(R.id.ButtonDiamondHint);
		
		DialogDiamondGamePlayingLoadXML.imageButton = (Button) findViewById(R.id.buttonVocImage);
		exampleView=(TextView) findViewById(R.id.textviewExample);	
		DialogDiamondGamePlayingLoadXML.imageButton.setOnClickListener(new ResumeGameClickListener(this));
		exampleView.setOnClickListener(new ResumeLessonClickListener(this));

        vocabGrid = (GridView) findViewById(R.id.gridkio);
        // Any value other than "xml", with case ignored, loads from the database. A missing extra
        // leaves type null, and the exception is caught below before the grid gets an adapter.
        String type = getIntent().getStringExtra("type");

        List<Word> gameList = null;
        try {
        	if(voiceEnabled){
        		voiceToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.soundenable));
        	}
        	else{
        		voiceToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.sounddisable));
        	}
			// Clears the count and any card left selected by an earlier game, since both are
			// static and survive between games.
			MainMenu.pendingCount = 0;
			if (WordGameAdapter.selectedCard != null) {
				WordGameAdapter.selectedCard = null;
			}

			gameList = new ArrayList<Word>();			
			if (!type.equalsIgnoreCase("xml")) {
				
				// Collects every selected lesson's words from the database in lesson order.
				// WordSorter.interleaveCopies then rearranges the whole list using
				// AppConfig.spanCount.
				for(int i=0;i<MainMenu.selectedLessons.size();i++){
					gameList.addAll(VocabularyDatabase.getInstance(this)
								.getVocabularies(MainMenu.selectedLessons.get(i).getId(),true));
				}
				
				gameList = WordSorter.interleaveCopies(AppConfig.spanCount,
						gameList);
								
			} else {							
				LanguageLoader loader = new LanguageLoader(this);
				// The XML path hands the whole lesson list to LanguageLoader and does not use
				// WordSorter.
				gameList = loader.loadAll(MainMenu.selectedLessons);				
			}
			
			// An empty list still builds an empty grid, with the no-vocabulary message shown in
			// the score view.
			if(gameList.size()==0){
				scoreView.setText(getString(R.string.diamondGameNoVoc));
			}
			
			com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_START_GAME", "TOTAL VOC: "+gameList.size(), 1L);
			gameAdapter = new WordGameAdapter(this, R.layout.nicebutton, gameList);
			vocabGrid.setVerticalScrollBarEnabled(false);
			vocabGrid.setAdapter(gameAdapter);
		} catch (Exception ex) {}		
       
		// Attached after the try block, so the toggle and hint buttons work even when loading the
		// words failed.
		voiceToggle.setOnClickListener(new VoiceToggleClickListener(this));
    	hintButton.setOnClickListener(new HintSettingClickListener(this));
		com.google.a.a.a.n.b().c("ACTION_START_GAME");
		try{
			new LoadGameTask(this).execute();
			
		}
		catch(Exception ex){
			
		}
    }
}
