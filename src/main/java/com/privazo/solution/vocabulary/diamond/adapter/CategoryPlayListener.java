/*
 * Plays a single online category from its row. It first finishes the hosting chooser when the
 * context is one. It then makes sure the category is in primaryLessons and the online categories,
 * and leaves pendingLessons empty and selectedLessons holding only this category. Finally it
 * starts the game with type "xml". The row positions are fixed when the row is bound and are
 * looked up in the adapter's groups on click.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;

import java.util.ArrayList;

final class CategoryPlayListener implements View.OnClickListener {
    private final int groupPosition;
    private final int childPosition;
    private CategoryAdapter adapter;

    CategoryPlayListener(CategoryAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        try {
            ((DialogCategoryChooser) this.adapter.context).finish();
        } catch (Exception e) {
            // The context is not a DialogCategoryChooser
        }

        // The online categories are checked first, so playing a category that is already checked
        // does not add it to primaryLessons a second time.
        if (!MainMenu.state.getOnlineCategories().contains(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName())) {
            // The check is on the online categories by exact name, not on primaryLessons ignoring
            // case as CategoryCheckListener does.
            MainMenu.primaryLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));
            MainMenu.state.getOnlineCategories().add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        }

        // Fresh lists replace the old ones rather than clearing them, so any code still holding
        // the old list objects keeps their contents.
        MainMenu.pendingLessons = new ArrayList<Category>();
        MainMenu.selectedLessons = new ArrayList<Category>();

        // The played category is the only entry, whether or not other categories are checked.
        MainMenu.selectedLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));

        // "xml" is passed here, where MyLessonPlayListener passes "db".
        this.adapter.startPlaying("xml");

        //GA
        com.google.a.a.a.n.b().a(
                MainMenu.currentCategory, "ACTION_PLAY_SINGLE",
                this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getCode(),
                1L);
        //GA
    }
}
