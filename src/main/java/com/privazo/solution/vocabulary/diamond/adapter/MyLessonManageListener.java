/*
 * Opens the create-category dialog from a group row's icon. It needs only the adapter's context,
 * so the icon behaves the same on every group row.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.dialog.CreateCategoryDialogBuilder;

final class MyLessonManageListener implements View.OnClickListener {
    private MyLessonAdapter adapter;

    MyLessonManageListener(MyLessonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new CreateCategoryDialogBuilder(adapter.context).buildDialog().show();
    }
}
