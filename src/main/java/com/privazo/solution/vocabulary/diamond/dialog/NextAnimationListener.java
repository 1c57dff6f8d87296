/*
 * Steps the settings dialog's animation choice forward by one, capped at animationMax, and replays
 * the preview.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

/**
 * Choose next animation
 */
final class NextAnimationListener implements View.OnClickListener {

    private SettingDialogBuilder owner;

    NextAnimationListener(SettingDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.animationIndex < owner.animationMax) {
            owner.animationIndex++;
        }
        // At the cap, for example index 2 of max 2, the index stays 2 but the preview still
        // replays.
        owner.applyAnimation(owner.animationIndex);
    }
}
