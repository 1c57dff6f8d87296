/*
 * Opens the word dialog for an existing word. The group's category and the word at wordPosition go
 * to VocabularyDialogBuilder, the dialog is shown, and n.b().a is called with that word's text.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.dialog.VocabularyDialogBuilder;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class EditWordListener implements View.OnClickListener{
	private LessonListAdapter adapter;
	private final int groupPosition;
	private final int wordPosition;
	EditWordListener(LessonListAdapter adapter, final int groupPosition, final int wordPosition){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.wordPosition = wordPosition;
	}
	public final void onClick(View v) {
		// Unlike CreateWordListener, the word object itself is passed, and the adapter is not
		// refreshed here after the dialog is shown.
		VocabularyDialogBuilder vocDialogBuilder = new VocabularyDialogBuilder(adapter.context,adapter.lessons.get(groupPosition).getCategory(), adapter.lessons.get(groupPosition).getWords().get(wordPosition));
		Dialog createVocDialog = vocDialogBuilder.buildDialog();
		createVocDialog.show();
		n.b().a(MainMenu.currentCategory, "ACTION_EDIT_WORD", adapter.lessons.get(groupPosition).getWords().get(wordPosition).getWord(),1L);
	}
}
