/*
 * Opens the word-list dialog for one user category from its manage button. The dialog is built
 * with the adapter's context and the string "mylesson", and shown at once.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.dialog.VocListDialogBuilder;

final class MyLessonInfoListener implements View.OnClickListener {
    private final int groupPosition;
    private final int childPosition;
    private MyLessonAdapter adapter;

    MyLessonInfoListener(MyLessonAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        // The category is looked up on click from the positions stored at bind time.
        new VocListDialogBuilder(adapter.context, "mylesson").buildDialog(this.adapter.groups.get(groupPosition).getCategories().get(childPosition)).show();
    }
}
