/*
 * Backs an expandable list in which each group is a lesson category (a Group) and its children are
 * that category's words. Row views are inflated once and then reused through holder objects kept
 * in the view tag. Each bind attaches new CreateWordListener, EditWordListener and
 * DeleteWordListener instances that carry the current positions. Those listeners read and change
 * lessons and context directly, then call notifyDataSetChanged.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Group;

import java.util.List;

public final  class LessonListAdapter extends BaseExpandableListAdapter {
	 /**
	  * Package-private so the listener classes in this package can read and change the groups and
	  * their word lists.
	  */
	 List<Group> lessons;
	 Context context;
	 
	 public LessonListAdapter(final Context context, final List<Group> lessons) {
		 this.context=context;
		 this.lessons = lessons;
	 }
	 public final Object getChild(int groupPosition, int childPosition) {
		 return lessons.get(groupPosition).getWords().get(childPosition);
	 }
	 public final long getChildId(int groupPosition, int childPosition) {
		 return childPosition;
	 }
	 public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		 View v = convertView;
		 WordItemHolder wordHolder = null;
		 // A null convertView means there is no recycled row. The layout is then inflated, its
		 // views are looked up once and stored in a WordItemHolder tag; otherwise the holder is
		 // read back from the tag.
		 if(v==null){
			 LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 v = vi.inflate(R.layout.my_lesson_voc_item, null);
			 wordHolder = new WordItemHolder();
			 wordHolder.origin = (TextView)v.findViewById(R.id.TextViewCategory);
			 wordHolder.meaning = (TextView)v.findViewById(R.id.TextViewTotalVoc);
			 v.findViewById(R.id.TextViewMaxScore);
			 wordHolder.editButton = (Button)v.findViewById(R.id.ButtonEditVoc);
			 wordHolder.deleteButton = (Button)v.findViewById(R.id.ButtonDelete);
			 v.setTag(wordHolder);
		 }
		 else{
			 wordHolder = (WordItemHolder)v.getTag();
		 }
		 // Text is set on every bind because a recycled row may have shown another word. Each line
		 // is a localized label, a space, then the word or its meaning.
		 wordHolder.origin.setText(context.getString(R.string.diamondOrigin)+" "+lessons.get(groupPosition).getWords().get(childPosition).getWord());
		 wordHolder.meaning.setText(context.getString(R.string.diamondMeaning)+" "+lessons.get(groupPosition).getWords().get(childPosition).getMeaning());
		 // Listeners are replaced on every bind so their captured positions match the child the
		 // row now shows.
		 wordHolder.editButton.setOnClickListener(new EditWordListener(this, groupPosition, childPosition));
		 wordHolder.deleteButton.setOnClickListener(new DeleteWordListener(this, groupPosition, childPosition));
		 return v;
	 }
	 /**
	  * The child count follows the group's word list, so it drops as soon as DeleteWordListener
	  * removes a word.
	  */
	 public final int getChildrenCount(int groupPosition) {
		 return lessons.get(groupPosition).getWords().size();
	 }
	 public final Object getGroup(int groupPosition) {
		 return lessons.get(groupPosition);
	 }
	 public final int getGroupCount() {
		 return lessons.size();
	 }
	 public final long getGroupId(int groupPosition) {
		 return groupPosition;
	 }
	 public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		 View v = convertView;
		 GroupRowHolder groupsHolder = null;
		 if(v==null){
			 LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 v = vi.inflate(R.layout.my_lesson_voc_grouprow, null);
			 groupsHolder = new GroupRowHolder();
			 groupsHolder.title = (TextView)v.findViewById(R.id.textSecName);
			 groupsHolder.totalCount = (TextView)v.findViewById(R.id.TextViewTotalCategory);
			 groupsHolder.addButton = (ImageView)v.findViewById(R.id.ImageViewAddNew);
			 v.setTag(groupsHolder);
		 }
		 else{
			 groupsHolder = (GroupRowHolder)v.getTag();
		 }
		 // The title and word count are reset on every bind because recycled group rows may belong
		 // to another category, or to this one after a word was added or deleted.
		 groupsHolder.title.setText(lessons.get(groupPosition).getCategory().getCode());
		 groupsHolder.totalCount.setText(context.getString(R.string.diamondTotalVoc)+" "+lessons.get(groupPosition).getWords().size());
		 // The add icon's listener is also rebuilt per bind so it carries this row's current group
		 // position.
		 groupsHolder.addButton.setOnClickListener(new CreateWordListener(this, groupPosition));
		 return v;
	 }
	 public final boolean hasStableIds() {
		 return true;
	 }
	 public final boolean isChildSelectable(int groupPosition, int childPosition) {
		 return true;
	 }
}
