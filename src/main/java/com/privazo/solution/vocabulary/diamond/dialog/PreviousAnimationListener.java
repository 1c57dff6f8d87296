/*
 * Steps the animation choice back by one, stopping at 0, and replays the preview for the resulting
 * index.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

/**
 * Listen to user click previous animation
 */
final class PreviousAnimationListener implements View.OnClickListener {

    private SettingDialogBuilder owner;

    PreviousAnimationListener(SettingDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.animationIndex > 0) {
            owner.animationIndex--;
        }
        // At index 0 the index stays 0, but the zoom_in preview still plays again.
        owner.applyAnimation(owner.animationIndex);
    }
}
