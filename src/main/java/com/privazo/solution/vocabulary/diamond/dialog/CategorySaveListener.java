/*
 * Handles the chooser's save button. It commits the pending lesson picks as the selected lessons,
 * starts the game screen with a source type chosen from the current category, and then closes the
 * chooser.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class CategorySaveListener implements View.OnClickListener {
    CategorySaveListener(DialogCategoryChooser chooser){
        this.chooser=chooser;
    }

    public final void onClick(View v) {
        MainMenu.clickEnabled = true;
        // Assigns the same list object rather than a copy. The chooser's onCreate and its cancel
        // button each put a new list into pendingLessons instead of clearing it, so
        // selectedLessons keeps these picks.
        MainMenu.selectedLessons=MainMenu.pendingLessons;
		// Only "mylesson", in any letter case, selects "db", so "MyLesson" also reads from the
		// database.
		if (MainMenu.currentCategory
				.equalsIgnoreCase("mylesson")) {
			// LOAD FROM DATABASE
			chooser.openGame("db");
		} else {
			// LOAD FROM XML
			chooser.openGame("xml");
		}        
        chooser.finish();
    }
    
    private DialogCategoryChooser chooser;
}
