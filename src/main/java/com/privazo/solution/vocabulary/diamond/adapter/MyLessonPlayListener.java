/*
 * Plays a single user lesson from its row. It finishes the hosting chooser when the context is
 * one, and moves the category to the end of secondaryLessons with its name in the my-lesson
 * categories. It then leaves pendingLessons empty, puts only this category in selectedLessons and
 * starts the game with type "db".
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;

import java.util.ArrayList;

final class MyLessonPlayListener implements View.OnClickListener {
    private final int groupPosition;
    private final int childPosition;
    private MyLessonAdapter adapter;

    MyLessonPlayListener(MyLessonAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        try {
            ((DialogCategoryChooser) adapter.context).finish();
        } catch (Exception e) {
            // The context is not a DialogCategoryChooser
        }

        // There is no presence check here: the name is removed ignoring case and then added, so
        // secondaryLessons ends with exactly one entry of that name, at its end, whether or not
        // the row was checked.
        MyLessonAdapter.removeMatching(MainMenu.secondaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MainMenu.state.getMyLessonCategories().remove(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MainMenu.state.getMyLessonCategories().add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MainMenu.secondaryLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));

        // Replacing the lists drops every pending pick, including online ones, and makes this
        // category the only selected lesson.
        MainMenu.pendingLessons = new ArrayList<Category>();
        MainMenu.selectedLessons = new ArrayList<Category>();

        MainMenu.selectedLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));

        // "db" is passed here, where CategoryPlayListener passes "xml".
        this.adapter.startPlaying("db");

        //GA
        com.google.a.a.a.n.b().a(
                MainMenu.currentCategory, "ACTION_PLAY_SINGLE",
                this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getCode(),
                1L);
        //GA
    }
}
