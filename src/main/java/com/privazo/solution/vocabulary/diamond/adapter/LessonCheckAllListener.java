/*
 * Applies a lesson group's check box to MainMenu's shared selection state when tapped. It reads
 * holder.checkBox at click time and updates the selected group titles in MainMenu.state. It then
 * rebuilds the entries of every category in the group in pendingLessons, secondaryLessons and the
 * stored my-lesson category names. Finally it refreshes the adapter and calls n.b().a with the
 * group title.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final  class LessonCheckAllListener implements View.OnClickListener
{
	private MyLessonAdapter adapter;
	private final int position;
	private final LessonRowHolder holder;
	
	LessonCheckAllListener(MyLessonAdapter adapter, final int position, final LessonRowHolder holder){
		this.adapter=adapter;
		this.position=position;
		this.holder=holder;
	}
	public final void onClick(final View v) {
		MainMenu.state.getSelectedGroups().remove(adapter.groups.get(position).getTitle());
		MainMenu.state.getSelectedGroups().remove(adapter.groups.get(position).getTitle());
		// The title is added back only when the box is checked, so an unchecked tap leaves the
		// group out of the selection.
		if(holder.checkBox.isChecked()){
			MainMenu.state.getSelectedGroups().add(adapter.groups.get(position).getTitle());
		}
		// Each word is removed from both lesson lists and from the my-lesson categories, then added
		// back only when checked. A name is added there only together with a secondaryLessons
		// entry.
		for(int i=0; i<adapter.groups.get(position).getCategories().size(); i++){
			MyLessonAdapter.removeMatching(MainMenu.pendingLessons,adapter.groups.get(position).getCategories().get(i).getName());
			MyLessonAdapter.removeMatching(MainMenu.secondaryLessons,adapter.groups.get(position).getCategories().get(i).getName());
			MainMenu.state.getMyLessonCategories().remove(adapter.groups.get(position).getCategories().get(i).getName());
			if(holder.checkBox.isChecked()){
				if(!MyLessonAdapter.containsName(MainMenu.pendingLessons,adapter.groups.get(position).getCategories().get(i).getName())){
					MainMenu.pendingLessons.add(adapter.groups.get(position).getCategories().get(i));
				}
				if(!MyLessonAdapter.containsName(MainMenu.secondaryLessons,adapter.groups.get(position).getCategories().get(i).getName())){
					MainMenu.secondaryLessons.add(adapter.groups.get(position).getCategories().get(i));
					MainMenu.state.getMyLessonCategories().add(adapter.groups.get(position).getCategories().get(i).getName());
				}
			}
		}
		// Rebinding lets the rows show the changed lists. position is the index captured when this
		// listener was made, and it is read against adapter.groups at click time.
		adapter.notifyDataSetChanged();
		n.b().a(MainMenu.currentCategory, "ACTION_CHECK_ALL_LESSON", adapter.groups.get(position).getTitle(),1L);
	}
}
