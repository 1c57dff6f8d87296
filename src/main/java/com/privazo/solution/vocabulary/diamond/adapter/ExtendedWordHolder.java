package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of one word row with edit, delete and check box controls, kept together for reuse.
 */
final class ExtendedWordHolder {
	TextView origin;
	TextView meaning;
	Button editButton;
	Button deleteButton;
	CheckBox checkBox;
}
