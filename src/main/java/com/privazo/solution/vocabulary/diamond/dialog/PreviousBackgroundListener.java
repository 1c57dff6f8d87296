/*
 * Moves the background choice back by one, never below 0, and repaints the preview button.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

/**
 * Choose previous background
 */
final class PreviousBackgroundListener implements View.OnClickListener {

    private SettingDialogBuilder owner;

    PreviousBackgroundListener(SettingDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.backgroundIndex > 0) {
            owner.backgroundIndex--;
        }
        // At index 0 the click just repaints style 0 again.
        owner.applyColor(owner.backgroundIndex);
    }
}
