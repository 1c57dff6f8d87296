/*
 * Moves the background choice up by one, capped at backgroundMax, and repaints the preview button.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

/**
 * Choose next background style
 */
final class NextBackgroundListener implements View.OnClickListener {

    private SettingDialogBuilder owner;

    NextBackgroundListener(SettingDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.backgroundIndex < owner.backgroundMax) {
            owner.backgroundIndex++;
        }
        // Runs even at the cap, so clicking at index 2 repaints style 2 again.
        owner.applyColor(owner.backgroundIndex);
    }
}
