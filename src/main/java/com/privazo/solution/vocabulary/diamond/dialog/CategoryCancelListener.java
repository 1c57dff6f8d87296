/*
 * Handles the category chooser's cancel button. It re-enables clicks in MainMenu, closes the
 * chooser activity and drops the pending lesson picks by putting a new empty list in their place.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;

import java.util.ArrayList;

final class CategoryCancelListener implements View.OnClickListener {
    CategoryCancelListener(DialogCategoryChooser chooser){
        this.chooser=chooser;
    }

    public final void onClick(View v) {
    	MainMenu.clickEnabled = true;        
        chooser.finish();
        MainMenu.pendingLessons=new ArrayList<Category>();
    }
    private DialogCategoryChooser chooser;
}
