package com.privazo.solution.vocabulary.diamond.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.privazo.solution.vocabulary.diamond.dialog.DialogCategoryChooser;

/**
 * Opens the lesson chooser for one course code while main menu clicks are enabled.
 */
final class CourseClickListener implements View.OnClickListener {
	private final MainMenu menu;
	private final String code;

	CourseClickListener(MainMenu menu, String code) {
		this.menu = menu;
		this.code = code;
	}

	@Override
	public final void onClick(View v) {
		if (MainMenu.clickEnabled) {
			MainMenu.clickEnabled = false;
			MainMenu.currentCategory = code;
			menu.startActivity(new Intent(menu, DialogCategoryChooser.class));
		}
	}
}
