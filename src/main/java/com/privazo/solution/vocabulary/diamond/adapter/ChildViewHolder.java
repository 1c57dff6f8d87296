/*
 * Caches a category row's four views in the row's tag, so they are looked up once.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class ChildViewHolder {
    TextView title;
    TextView totalCount;
    CheckBox checkBox;
    Button playButton;
}
