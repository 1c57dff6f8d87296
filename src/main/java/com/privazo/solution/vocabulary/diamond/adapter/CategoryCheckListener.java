package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Handles one category checkbox. It first clears the category from pendingLessons, primaryLessons
 * and the online categories, then adds it back only if the box is now checked. Repeated clicks
 * therefore do not pile up entries.
 */
final class CategoryCheckListener implements View.OnClickListener {
    private final int groupPosition;
    private final int childPosition;
    private final ChildViewHolder holder;
    private CategoryAdapter adapter;

    CategoryCheckListener(CategoryAdapter adapter, int groupPosition, int childPosition, ChildViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CategoryAdapter.removeMatching(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        CategoryAdapter.removeMatching(MainMenu.primaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MainMenu.state.getOnlineCategories().remove(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());

        // CheckBox toggles itself before calling click listeners, so isChecked() already holds the
        // new state.
        if (holder.checkBox.isChecked()) {
            if (!CategoryAdapter.containsName(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.pendingLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));
            }
            if (!CategoryAdapter.containsName(MainMenu.primaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.primaryLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));
                // The name enters the online categories only together with primaryLessons, which
                // keeps the two in step.
                MainMenu.state.getOnlineCategories().add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
            }
        }


        // Rebinding re-reads the shared state, so sibling rows show the change too.
        this.adapter.notifyDataSetChanged();


        //GA
        com.google.a.a.a.n.b().a(
                MainMenu.currentCategory, "ACTION_CHECK_ONE_LESSON",
                this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getCode(),
                1L);
        //GA
    }
}
