/*
 * Holds one lesson row's name, word count, check box and icon views for reuse.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class LessonRowHolder {
	TextView category;
    TextView totalVoc;
    CheckBox checkBox;
    ImageView icon;
}
