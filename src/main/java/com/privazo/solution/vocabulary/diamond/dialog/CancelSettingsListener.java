/*
 * Closes the settings dialog without writing the chosen background, animation or volume into
 * MainMenu.state, so the stored settings stay as they were.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * On cancel setting click listener
 */
final class CancelSettingsListener implements View.OnClickListener {
    private final Dialog dialog;

    /**
     * The builder argument is not stored; dismissing needs only the dialog.
     */
    CancelSettingsListener(SettingDialogBuilder owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        n.b().a(MainMenu.currentCategory, "ACTION_CANCEL_PERSONAS_SETTING", "ACTION_CANCEL_PERSONAS_SETTING", 1l);
    }
}
