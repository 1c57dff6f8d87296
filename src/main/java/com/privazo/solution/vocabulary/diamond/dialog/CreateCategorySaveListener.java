/*
 * Saves a new user lesson from the create-category dialog and refreshes the category chooser's
 * list. It inserts a Category into the database, then re-reads every category to rebuild the
 * single "my lesson" section. Finally it installs a new MyLessonAdapter on the chooser's static
 * list view and dismisses the dialog.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.adapter.MyLessonAdapter;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CreateCategorySaveListener implements View.OnClickListener {
    private CreateCategoryDialogBuilder builder;
    private final Dialog dialog;

    CreateCategorySaveListener(CreateCategoryDialogBuilder builder, Dialog dialog){
        this.builder = builder;
        this.dialog=dialog;
    }
    public final void onClick(View v) {
        // Blank or whitespace-only names do nothing and leave the dialog open. A name such as "
        // Verbs " is stored as "Verbs".
        if(builder.nameInput.getText()!=null && !builder.nameInput.getText().toString().trim().equals("")){
        	// The trimmed name and the current time in milliseconds, as text, go into the new
        	// Category; the -1 values and fixed strings are passed as they stand.
        	Category category=new Category(-1,-1,"My Lesson", String.valueOf(new Date().getTime()), builder.nameInput.getText().toString().trim(), "",null);
        	VocabularyDatabase.getInstance(builder.context).insertCategory(category);
        	//UPDATE LIST
        	Section section = new Section();
    		section.setTitle(builder.context.getString(R.string.mylesson));
    		section.setCategories(VocabularyDatabase.getInstance(builder.context)
    				.getCategories());
    		List<Section> sections = new ArrayList<Section>();
    		sections.add(section);

    		// Relies on DialogCategoryChooser.onCreate having already set the static categoryList,
    		// so a chooser must have been created before this save runs.
    		DialogCategoryChooser.categoryAdapter = new MyLessonAdapter(
    				builder.context, sections);
    		DialogCategoryChooser.categoryList
    				.setAdapter(DialogCategoryChooser.categoryAdapter);
    		// Expands the only group so the refreshed lessons show without a tap.
    		DialogCategoryChooser.categoryList.expandGroup(0);
    		
        	dialog.dismiss();
        	com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_CREATE_LESSON", builder.nameInput.getText().toString().trim(), 1L);
        }
    }
}
