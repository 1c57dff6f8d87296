/*
 * Shows a grid of twenty sample words and starts a text-to-speech engine alongside it. onCreate
 * creates the engine, which later calls back onInit to select US English. onCreate then fills a
 * WordGameAdapter and attaches it to the grid. onDestroy stops the engine and shuts it down before
 * the activity goes away.
 */
package com.privazo.solution.vocabulary.diamond.dialog.grid;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.GridView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityGridFade extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Each instance of this screen has its own engine, which its onDestroy shuts down.
	 */
	private TextToSpeech tts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Passing this as the listener means onInit is called later with the init status, and
		// onInit reads this field, so the field is assigned first.
		tts = new TextToSpeech(this, this);

		List<Word> list = new ArrayList<Word>();

		for (int i = 0; i < 10; i++)
			list.add((new Word(-1, -1, "Congratulation"+i, "transcribe", i + "hoa mai", "", "", "",
					"", "", false)));

		List<Word> list2 = new ArrayList<Word>();
		for (int i = 0; i < 10; i++)
			list2.add((new Word(-1, -1, i + "hoa mai", "transcribe",
					"Congratulation"+i, "", "", "", "", "", false)));

		// The second ten swap word and meaning of the first ten, so the grid shows each pair both
		// ways. For example, "Congratulation3" with meaning "3hoa mai" is followed later by "3hoa
		// mai" with meaning "Congratulation3", giving twenty entries.
		list.addAll(list2);
		WordGameAdapter adapter = new WordGameAdapter(this, R.layout.nicebutton, list);

		// The layout must be set before findViewById, otherwise the grid lookup finds no view.
		setContentView(R.layout.layout_animation_1);

		GridView gridview = (GridView) findViewById(R.id.grid);
		gridview.setVerticalScrollBarEnabled(false);
		gridview.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		// Don't forget to shutdown tts!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// setLanguage reports failure through its return code rather than by throwing; only
			// missing data and no support are logged, and other results pass silently.
			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TextToSpeechDemo", "Language is not available.");
			}
		} else {
			Log.e("TextToSpeechDemo", "Could not initialize TextToSpeech.");
		}
	}
}
