/*
 * Builds a non-cancelable dialog with fields for a word and its meaning within a category. When a
 * word is given, its text and meaning are prefilled; with null, the fields start empty. The save
 * and cancel buttons get SaveWordClickListener and DismissClickListener, each constructed with
 * this builder and the dialog.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.Word;

public final class VocabularyDialogBuilder {

	/**
	 * Null leaves both fields empty; otherwise buildDialog copies this word's text and meaning
	 * into them.
	 */
	Word vocabulary;
	Category category;

	public VocabularyDialogBuilder(Context context, Category category, Word vocabulary) {
		this.context = context;
		this.category=category;
		this.vocabulary=vocabulary;
	}

	Context context;
	private Button saveButton;
	private Button cancelButton;
	TextView originView;
	TextView meaningView;

	public final Dialog buildDialog() {
		final Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_create_voc);

		saveButton = (Button) dialog.findViewById(R.id.ButtonSave);
		cancelButton = (Button) dialog.findViewById(R.id.ButtonCancel);
		originView = (TextView) dialog.findViewById(R.id.EditTextOrigin);
		meaningView = (TextView) dialog.findViewById(R.id.EditTextMeaning);
		
		if(vocabulary!=null){
			originView.setText(vocabulary.getWord());
			meaningView.setText(vocabulary.getMeaning());
		}

		dialog.getWindow().getAttributes().y = 125;
		dialog.getWindow().setGravity(Gravity.TOP);

		// Back presses and outside touches do not close it, so only the two buttons do.
		dialog.setCancelable(false);

		saveButton.setOnClickListener(new SaveWordClickListener(this, dialog));
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));

		return dialog;
	}
}
