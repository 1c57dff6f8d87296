/*
 * Handles a tap on a lesson group's add icon. It builds and shows a VocabularyDialogBuilder dialog
 * for that group's category with no word, then calls n.b().a with the action name and the category
 * code.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.dialog.VocabularyDialogBuilder;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class CreateWordListener implements View.OnClickListener{
	private LessonListAdapter adapter;
	private final int groupPosition;
	CreateWordListener(LessonListAdapter adapter, final int groupPosition){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}
	public final void onClick(final View v) {
		// Passing null as the word is what separates this from EditWordListener.
		VocabularyDialogBuilder vocDialogBuilder = new VocabularyDialogBuilder(adapter.context, adapter.lessons.get(groupPosition).getCategory(), null);
		Dialog createVocDialog = vocDialogBuilder.buildDialog();
		createVocDialog.show();
		n.b().a(MainMenu.currentCategory, "ACTION_CREATE_WORD", adapter.lessons.get(groupPosition).getCategory().getCode(),1L);
	}
}
