/*
 * Applies a group checkbox to its whole section. The section title is taken out of the selected
 * groups and put back only when the box is checked. Each category in the section is then cleared
 * from pendingLessons, primaryLessons and the online categories, and re-added to all three when
 * checked. notifyDataSetChanged then rebinds the rows, so the child boxes follow the new online
 * categories.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class GroupCheckListener implements View.OnClickListener {
    private final int groupPosition;
    private final GroupViewHolder holder;
    private CategoryAdapter adapter;

    GroupCheckListener(CategoryAdapter adapter, int groupPosition, GroupViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // Removing first and adding only when checked means repeated clicks on a checked box do
        // not add the title again.
        MainMenu.state.getSelectedGroups().remove(this.adapter.groups.get(groupPosition).getTitle());
        if (holder.checkBox.isChecked()) {
            MainMenu.state.getSelectedGroups().add(this.adapter.groups.get(groupPosition).getTitle());
        }


        // Every child is cleared first. Unchecking the group therefore drops all its categories
        // from pendingLessons, primaryLessons and the online categories.
        for (int i = 0; i < this.adapter.groups.get(groupPosition).getCategories().size(); i++) {
            // The two lesson lists are matched ignoring case, while the online categories remove
            // only an exactly equal name.
            CategoryAdapter.removeMatching(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(i).getName());
            CategoryAdapter.removeMatching(MainMenu.primaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(i).getName());
            MainMenu.state.getOnlineCategories().remove(this.adapter.groups.get(groupPosition).getCategories().get(i).getName());

            // The box has already toggled when onClick runs, so this is the state the user just
            // chose.
            if (holder.checkBox.isChecked()) {
                if (!CategoryAdapter.containsName(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(i).getName())) {
                    MainMenu.pendingLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(i));
                }
                // Here the guard tests the online categories, where CategoryCheckListener tests
                // primaryLessons.
                if (!MainMenu.state.getOnlineCategories().contains(this.adapter.groups.get(groupPosition).getCategories().get(i).getName())) {
                    // Worked case: a section with A and B where A was checked on its own. Clearing
                    // removes A everywhere first, so each of A and B ends up once in
                    // primaryLessons and the online categories.
                    MainMenu.primaryLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(i));
                    MainMenu.state.getOnlineCategories().add(this.adapter.groups.get(groupPosition).getCategories().get(i).getName());
                }
            }
        }

        // The rebind redraws every child checkbox from the updated online categories.
        this.adapter.notifyDataSetChanged();

        //GA
        com.google.a.a.a.n.b().a(
                MainMenu.currentCategory, "ACTION_CHECK_ALL_LESSON",
                this.adapter.groups.get(groupPosition).getTitle(),
                1L);
        //GA

    }
}
