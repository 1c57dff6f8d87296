package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of one lesson row with its word count, word-list and play buttons and check box, kept
 * together for reuse.
 */
final class ExtendedWordHolder {
	TextView title;
	TextView totalCount;
	Button manageButton;
	Button playButton;
	CheckBox checkBox;
}
