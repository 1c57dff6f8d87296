/*
 * Replays the finished game: it closes the current game activity, starts a new one whose type
 * depends on the category, then dismisses the next-game dialog.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Replay current game
 */
final class ReplayGameClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private NextGameDialogBuilder owner;

    ReplayGameClickListener(NextGameDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // An exception here, such as the context not being the game activity, is ignored so
            // the new game still starts.
            owner.closeGame();
        } catch (Exception ex) {

        }
        // The category mylesson, matched ignoring case, replays with type db; every other category
        // replays with xml.
        if (MainMenu.currentCategory.equalsIgnoreCase("mylesson")) {
            owner.restartGame("db");
        } else {
            owner.restartGame("xml");
        }
        dialog.dismiss();
        n.b().a(MainMenu.currentCategory, "ACTION_RE_PLAY_GAME", "ACTION_RE_PLAY_GAME", 1l);
    }
}
