/*
 * Opens a new settings dialog built on the chooser activity. It re-enables clicks in MainMenu
 * right away, without waiting for that dialog to close.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class SettingsClickListener implements View.OnClickListener {
    SettingsClickListener(DialogCategoryChooser chooser){
        this.chooser=chooser;
    }

    public final void onClick(View v) {
		new SettingDialogBuilder(chooser).createDialog().show();
		com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_SETTING", "ACTION_SETTING", 1L);
		MainMenu.clickEnabled = true;
    }
    
    private DialogCategoryChooser chooser;
}
