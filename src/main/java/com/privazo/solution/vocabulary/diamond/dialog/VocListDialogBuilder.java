/*
 * Builds a non-cancelable dialog that lists one category's words in a single expanded group, read
 * from the database each time buildDialog is called. The list view and its adapter are kept in
 * static fields. The save button gets a VocListSaveListener, which refreshes the category
 * chooser's list and dismisses the dialog.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.adapter.LessonListAdapter;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Group;

import java.util.ArrayList;
import java.util.List;

public final class VocListDialogBuilder {

	/**
	 * The second argument is not used; only the context is kept.
	 */
	public VocListDialogBuilder(Context context,String temp) {
		this.context = context;

	}
	/**
	 * Static, so each buildDialog call replaces the view and adapter of any earlier dialog.
	 */
	public static ExpandableListView listView;
	public static LessonListAdapter listAdapter;
	private Button saveButton;
    Context context;
    public final Dialog buildDialog(Category category) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_voclist_management);

        saveButton = (Button) dialog.findViewById(R.id.buttonSave);
        listView=(ExpandableListView) dialog.findViewById(R.id.ExpandableListCategoryChooser);
        
        List<Group> groups=new ArrayList<Group>();
        Group group=new Group();
        // Passes false to getVocabularies, whereas the game screen passes true for the same
        // lookup.
        group.setWords(VocabularyDatabase.getInstance(context).getVocabularies(category.getId(), false));
        group.setCategory(category);
        groups.add(group);
        
        listAdapter=new LessonListAdapter(context, groups);
        listView.setAdapter(listAdapter);
        listView.expandGroup(0);
        
        // With gravity TOP, y places the window 225 pixels below the top edge, lower than the 125
        // used by the create dialogs.
        dialog.getWindow().getAttributes().y = 225;
        dialog.getWindow().setGravity(Gravity.TOP);

        dialog.setCancelable(false);
                
        saveButton.setOnClickListener(new VocListSaveListener(this, dialog));      

        return dialog;
    }
}
