/*
 * Toggles one user lesson from its checkbox. The name is cleared from pendingLessons and
 * secondaryLessons ignoring case, and from the my-lesson categories by exact value. The category
 * is then re-added to all three when the box is checked. Because pendingLessons also holds online
 * picks, clearing removes any entry of that name whichever adapter added it.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Same clear-then-add steps as CategoryCheckListener, but on secondaryLessons and the my-lesson
 * categories. pendingLessons is shared with the online adapter.
 */
final class MyLessonCheckListener implements View.OnClickListener {
    /**
     * The group and child positions are fixed when the row is bound and are looked up in the
     * adapter's groups on each click.
     */
    private final int groupPosition;
    private final int childPosition;
    /**
     * This is the holder of the row this listener was attached to, read when the click happens.
     */
    private final ExtendedWordHolder holder;
    private MyLessonAdapter adapter;

    MyLessonCheckListener(MyLessonAdapter adapter, int groupPosition, int childPosition, ExtendedWordHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Clearing comes before the conditional add, so a checked click leaves one entry per list
        // and an unchecked click leaves none from these two lesson lists.
        MyLessonAdapter.removeMatching(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MyLessonAdapter.removeMatching(MainMenu.secondaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        MainMenu.state.getMyLessonCategories().remove(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
        // The box has toggled before onClick runs, so true means the user just checked it.
        if (holder.checkBox.isChecked()) {
            if (!MyLessonAdapter.containsName(MainMenu.pendingLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.pendingLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));
            }
            if (!MyLessonAdapter.containsName(MainMenu.secondaryLessons, this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.secondaryLessons.add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition));
                // The name enters the my-lesson categories only together with secondaryLessons,
                // which keeps the two in step.
                MainMenu.state.getMyLessonCategories().add(this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getName());
            }
        }

        // The rebind redraws the child checkboxes from the updated my-lesson categories.
        this.adapter.notifyDataSetChanged();
        //GA
        com.google.a.a.a.n.b().a(
                MainMenu.currentCategory, "ACTION_CHECK_ONE_LESSON",
                this.adapter.groups.get(groupPosition).getCategories().get(childPosition).getCode(),
                1L);
        //GA
    }
}
