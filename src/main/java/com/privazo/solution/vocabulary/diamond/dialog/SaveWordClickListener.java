/*
 * Saves the word typed into the vocabulary dialog and rebuilds the shared lesson list. Both text
 * fields must hold non-blank text, or the click returns and the dialog stays open. A null
 * owner.vocabulary means a new row is inserted; otherwise the Word being edited is changed in
 * place and updated. The category's words are then read back from the database into a one-group
 * adapter shown in VocListDialogBuilder's static list.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

import com.privazo.solution.vocabulary.diamond.adapter.LessonListAdapter;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * On save word click listener: inserts a new word or updates the edited one,
 * then refreshes the lesson list.
 */
final class SaveWordClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private VocabularyDialogBuilder owner;

    SaveWordClickListener(VocabularyDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Blankness is checked on trimmed text, but the untrimmed text is what is stored, so " ab
        // " is saved with its spaces.
        if (owner.originView.getText() == null || owner.originView.getText().toString().trim().equals("")) {
            return;
        }
        if (owner.meaningView.getText() == null || owner.meaningView.getText().toString().trim().equals("")) {
            return;
        }
        String strWord = owner.originView.getText().toString();
        String strMeaning = owner.meaningView.getText().toString();

        if (owner.vocabulary == null) {
            // The new Word gets id -1, the category's id, the literal transcribe and empty strings
            // for the remaining text fields.
            VocabularyDatabase.getInstance(owner.context).insertVocabulary(new Word(-1, owner.category.getId(), strWord, "transcribe", strMeaning, "", "", "", "", "", false));
        } else {
            owner.vocabulary.setWord(strWord);
            owner.vocabulary.setMeaning(strMeaning);
            VocabularyDatabase.getInstance(owner.context).updateVocabulary(owner.vocabulary);
        }

        List<Group> groups = new ArrayList<Group>();
        Group group = new Group();
        // Reading back after the write makes the list include the saved word; owner.category and
        // VocListDialogBuilder.listView are used unchecked, so both must already be set.
        group.setWords(VocabularyDatabase.getInstance(owner.context).getVocabularies(owner.category.getId(), false));
        group.setCategory(owner.category);
        groups.add(group);
        VocListDialogBuilder.listAdapter = new LessonListAdapter(owner.context, groups);
        VocListDialogBuilder.listView.setAdapter(VocListDialogBuilder.listAdapter);
        // Group 0 is the only group, so expanding it opens the whole list.
        VocListDialogBuilder.listView.expandGroup(0);
        dialog.dismiss();
    }
}
