/*
 * Save handler for the word-list dialog. It rebuilds the "my lesson" section from every category
 * in the database, puts a new MyLessonAdapter on DialogCategoryChooser's static list, expands that
 * list and dismisses the dialog. It writes nothing to the database and uses only the builder's
 * context.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.adapter.MyLessonAdapter;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;

import java.util.ArrayList;
import java.util.List;

final class VocListSaveListener implements View.OnClickListener {

	private final Dialog dialog;

	VocListSaveListener(VocListDialogBuilder builder, Dialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		Section section = new Section();
		section.setTitle(builder.context.getString(R.string.mylesson));
		section.setCategories(VocabularyDatabase.getInstance(builder.context)
				.getCategories());
		List<Section> sections = new ArrayList<Section>();
		sections.add(section);

		DialogCategoryChooser.categoryAdapter = new MyLessonAdapter(
				builder.context, sections);
		// Needs categoryList already set by a DialogCategoryChooser, whose onCreate is what
		// assigns it.
		DialogCategoryChooser.categoryList
				.setAdapter(DialogCategoryChooser.categoryAdapter);
		DialogCategoryChooser.categoryList.expandGroup(0);
		dialog.dismiss();
	}

	private VocListDialogBuilder builder;

}
