/*
 * Caches a group row's three views in the row's tag.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class GroupViewHolder {
    TextView title;
    TextView totalCount;
    CheckBox checkBox;
}
