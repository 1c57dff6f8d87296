/*
 * Holds one category group row's title, word count and add icon.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupRowHolder {
	TextView totalCount;
	TextView title;
    ImageView addButton;
}
