/*
 * Binds sections of online categories to an expandable list. Each group row shows a section's
 * title and how many categories it has. Each child row shows one category's code and word count,
 * with a checkbox and a play button. The adapter keeps no check state of its own: a child is
 * checked when its name is in MainMenu.state's online categories, and a group when its title is in
 * the selected groups. The listeners attached on every bind change those shared lists and call
 * notifyDataSetChanged, so the next bind redraws the boxes. removeMatching and containsName
 * compare category names ignoring case and serve the listeners as well.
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
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;
import com.privazo.solution.vocabulary.diamond.util.LanguageLoader;

import java.util.List;

public final class CategoryAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read string resources, build a LanguageLoader and start the game
     * screen; CategoryPlayListener also casts it to DialogCategoryChooser to finish it.
     */
    Context context;
    /**
     * The listeners index this list with positions captured at bind time, so changing it without
     * notifyDataSetChanged leaves visible rows acting on whatever category now sits at those
     * positions.
     */
    List<Section> groups;

    public CategoryAdapter(Context context, List<Section> groupList) {
        this.context = context;
        this.groups = groupList;
    }

    /**
     * Puts the caller's string under the extra "type"; CategoryPlayListener passes "xml".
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

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Inflation and view lookups happen only for a new row; a recycled row brings its holder
        // back through its tag.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.category_item, null);
            holder = new ChildViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.TextViewCategory);
            holder.totalCount = (TextView) convertView.findViewById(R.id.TextViewTotalVoc);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.CheckBoxCategory);
            holder.playButton = (Button) convertView.findViewById(R.id.ButtonPlaySingle);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        // The row shows the category code, while the word lookup, check state and list matching
        // all use getName.
        holder.title.setText(groups.get(groupPosition).getCategories().get(childPosition).getCode());
        // A new LanguageLoader is built on every bind, and only the size of the list that
        // loadWords returns is shown, so 120 loaded words display as the diamondTotalVoc string, a
        // space and 120.
        holder.totalCount.setText(context.getString(R.string.diamondTotalVoc) + " " +
                new LanguageLoader(context).loadWords(groups.get(groupPosition).getCategories().get(childPosition).getName(), false).size());


        // Drawing a checked row also puts its category into pendingLessons, so scrolling the list
        // refills pendingLessons from the online categories; containsName keeps repeated binds of
        // the same row from adding it twice.
        if (MainMenu.state.getOnlineCategories().contains(groups.get(groupPosition).getCategories().get(childPosition).getName())) {
            holder.checkBox.setChecked(true);
            if (!containsName(MainMenu.pendingLessons, groups.get(groupPosition).getCategories().get(childPosition).getName())) {
                MainMenu.pendingLessons.add(groups.get(groupPosition).getCategories().get(childPosition));
            }
        } else {
            holder.checkBox.setChecked(false);
        }

        // Fresh listeners replace those from the row's earlier use, so a recycled view acts on the
        // category it now shows; each listener reads the holder's checkbox at click time.
        holder.checkBox.setOnClickListener(new CategoryCheckListener(this, groupPosition, childPosition, holder));

        holder.playButton.setOnClickListener(new CategoryPlayListener(this, groupPosition, childPosition));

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

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.grouprow, null);

            holder = new GroupViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.textSecName);
            holder.totalCount = (TextView) convertView.findViewById(R.id.TextViewTotalCategory);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.CheckBoxSelectAll);

            holder.totalCount.setText(groups.get(groupPosition).getCategories().size() + "");

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.title.setText(groups.get(groupPosition).getTitle());

        // For 5 categories this reads "5" followed by a space and the diamondGameListChooserLesson
        // string.
        holder.totalCount.setText(groups.get(groupPosition).getCategories().size() + " " + context.getString(R.string.diamondGameListChooserLesson));


        // The title is the key in the selected groups, so two sections with equal titles share
        // one check state.
        if (MainMenu.state.getSelectedGroups().contains(groups.get(groupPosition).getTitle())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new GroupCheckListener(this, groupPosition, holder));

        return convertView;


    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Removes entries whose name equals the given name, ignoring case. After a removal the index
     * steps back by one, so the entry that moved into its place is checked too. name must not be
     * null.
     */
    static void removeMatching(List<Category> list, String name) {
        // Worked case: names ["A", "a", "B"] with name "a" removes index 0, steps back, removes
        // the new index 0 and leaves ["B"].
        for (int i = 0; i < list.size(); i++) {
            if (name.equalsIgnoreCase(list.get(i).getName())) {
                list.remove(list.get(i));
                i--;
            }
        }
    }

    /**
     * Stops at the first entry whose name equals the argument ignoring case, and returns false for
     * an empty list. Every entry's getName must be non-null because it is dereferenced; a null
     * argument simply matches nothing.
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
