/*
 * Holds one word row's word, meaning, edit and delete views.
 */
package com.privazo.solution.vocabulary.diamond.adapter;

import android.widget.Button;
import android.widget.TextView;

final class WordItemHolder {
	TextView origin;
	TextView meaning;
	Button editButton;
	Button deleteButton;
}
