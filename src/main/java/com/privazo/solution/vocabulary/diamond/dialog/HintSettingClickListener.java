/*
 * Asks the game activity's shared adapter to highlight a hint when the hint button is clicked.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * On click hint settings listener.
 */

final class HintSettingClickListener implements View.OnClickListener {

    HintSettingClickListener(DialogDiamondGamePlayingLoadXML activity) {

    }

    @Override
    public final void onClick(View view) {
        // gameAdapter is a static field of the activity and may still be null; a click before it
        // is set does nothing.
        if (DialogDiamondGamePlayingLoadXML.gameAdapter != null) {
            DialogDiamondGamePlayingLoadXML.gameAdapter.highlightHint();
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_HINT", "ACTION_SETTING_HINT", 1l);
        }
    }
}
