/*
 * Removes one word from a lesson group on tap. The word is deleted from VocabularyDatabase first,
 * then from the adapter's in-memory list, and then the list is refreshed and n.b().a is called
 * with the deleted word's text.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Word;

final class DeleteWordListener implements View.OnClickListener{
	private LessonListAdapter adapter;
	private final int groupPosition;
	private final int wordPosition;
	DeleteWordListener(LessonListAdapter adapter, final int groupPosition, final int wordPosition){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.wordPosition = wordPosition;
	}
	public final void onClick(View v) {
		// keep the deleted word for the event label, the list shifts after removal
		Word deletedWord = adapter.lessons.get(groupPosition).getWords().get(wordPosition);
		VocabularyDatabase.getInstance(adapter.context).deleteVocabulary(adapter.lessons.get(groupPosition).getWords().get(wordPosition));
		// The int argument picks the index overload of List.remove. Both positions were captured
		// when the row was bound, and notifyDataSetChanged rebinds rows with new listeners for the
		// shifted positions.
		adapter.lessons.get(groupPosition).getWords().remove(wordPosition);
		adapter.notifyDataSetChanged();
		n.b().a(MainMenu.currentCategory, "ACTION_DEL_WORD", deletedWord.getWord(),1L);
	}
}
