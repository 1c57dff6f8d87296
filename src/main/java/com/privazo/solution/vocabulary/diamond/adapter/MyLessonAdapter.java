/*
 * Binds user-made lesson sections to an expandable list. A group row shows the title, the category
 * count, a check-all box and an icon that opens the create-category dialog. A child row shows a
 * category code, its word count, a checkbox, a manage button and a play button. A child is checked
 * when its name is in MainMenu.state's my-lesson categories, and a group when its title is in the
 * selected groups. Listeners created on every bind either change those shared lists and rebind, or
 * open dialogs. Holders kept as view tags let recycled rows skip inflation and lookups.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;

import java.util.List;

/**
 * User-made lessons. The shape matches CategoryAdapter, but check state lives in the my-lesson
 * categories and in secondaryLessons. Word counts come from VocabularyDatabase by category id, not
 * by name.
 */
public final class MyLessonAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read strings, reach VocabularyDatabase, open the dialogs and start the
     * game; MyLessonPlayListener also casts it to DialogCategoryChooser.
     */
    Context context;
    /**
     * The listeners keep group and child positions and look them up here on click, so the list
     * must not change without a rebind.
     */
    List<Section> groups;

    public MyLessonAdapter(Context context, List<Section> myLessonGroup) {
        this.context = context;
        this.groups = myLessonGroup;
    }

    /**
     * The caller's string goes under the extra "type"; MyLessonPlayListener passes "db".
     */
    final void startPlaying(String type) {
        Intent intent = new Intent(context, DialogDiamondGamePlayingLoadXML.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCategories().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ExtendedWordHolder holder;
        // Only a new row is inflated and searched; a recycled row's holder comes back from its
        // tag.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.my_lesson_category_item,
                    null);
            holder = new ExtendedWordHolder();

            holder.title = (TextView) convertView
                    .findViewById(R.id.TextViewCategory);
            holder.totalCount = (TextView) convertView
                    .findViewById(R.id.TextViewTotalVoc);

            holder.manageButton = (Button) convertView.findViewById(R.id.ButtonVocManagement);

            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.CheckBoxCategory);


            holder.playButton = (Button) convertView
                    .findViewById(R.id.ButtonPlaySingle);

            convertView.setTag(holder);
        } else {
            holder = (ExtendedWordHolder) convertView.getTag();
        }


        holder.title.setText(groups.get(groupPosition).getCategories().get(childPosition).getCode());
        // The database is queried on every bind and only the size of the returned list is shown,
        // e.g. the diamondTotalVoc string, a space and 35.
        holder.totalCount.setText(context.getString(R.string.diamondTotalVoc) + " " +
                VocabularyDatabase.getInstance(context).
                        getVocabularies(groups.get(groupPosition).getCategories().get(childPosition).getId(), false).size());


        // pendingLessons is shared with CategoryAdapter, and containsName ignores case, so an
        // online category whose name matches a checked user lesson already fills its slot and is
        // not added again.
        if (MainMenu.state.getMyLessonCategories().contains(groups.get(groupPosition).getCategories().get(childPosition).getName())) {
            holder.checkBox.setChecked(true);
            if (!containsName(MainMenu.pendingLessons, groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.pendingLessons.add(groups.get(groupPosition).getCategories().get(childPosition));
            }
        } else {
            holder.checkBox.setChecked(false);
        }


        // The manage button opens the word list for this one category.
        holder.manageButton.setOnClickListener(new MyLessonInfoListener(this, groupPosition, childPosition));

        holder.checkBox.setOnClickListener(new MyLessonCheckListener(this, groupPosition, childPosition, holder));

        holder.playButton.setOnClickListener(new MyLessonPlayListener(this, groupPosition, childPosition));

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getCategories().size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LessonRowHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.my_lesson_grouprow, null);

            holder = new LessonRowHolder();

            holder.category = (TextView) convertView
                    .findViewById(R.id.textSecName);
            holder.totalVoc = (TextView) convertView
                    .findViewById(R.id.TextViewTotalCategory);

            holder.checkBox= (CheckBox) convertView
                    .findViewById(R.id.CheckBoxSelectAll);
            holder.totalVoc.setText(groups.get(groupPosition).getCategories().size() + "");

            holder.icon = (ImageView) convertView.findViewById(R.id.ImageViewAddNew);

            convertView.setTag(holder);
        } else {
            holder = (LessonRowHolder) convertView.getTag();
        }

        holder.category.setText(groups.get(groupPosition).getTitle());

        holder.totalVoc.setText(groups.get(groupPosition).getCategories().size() + " " + context.getString(R.string.diamondGameListChooserLesson));


        // This uses the same selected groups as CategoryAdapter, keyed by title. A user
        // section and an online section with equal titles share one check state.
        if (MainMenu.state.getSelectedGroups().contains(groups.get(groupPosition).getTitle())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Each bind attaches a new listener, which uses only the adapter's context, so every group
        // row's icon opens the same dialog.
        holder.icon.setOnClickListener(new MyLessonManageListener(MyLessonAdapter.this));


        // Group check state uses the title-keyed selected groups, the same store the group-view
        // comment above describes.
        holder.checkBox.setOnClickListener(new LessonCheckAllListener(this, groupPosition, holder));

        return convertView;


    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Same rule as CategoryAdapter.removeMatching: names compared ignoring case, and the index
     * steps back after every removal.
     */
    static void removeMatching(List<Category> list, String name) {
        // Worked case: names ["X", "x", "Y"] with name "x" removes index 0, steps back, removes
        // the new index 0 and leaves ["Y"].
        for (int i = 0; i < list.size(); i++) {
            if (name.equalsIgnoreCase(list.get(i).getName())) {
                list.remove(list.get(i));
                i--;
            }
        }
    }

    /**
     * Returns true at the first entry whose name equals the argument ignoring case, and false for
     * an empty list; entries must have non-null names.
     */
    static boolean containsName(List<Category> list, String name) {
        boolean result = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equalsIgnoreCase(name)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
